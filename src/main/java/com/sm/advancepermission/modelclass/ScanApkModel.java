/*
 * Record for one APK file: the File, name, package name, icon, version string, a size stored as a
 * double, a creation timestamp, and selection and installed flags. The constructor sets everything
 * except the two flags, which start false and change only through their setters. Fields are public
 * and also have getters and setters. One static comparator orders entries by creation timestamp,
 * newest first.
 */
package com.sm.advancepermission.modelclass;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.Comparator;

public class ScanApkModel
{

    /**
     * Compares o2 against o1, so larger timestamps come first; for example, 2000 sorts before
     * 1000. Each long is boxed into a Long so that compareTo can be used.
     */
    public static Comparator<ScanApkModel> sortByappInstallDate = new Comparator<ScanApkModel>() {

        @Override
        public int compare(ScanApkModel o1, ScanApkModel o2) {
            Long ob1 = o1.getApkCreatedDate();
            Long ob2 = o2.getApkCreatedDate();

            return ob2.compareTo(ob1);
        }

    };

    public File Apkfile;
    public long ApkCreatedDate;
    public String Apkname;
    public String apkPackageName;
    public double apkSize;
    public Drawable appIcon;
    public String apkVersion;
    /**
     * Both flags default to false because the constructor does not set them.
     */
    public boolean isSelected;
    public boolean isinstalled;


    /**
     * The argument order differs from the field order: apkSize comes before apkcreatedDate, and
     * the package name comes third.
     */
    public ScanApkModel(File apkfile, String apkname,String apkPackageName , Drawable appIcon, String apkVersion, double apkSize, long apkcreatedDate) {
        Apkfile = apkfile;
        Apkname = apkname;
        this.appIcon = appIcon;
        this.apkVersion = apkVersion;
        this.apkSize = apkSize;
        ApkCreatedDate = apkcreatedDate;
        this.apkPackageName =  apkPackageName;
    }

    public long getApkCreatedDate() {
        return ApkCreatedDate;
    }

    public String getApkPackageName() {
        return apkPackageName;
    }

    public double getApkSize() {
        return apkSize;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public File getApkfile() {
        return Apkfile;
    }

    public String getApkname() {
        return Apkname;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isinstalled() {
        return isinstalled;
    }

    public void setApkCreatedDate(long apkcreatedDate) {
        ApkCreatedDate = apkcreatedDate;
    }

    public void setApkPackageName(String apkPackageName) {
        this.apkPackageName = apkPackageName;
    }

    public void setApkSize(double apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setApkfile(File apkfile) {
        Apkfile = apkfile;
    }

    public void setApkname(String apkname) {
        Apkname = apkname;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setIsinstalled(boolean isinstalled) {
        this.isinstalled = isinstalled;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
