/*
 * Holds a string and a selection flag for one entry. Three constructors set only the string, only
 * the flag, or neither, and unset fields stay null or false.
 */
package com.sm.advancepermission.modelclass;

public class FolderData {
    public String tvAllEmptyFolder ;
    public boolean isSelected ;

    public FolderData(String tvAllEmptyFolder)
    {
        this.tvAllEmptyFolder = tvAllEmptyFolder ;
    }

    public String getTvAllEmptyFolder() {
        return tvAllEmptyFolder;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTvAllEmptyFolder(String tvAllEmptyFolder) {
        this.tvAllEmptyFolder = tvAllEmptyFolder;
    }
     /**
      * Leaves the string null and the flag false.
      */
     public FolderData(){}

    public FolderData(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
