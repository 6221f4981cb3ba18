/*
 * Lists the .apk files found at the top level of external storage, lets the user select rows, and
 * deletes the selected files. onCreate builds the list through getPresentApk, which fills a new
 * ApkPojo list via listOFApk and wraps it in a new ApkAdapter. A row tap toggles that row's
 * selection in the adapter, and the menu selects or clears every row. The delete view removes the
 * chosen files from disk and then rebuilds the whole list. Selection state lives in the ApkPojo
 * objects, which this activity and the adapter share through the same list.
 */
package com.yg.mobilecleanmaster;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class ApkActivity extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemClickListener,View.OnLongClickListener,AdapterView.OnItemLongClickListener
{

	ListView listApk;
	ArrayList<ApkPojo> apkList;
	File[] listFile;
	ApkAdapter apkAdapter;
	LinearLayout delApk,apkLayout;
	TextView Noapk;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apk_files);
		
		listApk = findViewById(R.id.listApk);
		apkLayout = findViewById(R.id.apkLayout);
	
		// getPresentApk must run after listApk and apkLayout are looked up, because it sets the
		// adapter on the one and may hide the other.
		getPresentApk();
	
		Noapk = findViewById(R.id.Noapk);
		delApk = findViewById(R.id.delApk);
		delApk.setOnClickListener(this);
		listApk.setOnItemClickListener(this);
		listApk.setOnItemLongClickListener(this);
	}
	/**
	 * Each call replaces both apkList and apkAdapter, so any earlier row selections are dropped;
	 * onClick calls it again after deleting.
	 */
	private void getPresentApk() 
	{
		apkList = new ArrayList<ApkPojo>();
		listOFApk();

		apkAdapter = new ApkAdapter(getApplicationContext(), apkList);
		listApk.setAdapter(apkAdapter);

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		int id = item.getItemId();
		// Both menu actions work on the current apkAdapter, which exists once onCreate has run.
		if (id == R.id.action_select) {

			apkAdapter.checkAllItem();
		} else if (id == R.id.action_unselect) {

			apkAdapter.unCheckAllItem();
		} else {
			flag = super.onOptionsItemSelected(item);
		}
		return flag;
	}

	private void listOFApk() {

		String path = Environment.getExternalStorageDirectory().getAbsolutePath();
	    File f = new File(path);
		ExtFilter filter = new ExtFilter("apk");
		// listFiles does not descend into subfolders, and it returns null when the path is not a
		// readable directory.
		listFile = f.listFiles(filter);
		
		// A null or empty result hides apkLayout and leaves apkList empty, so the adapter shows no
		// rows.
		if(listFile!=null && listFile.length!=0)
		{
		for (int i = 0; i < listFile.length; i++) {

			ApkPojo lp = new ApkPojo();
			String PATH = listFile[i].getPath();

		    PackageManager pm = getPackageManager();
			// Flags 0 asks only for basic package info, which is enough to load the icon below.
			PackageInfo pi = pm.getPackageArchiveInfo(PATH, 0);
			// A corrupt or partial archive gives no info; it is listed with the default icon.
			Drawable icon = pm.getDefaultActivityIcon();
			if (pi != null) {
				// getPackageArchiveInfo leaves the source paths unset; pointing them at the archive
				// lets loadIcon read its resources.
				pi.applicationInfo.sourceDir = PATH;
				pi.applicationInfo.publicSourceDir = PATH;
				icon = pi.applicationInfo.loadIcon(pm);
			}
			System.out.println("File"+listFile[i].getName());
			lp.setApkName(listFile[i].getName());
			lp.setIconApp(icon);
			lp.setFilePath(listFile[i].getPath());
			apkList.add(lp);
		}
		}
		else
		{
			apkLayout.setVisibility(View.GONE);
		}

	}
	/**
	 * Matches by suffix, case-sensitively, because String.endsWith is used: "game.apk" passes but
	 * "GAME.APK" does not.
	 */
	class ExtFilter implements FilenameFilter 
	{
		String ext;

		public ExtFilter(String ext) {
			this.ext = "." + ext;
		}

		public boolean accept(File dir, String name) {
			return name.endsWith(ext);
		}
	  }
	@Override
	public void onClick(View v) 
	{
	
		// getSelected builds a new list on every call, so index i walks a fresh snapshot of the
		// selected items in list order.
		for (int i = 0; i < apkAdapter.getSelected().size(); i++)
		{
			
			String f = apkAdapter.getSelected().get(i).getFilePath();
			File fe = new File(f);

			if (fe.exists()) 
			{
				fe.delete();
				apkAdapter.getSelected().remove(i);

			}
		}
		
		// Rebuilding from disk drops the deleted files from the list and resets every selection.
		getPresentApk();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) 
	{
	 apkAdapter.changeSelection(position);
	}
	@Override
	public void onBackPressed() 
	{
		// super finishes this activity; the intent then opens DeepCleaner.
		super.onBackPressed();
		Intent back=new Intent(getApplicationContext(),DeepCleaner.class);
		startActivity(back);
		
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// Returning true marks the long press as handled, and nothing else is done with it.
		return true;
	}

	@Override
	public boolean onLongClick(View v)
	{
		return false;
	}
	

}
