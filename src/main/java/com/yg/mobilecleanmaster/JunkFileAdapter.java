/*
 * Shows one row per App_Pojo with its name, its icon, and its cache and junk sizes in megabytes.
 * getView uses the holder pattern. A newly inflated row stores its looked-up views in a
 * CustomViewHolder set as its tag, and a recycled row gets them back from that tag, so
 * findViewById runs once per row view.
 */
package com.yg.mobilecleanmaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class JunkFileAdapter extends BaseAdapter {
	
	Context context;
	private ArrayList<App_Pojo> junkPackage;
	/**
	 * Holds the holder of the row bound most recently; every getView call overwrites it.
	 */
	CustomViewHolder customViewHolder;
	
	public JunkFileAdapter(Context context, ArrayList<App_Pojo> junkPackage){
		this.context = context;
		this.junkPackage= junkPackage;
	}

	@Override
	public int getCount() {
		return junkPackage.size();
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
		if(convertView== null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.applist_item, null);
			customViewHolder = new CustomViewHolder();
			customViewHolder.appName = convertView.findViewById(R.id.appName);
			customViewHolder.junkSize = convertView.findViewById(R.id.junksize);
			customViewHolder.cacheSize = convertView.findViewById(R.id.cacheSize);
			customViewHolder.appIcon = convertView.findViewById(R.id.appIcon);
			convertView.setTag(customViewHolder);
		}else{
			customViewHolder = (CustomViewHolder)convertView.getTag();
		}
		App_Pojo appItem = junkPackage.get(position);
		
		customViewHolder.appName.setText(appItem.getAppName());
		customViewHolder.appIcon.setImageDrawable(appItem.getAppIcon());
		// Byte counts go through MathUtils.convertBytesToMB and are formatted to two decimals in
		// the default locale, so a converted value of 1.5 shows as "Cache Size  1.50 MB".
		customViewHolder.cacheSize.setText("Cache Size  "+String.format("%.2f", MathUtils.convertBytesToMB(appItem.getCacheSize()))+" MB");
		customViewHolder.junkSize.setText("Junk Size  "+ String.format("%.2f", MathUtils.convertBytesToMB(appItem.getJunkSize()))+" MB");
		
		return convertView;
	}

}
