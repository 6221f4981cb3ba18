/*
 * Supplies ListView rows for ApkPojo objects, each showing an icon, a file name and a checkbox.
 * The selection state is stored in the pojos themselves. The constructor keeps the caller's
 * ArrayList rather than a copy, so toggles made here are what the activity later reads through
 * getSelected. Every method that changes selection calls notifyDataSetChanged so the rows are
 * redrawn.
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

public class ApkAdapter extends BaseAdapter 
{

	Context mt_context;
	
  ArrayList<ApkPojo> apk_list;
  
  public ApkAdapter(Context context, ArrayList<ApkPojo> apk_list) {
	this.mt_context = context;
	this.apk_list = apk_list;
}
  
  @Override
  public int getCount() {

	  return apk_list.size();
  
  }

  @Override
  public Object getItem(int position)
  {
	  // Returns the position boxed as an Integer, not the ApkPojo; row data is reached through
	  // apk_list or getSelected.
	  return position;
  
  }

  @Override
  public long getItemId(int position) 
  {
	  return position;
  
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) 
  {
	  // Rows are recycled: a layout is inflated only when ListView has no old row to reuse, and it
	  // is inflated without a parent.
	  if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) mt_context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.custom_view_apk, null);
		}

	  ImageView apkImage = convertView.findViewById(R.id.textImage);
	  TextView apkName = convertView.findViewById(R.id.textName);
	  CheckBox apkCheck = convertView.findViewById(R.id.apkCheck);
	 
	  
	  ApkPojo apkPojo = apk_list.get(position);

   apkName.setText(apkPojo.getApkName());
   apkImage.setImageDrawable(apkPojo.getIconApp());
	
   // Both branches are needed because a recycled row still carries the checkbox state of the item
   // it showed before.
   if (apk_list.get(position).isSeleted())
   {
       apkCheck.setChecked(true);
   } 
   else 
   {
       apkCheck.setChecked(false);
   }
   return convertView;
   
	
  } 
  /**
   * Returns a new list on each call, holding the selected items in list order; it is empty when
   * nothing is selected.
   */
  public ArrayList<ApkPojo> getSelected()
  {
      ArrayList<ApkPojo> dataT = new ArrayList<ApkPojo>();

      for (int i = 0; i < apk_list.size(); i++)
      {
          if (apk_list.get(i).isSeleted()) 
          {
              dataT.add(apk_list.get(i));
              
          }
          
          else if(!apk_list.get(i).isSeleted())
          {
        	  
          }

      }
      
      return dataT;
  }

  public void checkAllItem() 
  {
      // The loop bound is getCount(), which is apk_list.size(), so every row is covered.
      for (int i = 0; i < getCount(); i++) 
      {
          apk_list.get(i).setIsSeleted(true);
      }
      notifyDataSetChanged();
  }
  
  public void unCheckAllItem()
  {
      for (int i = 0; i < getCount(); i++)
      {
          apk_list.get(i).setIsSeleted(false);
      }
      
      notifyDataSetChanged();
      
  }
  /**
   * Flips the selection of one row. The position must be in 0..getCount()-1, or ArrayList.get
   * throws IndexOutOfBoundsException.
   */
  public void changeSelection(int position) 
  {
      if (apk_list.get(position).isSeleted()) 
      {
          apk_list.get(position).setIsSeleted(false);
      } 
      else
      {
          apk_list.get(position).setIsSeleted(true);
      }
      
      notifyDataSetChanged();
      
  }
}
