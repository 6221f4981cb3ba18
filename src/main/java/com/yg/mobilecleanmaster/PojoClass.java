/*
 * A mutable holder for one folder text string, which is null until setTextFolder is called.
 */
package com.yg.mobilecleanmaster;

public class PojoClass {
	
	String textFolder;

	public String getTextFolder() {
		return textFolder;
	}

	public void setTextFolder(String textFolder) {
		this.textFolder = textFolder;
	}

}
