/*
 * Lists App_Pojo entries, each with its name, a "Ver:"-prefixed version, its icon and a check box
 * bound to the entry's selected flag. Selection state lives in the App_Pojo objects of the list
 * handed to the constructor. changeSelection flips one flag and calls notifyDataSetChanged so that
 * visible rows rebind. getSelected walks the same list and collects the flagged entries, in list
 * order, into a new ArrayList.
 */
package com.yg.mobilecleanmaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ScanAppAdapter extends BaseAdapter {
	
	
	Context mt_context;
	ArrayList<App_Pojo> mt_list_scan;
	public ScanAppAdapter(Context _context, ArrayList<App_Pojo> list ){
		this.mt_context= _context;
		this.mt_list_scan = list;
	}

	@Override
	public int getCount() {
		return mt_list_scan.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when nothing is recycled. The views are found again on each call and every
		// shown field is set, the check box in both branches, so a recycled row keeps nothing of
		// its previous app.
		if(convertView ==null){
			LayoutInflater infralater = (LayoutInflater)mt_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infralater.inflate(R.layout.custom_view_scan, null);
		}
		TextView txt_appName_scan = convertView.findViewById(R.id.textview_name_scan);
		TextView txt_versionName_scan = convertView.findViewById(R.id.textview_version_name_scan);
		ImageView im_app_scan = convertView.findViewById(R.id.imageview_icon_scan);
		TextView tStatus = convertView.findViewById(R.id.textview_status_scan);
		CheckBox cb_scan = convertView.findViewById(R.id.checkbox1_scan);
		
		App_Pojo po= mt_list_scan.get(position);
		txt_appName_scan.setText(po.getAppName());
		txt_versionName_scan.setText("Ver:"+po.getVer_Name());
		im_app_scan.setImageDrawable(po.getIcon());
		
		if(mt_list_scan.get(position).isSeleted()){
			cb_scan.setChecked(true);
		}else{
			cb_scan.setChecked(false);
		}
		return convertView;
	}

	public ArrayList<App_Pojo> getSelected() {
		
		ArrayList<App_Pojo> data = new ArrayList<App_Pojo>();
		
		for(int i=0; i<mt_list_scan.size();i++){
			if(mt_list_scan.get(i).isSeleted()){
				data.add(mt_list_scan.get(i));
			}else if(!mt_list_scan.get(i).isSeleted){
				
			}
		}
		return data;
	}
	
	/**
	 * The position must lie in 0..getCount()-1 or get throws IndexOutOfBoundsException. Calling
	 * twice for the same position restores the original flag.
	 */
	public void changeSelection(int position){
		
		if(mt_list_scan.get(position).isSeleted()){
			mt_list_scan.get(position).setSeleted( false);
		}else{
			mt_list_scan.get(position).setSeleted( true);
		}
		notifyDataSetChanged();
	}

}
