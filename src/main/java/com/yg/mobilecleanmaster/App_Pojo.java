/*
 * Plain data holder with a getter and setter per field. It stores app names, version, source and
 * data paths, two icons, a directory, junk and cache sizes, and lock and selection flags. It does
 * no work of its own.
 */
package com.yg.mobilecleanmaster;

import android.graphics.drawable.Drawable;

import java.io.File;

public class App_Pojo {

	/**
	 * The String fields start empty rather than null, so their getters never return null until a
	 * setter is given null.
	 */
	private String appName = "", packageName = "";
	/**
	 * icon and appIcon are separate fields with separate accessors; setting one leaves the other
	 * unchanged.
	 */
	private Drawable icon;
	private Drawable appIcon;
	/**
	 * The selection flag is public and can also be read or written through isSeleted and
	 * setSeleted.
	 */
	public boolean isSeleted = false;
	private String ver_Name = "";
	/**
	 * ver_Code, junkSize and cacheSize start at 0 and isLocked starts false, while icon, appIcon
	 * and dir start null.
	 */
	private int ver_Code = 0;
	private String public_src = "";
	/**
	 * path and FilePath are independent: setPath does not change what getFilePath returns.
	 */
	private String path = "";
	private String FilePath = "";
	private String dataDirectry="";
	private String publicSourceDir="";
	private File dir;
	private long junkSize;
	
	private long cacheSize;
	
	private boolean isLocked;

	
	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	
	public String getDataDirectry() {
		return dataDirectry;
	}

	public void setDataDirectry(String dataDirectry) {
		this.dataDirectry = dataDirectry;
	}

	public String getPublicSourceDir() {
		return publicSourceDir;
	}

	public void setPublicSourceDir(String publicSourceDir) {
		this.publicSourceDir = publicSourceDir;
	}

	public int getVer_Code() {
		return ver_Code;
	}

	public void setVer_Code(int ver_Code) {
		this.ver_Code = ver_Code;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPath() {
		return path;
	}

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getVer_Name() {
		return ver_Name;
	}

	public void setVer_Name(String ver_Name) {
		this.ver_Name = ver_Name;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public boolean isSeleted() {
		return isSeleted;
	}

	public void setSeleted(boolean isSeleted) {
		this.isSeleted = isSeleted;
	}

	public String getPublic_src() {
		return public_src;
	}

	public void setPublic_src(String public_src) {
		this.public_src = public_src;
	}
	
	
	/**
	 * The accessor names say AppLocked, but the field they read and write is isLocked.
	 */
	public boolean isAppLocked() {
		return isLocked;
	}

	public void setAppLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}
	
	public Drawable getAppIcon() {
		return appIcon;
	}

	public void setAppIcon(Drawable appIcon) {
		this.appIcon = appIcon;
	}

	public long getCacheSize() {
		return cacheSize;
	}

	public void setCacheSize(long cacheSize) {
		this.cacheSize = cacheSize;
	}
	public File getDir() {
		return dir;
	}

	public void setDir(File dir) {
		this.dir = dir;
	}
	
	
		public long getJunkSize() {
		return junkSize;
	}

	public void setJunkSize(long junkSize) {
		this.junkSize = junkSize;
	}
	
}
