/*
 * Opens the app-private SharedPreferences store named "Cleaner" when constructed, and keeps it and
 * the given context in fields.
 */
package com.yg.mobilecleanmaster;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPrefs {
	Context context;
	private final String DBNAME = "Cleaner";
	private final String CLEANING = "cleaning";
	private final String SCANNING = "scanning";
	private final String CACHESIZE = "cachesize";
	
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor spEditor;
	long cacheSize;
	
	
	public MyPrefs(Context context){
		this.context = context;
		sharedPreferences = this.context.getSharedPreferences(DBNAME, Context.MODE_PRIVATE);
		
	}
}
