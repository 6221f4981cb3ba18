/*
 * Supplies ListView rows for BackUpPojo objects, each showing an icon, a backup name and a
 * checkbox. Rows are drawn in two alternating background colours. Selection is stored in the pojos
 * of the list passed to the constructor, which is the activity's own list. Every method that
 * changes selection calls notifyDataSetChanged to redraw.
 */
package com.yg.mobilecleanmaster;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class BackUpAdapter extends BaseAdapter {
	Context mt_context;

	ArrayList<BackUpPojo> backUp_list;

	public BackUpAdapter(Context context,
			ArrayList<BackUpPojo> backUp_list) {
		this.mt_context = context;
		this.backUp_list = backUp_list;
	}

	@Override
	public int getCount() {

		return backUp_list.size();

	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the BackUpPojo.
		return position;

	}

	@Override
	public long getItemId(int position) {
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when ListView offers no recycled row to reuse.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mt_context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.custom_view_backup, null);
		}

		ImageView textImage = convertView
				.findViewById(R.id.textImage);
		TextView textName = convertView
				.findViewById(R.id.textName);
		CheckBox backcheck = convertView
				.findViewById(R.id.backcheck);
		BackUpPojo backUpPojo = backUp_list.get(position);

		textImage.setImageDrawable(backUpPojo.getAppIcon());
		textName.setText(backUpPojo.getBackName());		

		// Both branches are needed because a recycled row keeps the checkbox state of its previous
		// item.
		if (backUp_list.get(position).isSeleted()) {
			backcheck.setChecked(true);

		} else {
			backcheck.setChecked(false);
		}

		// Alternate row colours
		if (position % 2 == 1)
		{
			// Both colours must be set every time, since a recycled row keeps its old colour.
			// Positions 0, 2 and 4 get rgb(1,23,47), and positions 1, 3 and 5 get rgb(2,41,81).
			convertView.setBackgroundColor(Color.rgb(2, 41, 81));
		} 
		else
		{
			convertView.setBackgroundColor(Color.rgb(1, 23, 47));
		}
		return convertView;

	}

	/**
	 * Returns a fresh list of the selected items in list order; it is empty when none are
	 * selected.
	 */
	public ArrayList<BackUpPojo> getSelected() {
		ArrayList<BackUpPojo> dataT = new ArrayList<BackUpPojo>();

		for (int i = 0; i < backUp_list.size(); i++) {
			if (backUp_list.get(i).isSeleted()) {
				dataT.add(backUp_list.get(i));

			}

			else if (!backUp_list.get(i).isSeleted()) {

			}

		}

		return dataT;
	}

	public void checkAllItem() {
		for (int i = 0; i < getCount(); i++) {
			backUp_list.get(i).setSeleted(true);
		}
		notifyDataSetChanged();
	}

	public void unCheckAllItem() {
		for (int i = 0; i < getCount(); i++) {
			backUp_list.get(i).setSeleted(false);
		}

		notifyDataSetChanged();

	}

	/**
	 * Toggles one row's flag. The position must lie within 0..getCount()-1, or ArrayList.get
	 * throws.
	 */
	public void changeSelection(int position) {
		if (backUp_list.get(position).isSeleted()) {
			backUp_list.get(position).setSeleted(false);
		} else {
			backUp_list.get(position).setSeleted(true);
		}

		notifyDataSetChanged();

	}
}
