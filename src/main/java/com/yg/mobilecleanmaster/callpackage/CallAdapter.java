/*
 * Binds the shared list of CallData to call_list rows. Each row shows the number, the name or
 * "Unknown", a call-type icon, the contact photo or a placeholder, and a checkbox mirroring the
 * entry's selection flag. The list is held by reference rather than given to ArrayAdapter, so
 * getCount and getItem read it directly. Selection lives in the CallData objects: changeSelection,
 * checkAllItem and unCheckAllItem set the flags and call notifyDataSetChanged, and getSelected
 * collects the flagged entries for deletion.
 */
package com.yg.mobilecleanmaster.callpackage;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.yg.mobilecleanmaster.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CallAdapter extends ArrayAdapter<CallData> {
    ViewHolder holder;
    private List<CallData> listCallData = null;
    private LayoutInflater mInflater = null;
    Activity context;
    Bitmap bmp;

    public CallAdapter(Activity context, List<CallData> list) {
        // Resource 0 and no backing array leave ArrayAdapter's own list empty, which is why
        // getCount and getItem are overridden.
        super(context, 0);
        this.context = context;
        listCallData = list;
        mInflater = context.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return listCallData.size();
    }

    @Override
    public CallData getItem(int position) {
        return listCallData.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag check makes sure a recycled view was built here with a holder; otherwise a fresh
        // row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.call_list, null);
            holder.callnumber = convertView.findViewById(R.id.callNum);
            holder.calltype = convertView.findViewById(R.id.callType);
            holder.name = convertView.findViewById(R.id.callName);
            holder.callerImage = convertView.findViewById(R.id.callerImage);
            holder.checkBox = convertView.findViewById(R.id.checkbox1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CallData calldatalist = listCallData.get(position);
        String callnumber = calldatalist.getCallnumber();
        String calltype = calldatalist.getCalltype();
        String name = calldatalist.getName();
        String contactId = calldatalist.getContactId();
        holder.callnumber.setText(callnumber);
        if (name == null) {
            holder.name.setText("Unknown");
        } else {
            holder.name.setText(name);
        }
        // Rows labelled neither OUTGOING nor INCOMING, including those with a null type, get the
        // missed-call icon.
        if (calltype == "OUTGOING") {
            holder.calltype.setImageResource(R.mipmap.ic_new_out);
        } else if (calltype == "INCOMING") {
            holder.calltype.setImageResource(R.mipmap.ic_new_in);
        } else {
            holder.calltype.setImageResource(R.mipmap.ic_mis);
        }
        bmp = null;
        // contactId is the contact's id as text. A parse failure, a missing photo or an
        // undecodable stream all leave bmp null, which shows the placeholder.
        try {
            Uri contactPhotoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                    Long.parseLong(contactId));
            InputStream photoInput = ContactsContract.Contacts.openContactPhotoInputStream(
                    context.getContentResolver(), contactPhotoUri);
            bmp = BitmapFactory.decodeStream(photoInput);
            if (photoInput != null)
                photoInput.close();
        } catch (Exception ex) {

        }
        if (bmp != null) {
            holder.callerImage.setImageBitmap(bmp);

        } else {
            holder.callerImage.setImageResource(R.mipmap.ic_question);
        }

        // Set in both branches because a recycled row keeps the checkbox state of whatever entry
        // it last showed.
        if ((listCallData.get(position).isSeleted())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }

    /**
     * Returns a new list holding the same CallData objects in list order; with nothing selected it
     * is empty.
     */
    public ArrayList<CallData> getSelected() {
        ArrayList<CallData> dataT = new ArrayList<CallData>();
        for (int i = 0; i < listCallData.size(); i++) {
            if (listCallData.get(i).isSeleted() == true) {
                dataT.add(listCallData.get(i));
            }
            if (listCallData.get(i).isSeleted() == false) {

            }
        }
        return dataT;
    }

    public void checkAllItem() {
        for (int i = 0; i < getCount(); i++) {
            listCallData.get(i).setSeleted(true);
        }
        notifyDataSetChanged();
    }

    public void unCheckAllItem() {
        for (int i = 0; i < getCount(); i++) {
            listCallData.get(i).setSeleted(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Flips one entry's flag; notifyDataSetChanged then redraws the visible rows.
     */
    public void changeSelection(int position) {
        if (listCallData.get(position).isSeleted() == true)
            listCallData.get(position).setSeleted(false);
        else
            listCallData.get(position).setSeleted(true);
        notifyDataSetChanged();

    }
}
