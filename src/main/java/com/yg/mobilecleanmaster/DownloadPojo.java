package com.yg.mobilecleanmaster;

/**
 * One listed file: its name, its full path and a selection flag that starts false.
 */
public class DownloadPojo {
    String docName, filePath;
    public boolean isSeleted = false;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean isSeleted) {
        this.isSeleted = isSeleted;
    }
}
