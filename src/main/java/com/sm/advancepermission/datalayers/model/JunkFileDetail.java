package com.sm.advancepermission.datalayers.model;

import java.io.File;

/**
 * A junk file found by the scan and whether the user selected it for cleaning.
 */
public class JunkFileDetail {
    private File file;
    private boolean isChecked;

    public JunkFileDetail(File file, boolean isChecked) {
        this.file = file;
        this.isChecked = isChecked;
    }

    public File getFile() {
        return file;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
