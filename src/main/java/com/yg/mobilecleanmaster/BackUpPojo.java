package com.yg.mobilecleanmaster;

import android.graphics.drawable.Drawable;

/**
 * One listed backup archive: its file name, the full path used for deletion, the app's icon and
 * label, and a selection flag that starts false.
 */
public class BackUpPojo
{
	String backName, filePath, appName;
	Drawable appIcon;
	public boolean isSeleted = false;
	public String getBackName() {
		return backName;
	}
	public void setBackName(String backName) {
		this.backName = backName;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public Drawable getAppIcon() {
		return appIcon;
	}
	public void setAppIcon(Drawable appIcon) {
		this.appIcon = appIcon;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public boolean isSeleted() {
		return isSeleted;
	}
	public void setSeleted(boolean isSeleted) {
		this.isSeleted = isSeleted;
	}
}
