/*
 * Lists the files and folders directly inside the Download folder on external storage. A tap
 * toggles a row's selection, a long press opens the file in a viewer chosen by its extension, and
 * the delete button removes the selected files and rebuilds the list. listFile and downloadArray
 * are filled in the same order, so a row position indexes both, and openFiles relies on this. If
 * the folder cannot be listed or is empty, downloadLayout is hidden. Back starts DeepCleaner
 * again.
 */
package com.yg.mobilecleanmaster;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class DownloadsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {
    ListView listdownload;
    LinearLayout downloadLayout, delDownload;
    DownloadAdapter downloadAdapter;
    ArrayList<DownloadPojo> downloadArray;
    File[] listFile;

    private ArrayList<File> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloads_activity);
        listdownload = findViewById(R.id.listdownload);
        downloadLayout = findViewById(R.id.downloadLayout);

        // Needs listdownload and downloadLayout already bound, because the scan may hide the
        // layout and then sets the adapter.
        getPresentDownload();
        delDownload = findViewById(R.id.delDownload);
        delDownload.setOnClickListener(this);
        listdownload.setOnItemClickListener(this);
        listdownload.setOnItemLongClickListener(this);
    }

    private void getPresentDownload() {
        // A fresh list and adapter on every call, so rebuilding after a delete does not duplicate
        // rows.
        downloadArray = new ArrayList<>();
        listOFDownloads();
        downloadAdapter = new DownloadAdapter(getApplicationContext(), downloadArray);
        listdownload.setAdapter(downloadAdapter);
    }

    private void listOFDownloads() {
        // Only this one folder is scanned, not recursively; subfolders appear as rows but their
        // contents are not listed.
        String myExternalSD = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";
        File f = new File(myExternalSD);
        // listFiles returns null when the path is not a readable directory, and an empty array
        // when it has no entries.
        listFile = f.listFiles();
        System.out.println("Robin " + f);
        if (listFile != null) {
            if (listFile.length > 0) {

                for (int i = 0; i < listFile.length; i++) {
                    DownloadPojo downloadPojo = new DownloadPojo();
                    downloadPojo.setDocName(listFile[i].getName());
                    downloadPojo.setFilePath(listFile[i].getPath());
                    downloadArray.add(downloadPojo);

                }
            } else {
                downloadLayout.setVisibility(View.GONE);
            }
        } else {
            downloadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only toggles the selection; opening a file needs a long press.
        downloadAdapter.changeSelection(i);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            openFiles(i);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(DownloadsActivity.this, "Sorry, couldn't find an app to open this file", Toast.LENGTH_SHORT).show();
        }

        // Returning true consumes the long press, so no item click, and no selection toggle,
        // follows it.
        return true;
    }

    /**
     * The first matching suffix wins. A name with no listed suffix does nothing. Only the text,
     * spreadsheet, pdf and ppt branches catch ActivityNotFoundException; onItemLongClick catches
     * it for the rest.
     */
    private void openFiles(int i) {
        // Each branch sends ACTION_VIEW with a file URI and a MIME type for that extension; the
        // system picks the app.
        if (listFile[i].getName().endsWith(".apk")) {
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_VIEW);
            myIntent.setDataAndType(Uri.fromFile(listFile[i]), "application/vnd.android.package-archive");
            startActivity(myIntent);
        }  else if (listFile[i].getName().endsWith(".txt")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(listFile[i]), "text/plain");

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setDataAndType(Uri.fromFile(listFile[i]), "text/*");
                    startActivity(intent);
                }

        }else if (listFile[i].getName().endsWith(".xlsx") || listFile[i].getName().endsWith(".xls")) {

            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setDataAndType(Uri.fromFile(listFile[i]), "application/vnd.ms-excel");
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(DownloadsActivity.this, "Sorry, couldn't find a spreadsheet viewer", Toast.LENGTH_SHORT).show();
            }

        }  else if (listFile[i].getName().endsWith(".pdf")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(listFile[i]), "application/pdf");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(DownloadsActivity.this, "Sorry, couldn't find a pdf viewer", Toast.LENGTH_SHORT).show();
            }

        }
        else if (listFile[i].getName().endsWith(".mp3") || listFile[i].getName().endsWith(".ogg")
                || listFile[i].getName().endsWith(".m4p") || listFile[i].getName().endsWith(".wav") || listFile[i].getName().endsWith(".amr")) {
            Intent i2 = new Intent();
            i2.setAction(Intent.ACTION_VIEW);
            i2.setDataAndType(Uri.fromFile(listFile[i]), "audio/*");
            startActivity(i2);
        } else if (listFile[i].getName().endsWith(".m4v") || listFile[i].getName().endsWith(".mpeg-4")
                ||listFile[i].getName().endsWith(".3gpp")
                ||listFile[i].getName().endsWith(".3gp")
                ||listFile[i].getName().endsWith(".mpeg-2")
                || listFile[i].getName().endsWith(".wmv")
                || listFile[i].getName().endsWith(".mp4")) {

            Intent movieIntent = new Intent();
            movieIntent.setAction(Intent.ACTION_VIEW);
            movieIntent.setDataAndType(Uri.fromFile(listFile[i]), "video/*");
            startActivity(movieIntent);
        } else if (listFile[i].getName().endsWith(".jpeg") || listFile[i].getName().endsWith(".jpg") || listFile[i].getName().endsWith(".png") || listFile[i].getName().endsWith(".gif") || listFile[i].getName().endsWith(".tif") || listFile[i].getName().endsWith(".gif")) {
            Intent imageIntent = new Intent();
            imageIntent.setAction(Intent.ACTION_VIEW);
            imageIntent.setDataAndType(Uri.fromFile(listFile[i]), "image/*");

            startActivity(imageIntent);

        }
        else if (listFile[i].getName().endsWith(".doc") || listFile[i].getName().endsWith(".docx")) {
            Intent wordintent = new Intent();
            // NEW_TASK opens the viewer in its own task.
            wordintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            wordintent.setAction(Intent.ACTION_VIEW);
            String type = "application/msword";
            wordintent.setDataAndType(Uri.fromFile(listFile[i]), type);

                startActivity(wordintent);
        }   else if(listFile[i].getName().endsWith(".ppt")||listFile[i].getName().endsWith(".pptx")){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(listFile[i]), "application/vnd.ms-powerpoint");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(DownloadsActivity.this, "Sorry, couldn't find a slide viewer", Toast.LENGTH_SHORT).show();
            }
        }
    }




    @Override
    public void onBackPressed() {
        // super finishes this screen; DeepCleaner is started again because it finished itself when
        // opening this one.
        super.onBackPressed();
        Intent back = new Intent(getApplicationContext(), DeepCleaner.class);
        startActivity(back);
    }

    @Override
    public void onClick(View view) {

        // Each selected path is deleted only if it still exists; File.delete removes a directory
        // only when it is empty.
        for (int i = 0; i < downloadAdapter.getSelected().size(); i++) {
            String path = downloadAdapter.getSelected().get(i).getFilePath();
            File file = new File(path);
            if (file.exists()) {
                file.delete();
                downloadAdapter.getSelected().remove(i);
            }
        }
        // Rescans the folder and rebuilds the adapter, so the rows match what is left on disk.
        getPresentDownload();
    }
}
