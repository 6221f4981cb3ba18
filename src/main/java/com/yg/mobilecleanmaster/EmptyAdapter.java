/*
 * Backs a list of empty folders: each row shows an EmptyPojo's folder name and a check box that
 * mirrors its selected flag, over alternating background shades. Selection lives in the EmptyPojo
 * objects of the list given to the constructor. checkAllItem, unCheckAllItem and changeSelection
 * change those flags and then call notifyDataSetChanged so the list redraws. getSelected reads the
 * same flags into a new list.
 */
package com.yg.mobilecleanmaster;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class EmptyAdapter extends BaseAdapter {
	
	Context mt_context;
	ArrayList<EmptyPojo> data;
	public EmptyAdapter(Context _context, ArrayList<EmptyPojo> data){
		this.mt_context= _context;
		this.data = data;
	}
	
	@Override
	public int getCount() {
		return data.size();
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
		// Inflates only when no row is recycled. The views are looked up and the check box is set
		// in both branches on every call, so a reused row shows nothing of its last folder.
		if(convertView ==null){
			LayoutInflater infralater = (LayoutInflater)mt_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infralater.inflate(R.layout.empty_view, null);
		}
		TextView txt_folderName = convertView.findViewById(R.id.folderName);
		CheckBox cb_empty = convertView.findViewById(R.id.checkEmpty);
		
		EmptyPojo po= data.get(position);
		
		txt_folderName.setText(po.getFolderName());
		
		if(data.get(position).isSeleted()){
			cb_empty.setChecked(true);
		}else{
			cb_empty.setChecked(false);
		}
		
		// Odd positions get the lighter shade: position 3 gets rgb(2, 41, 81) and position 4 gets
		// rgb(1, 23, 47).
		if(position%2==1){
			convertView.setBackgroundColor(Color.rgb(2, 41, 81));
		}
		else{
			convertView.setBackgroundColor(Color.rgb(1, 23, 47));
		}
		return convertView;
	}

	public ArrayList<EmptyPojo> getSelected() {
		
		ArrayList<EmptyPojo> dataT = new ArrayList<>();
		
		for(int i=0; i<data.size();i++){
			if(data.get(i).isSeleted()){
				dataT.add(data.get(i));
			}else if(!data.get(i).isSeleted()){
				
			}
		}
		return dataT;
	}
	public void checkAllItem(){
		
		for(int i=0; i<getCount();i++){
			data.get(i).setSeleted( true);
		}
		notifyDataSetChanged();
	}
	public void unCheckAllItem(){
		
		for(int i=0; i<getCount();i++){
			data.get(i).setSeleted( false);
		}
		notifyDataSetChanged();
	}
	public void changeSelection(int position){
		
		if(data.get(position).isSeleted()){
			data.get(position).setSeleted( false);
		}else{
			data.get(position).setSeleted( true);
		}
		notifyDataSetChanged();
	}

}
