/*
 * Backs a ListView of DownloadPojo entries, drawing for each row the file name, an icon picked by
 * file extension, a checkbox that mirrors the entry's selected flag, and a striped background.
 * Selection lives in the pojos, not in the row views, so every getView call re-applies it to
 * recycled rows. The check, uncheck and toggle methods change the flags and then call
 * notifyDataSetChanged, and getSelected gathers the flagged entries. The list is the caller's own
 * ArrayList, held by reference.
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

public class DownloadAdapter extends BaseAdapter {

    ArrayList<DownloadPojo> download_list;
    Context mt_context;

    public DownloadAdapter(Context context, ArrayList<DownloadPojo> download_list) {
        mt_context = context;
        this.download_list = download_list;

    }

    public int getCount() {
        return download_list.size();
    }

    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the DownloadPojo at that position.
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused as is; its icon, checkbox and background are all reset below.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) mt_context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.custom_view_download, null);
        }

        ImageView ivImage = row.findViewById(R.id.textImage);
        TextView tvName = row.findViewById(R.id.textName);
        CheckBox chk_deletedown = row.findViewById(R.id.downloadcheck);


        DownloadPojo downloadPojo = download_list.get(position);
        tvName.setText(downloadPojo.getDocName());
        // Matching is case-sensitive and the first branch wins. "photo.JPG" falls through to the
        // ic_text default, and ".3gp" hits the music branch before the movie one. A ".mp4" file
        // gets the music icon.
        if(downloadPojo.getDocName().endsWith(".apk")){
            ivImage.setImageResource(R.mipmap.ic_apk);
        }else if(downloadPojo.getDocName().endsWith(".pdf")){
            ivImage.setImageResource(R.mipmap.ic_pdf);
        }else if(downloadPojo.getDocName().endsWith(".jar")){
            ivImage.setImageResource(R.mipmap.ic_jar);
        }else if (downloadPojo.getDocName().endsWith(".xml")){
            ivImage.setImageResource(R.mipmap.ic_xml);
        }else if (downloadPojo.getDocName().endsWith(".html")){
            ivImage.setImageResource(R.mipmap.ic_html);
        }else if(downloadPojo.getDocName().endsWith(".ppt")||downloadPojo.getDocName().endsWith(".pptx")){
            ivImage.setImageResource(R.mipmap.ic_ppt);
        }else if(downloadPojo.getDocName().endsWith(".doc")||downloadPojo.getDocName().endsWith(".docx")){
            ivImage.setImageResource(R.mipmap.ic_text);
        }else if(downloadPojo.getDocName().endsWith(".xlsx")||downloadPojo.getDocName().endsWith(".xls")){
            ivImage.setImageResource(R.mipmap.ic_excel);
        }else if(downloadPojo.getDocName().endsWith(".png")||downloadPojo.getDocName().endsWith(".gif")||downloadPojo.getDocName().endsWith(".jpeg")||downloadPojo.getDocName().endsWith(".jpg")||
                downloadPojo.getDocName().endsWith(".tif")){
            ivImage.setImageResource(R.mipmap.ic_image);
        }else if(downloadPojo.getDocName().endsWith(".mp4")||downloadPojo.getDocName().endsWith(".mp3")||downloadPojo.getDocName().endsWith(".m4p")||
                downloadPojo.getDocName().endsWith(".3gp")||downloadPojo.getDocName().endsWith(".amr")){
            ivImage.setImageResource(R.mipmap.ic_music);
        }else if(downloadPojo.getDocName().endsWith(".m4v")||downloadPojo.getDocName().endsWith(".mpeg-4")||downloadPojo.getDocName().endsWith(".3gpp")
                ||downloadPojo.getDocName().endsWith(".3gp")||downloadPojo.getDocName().endsWith(".mpeg-2")){
            ivImage.setImageResource(R.mipmap.ic_movie);
        }else if(downloadPojo.getDocName().endsWith(".zip")||downloadPojo.getDocName().endsWith(".zipx")||downloadPojo.getDocName().endsWith(".rar")){
            ivImage.setImageResource(R.mipmap.ic_zip);
        }

        else{
            ivImage.setImageResource(R.mipmap.ic_text);
        }
        // Both states are set explicitly, because a recycled row keeps its previous checkbox
        // state.
        if (download_list.get(position).isSeleted()) {
            chk_deletedown.setChecked(true);
        } else {
            chk_deletedown.setChecked(false);
        }

        // Odd positions get rgb(2, 41, 81) and even ones rgb(1, 23, 47); both are set because a
        // recycled row keeps its old color.
        if (position % 2 == 1) {
            row.setBackgroundColor(Color.rgb(2, 41, 81));
        } else {
            row.setBackgroundColor(Color.rgb(1, 23, 47));
        }

        return row;
    }



    /**
     * Builds a new list on each call, in list order, so changes to the returned list leave
     * download_list unchanged.
     */
    public ArrayList<DownloadPojo> getSelected() {
        ArrayList<DownloadPojo> dataT = new ArrayList<DownloadPojo>();
        for (int i = 0; i < download_list.size(); i++) {
            if (download_list.get(i).isSeleted()) {
                dataT.add(download_list.get(i));
            }
            if (!download_list.get(i).isSeleted()) {

            }
        }
        return dataT;
    }

    /**
     * Marks every entry, then redraws so every checkbox shows checked.
     */
    public void checkAllItem() {
        for (int i = 0; i < getCount(); i++) {
            download_list.get(i).setSeleted(true);
        }
        notifyDataSetChanged();
    }

    public void unCheckAllItem() {
        for (int i = 0; i < getCount(); i++) {
            download_list.get(i).setSeleted(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles one entry's flag and redraws; position must be within the list.
     */
    public void changeSelection(int position) {
        if (download_list.get(position).isSeleted()) {
            download_list.get(position).setSeleted(false);
        } else {
            download_list.get(position).setSeleted(true);
        }
        notifyDataSetChanged();
    }
}
