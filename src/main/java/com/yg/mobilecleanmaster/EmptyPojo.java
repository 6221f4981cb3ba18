package com.yg.mobilecleanmaster;

/**
 * One empty folder: its name, its full path and a selection flag that starts false.
 */
public class EmptyPojo {
	String folderName, folderPath;
	public boolean isSeleted = false;

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public String getFolderPath() {
		return folderPath;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	public boolean isSeleted() {
		return isSeleted;
	}

	public void setSeleted(boolean isSeleted) {
		this.isSeleted = isSeleted;
	}
}
