/*
 * Shows the .apk files in the backups/apps folder on external storage, each with the icon and
 * label read from the archive. The user can select and delete these files, and a long press hands
 * one file to an app that can open package archives. listOFBackUp keeps the scanned files in
 * listFile and builds one BackUpPojo per file into backArray. getBackupApps wraps that list in a
 * new BackUpAdapter. A missing or empty folder hides the list and shows a message instead.
 */
package com.yg.mobilecleanmaster;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class BackUpApps extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener
{

	ListView listBack;
	ArrayList<BackUpPojo> backArray;
	File[] listFile;
	BackUpAdapter backAdapter;
	LinearLayout delBack,backLayout;
	TextView noBack;
	private ArrayList<File> fileList = new ArrayList<File>();
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backups_activity);

		listBack = findViewById(R.id.listBack);
		backLayout = findViewById(R.id.backLayout);
		noBack = findViewById(R.id.noBack);
		delBack = findViewById(R.id.delBack);
		delBack.setOnClickListener(this);
		// This must run after backLayout and noBack are found, because listOFBackUp hides the one
		// and sets text on the other when there is nothing to list.
		getBackupApps();
		listBack.setOnItemClickListener(this);
		listBack.setOnItemLongClickListener(this);
	}

	private void getBackupApps() 
	{
		backArray = new ArrayList<BackUpPojo>();
		listOFBackUp();

		backAdapter = new BackUpAdapter(getApplicationContext(), backArray);
		listBack.setAdapter(backAdapter);

	}

	private void listOFBackUp() 
	{

		ExtFilter filter = new ExtFilter("apk");
		String path1 = Environment.getExternalStorageDirectory().getAbsolutePath();
		String path = "/backups/apps";
		// If the storage root is R, the folder scanned is R/backups/apps.
		path1+=path;
		System.out.println("Tester path bacup "+path1);
		File f = new File(path1);
		
		 // Only files directly in that folder are listed; the result is null when the folder is
		 // missing or unreadable.
		 listFile = f.listFiles(filter);
		 System.out.println("Tester "+listFile);
		 // A null result and an empty array both lead to the same "No Backup Apps" state.
		 if(listFile!=null)
		 {
		 if(listFile.length>0)
		 {
		for (int i = 0; i < listFile.length; i++) {

			BackUpPojo lp = new BackUpPojo();
			String PATH = listFile[i].getPath();

			PackageManager pm = getPackageManager();
			PackageInfo pi = pm.getPackageArchiveInfo(PATH, 0);
			// A corrupt or partial archive gives no info; it is listed with the default icon and
			// its file name.
			Drawable icon = pm.getDefaultActivityIcon();
			// The file name is the fallback label when the archive cannot be parsed.
			String appName = listFile[i].getName();
			if (pi != null) {
				pi.applicationInfo.sourceDir = PATH;
				pi.applicationInfo.publicSourceDir = PATH;
				icon = pi.applicationInfo.loadIcon(pm);
				// loadLabel reads the app label from the archive's resources once the source paths
				// point at the file.
				appName = (String) pi.applicationInfo.loadLabel(pm);
			}

				if (listFile[i].getName().endsWith(".apk")) 
				{
				lp.setBackName(listFile[i].getName());				
				lp.setFilePath(listFile[i].getPath());
				lp.setAppIcon(icon);
				lp.setAppName(appName);

			}
			// Each scanned file adds exactly one entry, in listFile order, so row n always refers
			// to listFile[n].
			backArray.add(lp);
		}
		 }
		 else
		 {
		 backLayout.setVisibility(View.GONE);
		 noBack.setText("No Backup Apps");
		 }
		 }
		 else
		 {
			 backLayout.setVisibility(View.GONE);
			 noBack.setText("No Backup Apps");
		 }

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
		if (id == R.id.action_select) {

			backAdapter.checkAllItem();
		} else if (id == R.id.action_unselect) {

			backAdapter.unCheckAllItem();
		} else {
			flag = super.onOptionsItemSelected(item);
		}
		return flag;
	}
	class ExtFilter implements FilenameFilter 
	{
		String ext;

		public ExtFilter(String type) {
			this.ext = "." + type;
		}

		public boolean accept(File dir, String name) {
			return name.endsWith(ext);
		}
	}

	@Override
	public void onClick(View v) 
	{
	
		// getSelected returns a freshly built list on every call, so i indexes a new snapshot of
		// the selected items each pass.
		for (int i = 0; i < backAdapter.getSelected().size(); i++)
		{
			
			String f = backAdapter.getSelected().get(i).getFilePath();
			File fe = new File(f);

			if (fe.exists()) 
			{
				fe.delete();
				backAdapter.getSelected().remove(i);

			}
		}
		
		// The list is rescanned from disk, which refreshes listFile, drops deleted files and
		// clears every selection.
		getBackupApps();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) 
	{
	backAdapter.changeSelection(position);
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) 
	{
		
		Intent apkIntent = new Intent();
			/* The intent filter "ACTION_VIEW" will open the selected file in the corresponding application. */
			apkIntent.setAction(android.content.Intent.ACTION_VIEW);
			// The row position indexes listFile directly, which relies on the one-to-one order set
			// up in listOFBackUp. The package-archive MIME type routes the file URI to an app that
			// handles APKs.
			apkIntent.setDataAndType(Uri.fromFile(listFile[position]), "application/vnd.android.package-archive");
			try {
				startActivity(apkIntent);
			} catch (ActivityNotFoundException ex) {
				// Shown when no installed activity accepts the view intent for this file.
				Toast.makeText(BackUpApps.this, "Sorry, couldn't find an app to open this file", Toast.LENGTH_SHORT).show();
			}
		// Returning true marks the long press as handled.
		return true;
	}
	@Override
	public void onBackPressed() 
	{
		// super finishes this activity; DeepCleaner is then opened.
		super.onBackPressed();
		Intent back=new Intent(getApplicationContext(),DeepCleaner.class);
		startActivity(back);
		
	}
}
