/*
 * Holds one listed archive: its display name, full path, icon, and whether its row is selected.
 */
package com.yg.mobilecleanmaster;

import android.graphics.drawable.Drawable;

public class ApkPojo 
{
	String apkName,filePath;
	Drawable iconApp;
	/**
	 * Starts unselected; the adapter flips it on row taps and on the select-all and clear-all
	 * actions.
	 */
	public boolean isSeleted = false;
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public Drawable getIconApp() {
		return iconApp;
	}
	public void setIconApp(Drawable iconApp) {
		this.iconApp = iconApp;
	}
	public boolean isSeleted() {
		return isSeleted;
	}
	public void setIsSeleted(boolean isSeleted) {
		this.isSeleted = isSeleted;
	}
	public String getApkName() {
		return apkName;
	}
	public void setApkName(String apkName) {
		this.apkName = apkName;
	}
	
	
}
