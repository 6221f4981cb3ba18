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
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the empty folders directly under the external storage root and deletes the ones the user
 * checks.
 */
public class EmptyFolderActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	TextView noempty;
	ListView listView;
	LinearLayout btnDel;
	LinearLayout listLayout;
	ArrayList<EmptyPojo> arrayPojo;
	EmptyAdapter emptyAdapter;
	File f;
	File[] files;
	String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_folder_activity);
		listView = findViewById(R.id.listEmpty);
		noempty = findViewById(R.id.noempty);
		listLayout = findViewById(R.id.listLayout);
		// Runs after listLayout and noempty are looked up, because the scan writes to both.
		getAllEmptyFolder();
		btnDel = findViewById(R.id.delEmpty);
		btnDel.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	
	/**
	 * Rescans into a fresh list and installs a new adapter, so any earlier checks are cleared.
	 */
	private void getAllEmptyFolder() {
		arrayPojo = new ArrayList<EmptyPojo>();
		EmptyFolder();
		emptyAdapter = new EmptyAdapter(getApplicationContext(), arrayPojo);
		listView.setAdapter(emptyAdapter);
		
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
			emptyAdapter.checkAllItem();
			return true;
		}
		else if(id == R.id.action_unselect){
			
			emptyAdapter.unCheckAllItem();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	//To retrieve the list of empty folder
	private void EmptyFolder() {
		path = Environment.getExternalStorageDirectory().toString();
		f = new File(path);
		files = f.listFiles();
		// listFiles returns null when storage is missing or unreadable; nothing is listed then.
		if (files == null) {
			return;
		}
		for (File inFile : files) {
			// A folder that can't be read is skipped, as it can't be told empty.
			if (inFile.isDirectory() && inFile.listFiles() != null) {
				System.out.println("Robin empty "+inFile.listFiles().length);
				if(inFile.listFiles().length == 0){
					System.out.println("Robin empty "+inFile.listFiles().length);
					EmptyPojo emptyPojo = new EmptyPojo();
					emptyPojo.setFolderName(inFile.getName());
					emptyPojo.setFolderPath(inFile.getPath());
					arrayPojo.add(emptyPojo);
					// The list becomes visible once any empty folder is found. The message is set
					// when a non-empty folder is seen and no empty one is found.
					listLayout.setVisibility(View.VISIBLE);
					noempty.setText("");
				}
				else
				{
					System.out.println("Robin else");
					if (arrayPojo.isEmpty())
						noempty.setText("No Empty Folder");
				}
			}
		}
	}


	@Override
	public void onClick(View v) {
		// Each call to getSelected builds a new list from the current check flags.
		for(int i=0;i<emptyAdapter.getSelected().size(); i++){
			String str = emptyAdapter.getSelected().get(i).getFolderPath();
			File file = new File(str);
			emptyAdapter.getSelected().remove(i);
			if(file.exists()){
				System.out.println("Robin empty delete");
				// File.delete removes a directory only when it is empty; otherwise it returns
				// false.
				file.delete();
			}
		}
		// Rescans so the deleted folders drop out of the list.
		getAllEmptyFolder();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		emptyAdapter.changeSelection(position);
	}
	
	//To back press and redirect to return to DeepCleaner activity
	@Override
	public void onBackPressed() {
	    // After the default back handling, DeepCleaner is started explicitly.
	    super.onBackPressed();
	    Intent back = new Intent(getApplicationContext(), DeepCleaner.class);
	    startActivity(back);
	}
}
