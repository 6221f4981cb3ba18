package com.yg.mobilecleanmaster;

/**
 * One listed file: its name, its full path (kept as folderName) and a selection flag that starts
 * false.
 */
public class DownloadPojo {
    String docName, folderName;
    public boolean isSeleted = false;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean isSeleted) {
        this.isSeleted = isSeleted;
    }
}
