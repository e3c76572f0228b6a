/*
 * Mutable record of one app entry: a name, a package name, an icon drawable, two int risk figures,
 * an install time as a long and an isBelow23 flag. There are two constructors. The six-argument
 * one leaves isBelow23 at false, while the seven-argument one sets it. Every field also has a
 * setter, so an existing entry can be updated in place, and no value is range-checked.
 */
package com.sm.advancepermission.datalayers.model;

import android.graphics.drawable.Drawable;

public class AppDetail {
    private String name;
    private String packageName;
    private Drawable icon;
    private int riskLevel;
    private int riskValue;
    private long installedDate;

    /**
     * Starts as false unless the seven-argument constructor or setBelow23 assigns it.
     */
    private boolean isBelow23;

    public AppDetail(String name, String packageName, Drawable icon, int riskLevel, int riskValue, long installedDate, boolean isBelow23) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.riskLevel = riskLevel;
        this.riskValue = riskValue;
        this.installedDate = installedDate;
        this.isBelow23 = isBelow23;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getInstalledDate() {
        return installedDate;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public int getRiskValue() {
        return riskValue;
    }

    public boolean isBelow23() {
        return isBelow23;
    }

    public void setBelow23(boolean below23) {
        isBelow23 = below23;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setInstalledDate(long installedDate) {
        this.installedDate = installedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setRiskValue(int riskValue) {
        this.riskValue = riskValue;
    }

    /**
     * Same as the seven-argument constructor except that isBelow23 is not assigned and stays
     * false.
     */
    public AppDetail(String name, String packageName, Drawable icon, int riskLevel, int riskValue, long installedDate) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.riskLevel = riskLevel;
        this.riskValue = riskValue;
        this.installedDate = installedDate;
    }
}
