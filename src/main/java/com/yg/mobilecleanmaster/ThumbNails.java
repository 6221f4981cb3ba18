/*
 * onCreate binds the views and calls getThumbNails, which turns each entry of the folder into a
 * DownloadPojo and installs a new DownloadAdapter over them. The adapter holds the selection that
 * row taps and both menu items change. A delete click removes each selected file and calls
 * getThumbNails again, so the rows match what is left on disk. Back finishes this screen and
 * starts DeepCleaner.
 */
package com.yg.mobilecleanmaster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the thumbnails the gallery caches in DCIM/.thumbnails. Tap toggles selection, and
 * delDownload deletes the selected files.
 */
public class ThumbNails extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    ListView listdownload;
    LinearLayout downloadLayout, delDownload;
    DownloadAdapter thumbAdapter;
    ArrayList<DownloadPojo> thumbArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloads_activity);
        listdownload = findViewById(R.id.listdownload);
        downloadLayout = findViewById(R.id.downloadLayout);
        delDownload = findViewById(R.id.delDownload);

        // getThumbNails assigns thumbAdapter, which every handler below uses.
        getThumbNails();
        delDownload.setOnClickListener(this);
        listdownload.setOnItemClickListener(this);
    }

    /**
     * Builds a fresh list and adapter on each call; a missing or empty folder hides the list.
     */
    private void getThumbNails() {
        thumbArray = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, and it lists
        // subfolders as well as files.
        File[] listFile = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails").listFiles();
        if (listFile != null && listFile.length > 0) {
            for (File file : listFile) {
                DownloadPojo thumbPojo = new DownloadPojo();
                thumbPojo.setDocName(file.getName());
                thumbPojo.setFilePath(file.getPath());
                thumbArray.add(thumbPojo);
            }
        } else {
            downloadLayout.setVisibility(View.GONE);
        }
        // The adapter is created even for an empty list, so thumbAdapter is never null once
        // onCreate has run.
        thumbAdapter = new DownloadAdapter(getApplicationContext(), thumbArray);
        listdownload.setAdapter(thumbAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_select) {
            thumbAdapter.checkAllItem();
            return true;
        } else if (id == R.id.action_unselect) {
            thumbAdapter.unCheckAllItem();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        thumbAdapter.changeSelection(i);
    }

    @Override
    public void onClick(View view) {
        for (DownloadPojo thumbPojo : thumbAdapter.getSelected()) {
            // The result of delete is ignored; a file that cannot be removed is simply listed
            // again by the rebuild.
            new File(thumbPojo.getFilePath()).delete();
        }
        // The rebuild makes new DownloadPojo objects, so every row comes back unticked.
        getThumbNails();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; DeepCleaner is then started in its place.
        super.onBackPressed();
        Intent back = new Intent(getApplicationContext(), DeepCleaner.class);
        startActivity(back);
    }
}
