/*
 * Mutable record for one app entry: its name, icon, package name, a key string, a permission
 * string, a source directory path and two int fields. The fields are public and also have getters
 * and setters. Two static comparators sort entries by name or by key, ignoring case. The two
 * constructors differ only in whether whichapp is set; the seven-argument form leaves it at 0.
 */
package com.sm.advancepermission.modelclass;

import android.graphics.drawable.Drawable;

import java.util.Comparator;

public class AppDescriptionClass
{

    /**
     * Compares the upper-cased names, so "apple" and "Apple" compare equal (0) and "apple" sorts
     * before "Banana". A null name throws NullPointerException.
     */
    public static Comparator<AppDescriptionClass> AppName = new Comparator<AppDescriptionClass>() {
        @Override
        public int compare(AppDescriptionClass o1, AppDescriptionClass o2) {
            return o1.getAppName().toUpperCase().compareTo(o2.getAppName().toUpperCase());
        }
    };

    /**
     * Same case-insensitive ordering as AppName, applied to appKey. A null key throws
     * NullPointerException.
     */
    public static Comparator<AppDescriptionClass> AppNameKey = new Comparator<AppDescriptionClass>() {
        @Override
        public int compare(AppDescriptionClass o1, AppDescriptionClass o2) {
            return o1.getAppKey().toUpperCase().compareTo(o2.getAppKey().toUpperCase());
        }
    };

    public String appName, appKey, appPermission, appPackageName, appSourceDir;
    public Drawable appIcon;
    /**
     * Both default to 0 when not set.
     */
    public int appRateIcon, whichapp;

    public AppDescriptionClass(String appName, Drawable appIcon, String appPackageName, String appKey, String appPermission, String appSourceDir, int appRateIcon, int whichapp) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.appPackageName = appPackageName;
        this.appKey = appKey;
        this.appPermission = appPermission;
        this.appSourceDir = appSourceDir;
        this.appRateIcon = appRateIcon;
        this.whichapp = whichapp;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }


    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppPermission() {
        return appPermission;
    }

    public int getAppRateIcon() {
        return appRateIcon;
    }

    public String getAppSourceDir() {
        return appSourceDir;
    }

    public int getWhichapp() {
        return whichapp;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }


    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }


    public void setAppPermission(String appPermission) {
        this.appPermission = appPermission;
    }

    public void setAppRateIcon(int appRateIcon) {
        this.appRateIcon = appRateIcon;
    }

    public void setAppSourceDir(String appSourceDir) {
        this.appSourceDir = appSourceDir;
    }

    public void setWhichapp(int whichapp) {
        this.whichapp = whichapp;
    }

    /**
     * Leaves whichapp at its default of 0.
     */
    public AppDescriptionClass(String appName, Drawable appIcon, String appPackageName, String appKey, String appPermission, String appSourceDir, int appRateIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.appPackageName = appPackageName;
        this.appKey = appKey;
        this.appPermission = appPermission;
        this.appSourceDir = appSourceDir;
        this.appRateIcon = appRateIcon;
    }

}
