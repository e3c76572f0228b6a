/*
 * Parcelable model for one permission group: a key, a display name, an allowed flag, two risk
 * integers and a list of child entries. writeToParcel writes the fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR exposes that
 * constructor to Android's unparceling. The allowed flag travels as one byte. The child list goes
 * through writeList, so each element must be a type that Parcel's writeValue accepts.
 */
package com.sm.advancepermission.inapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a permission group and its child permissions.
 */
public class PermissionGroup implements Parcelable
{
    private String group = "";  //Permission group
    private boolean isAllowed = false; //Check is group allowed or rejected
    /**
     * Null unless the constructor or setter supplies it. After unparceling it is always a non-null
     * ArrayList.
     */
    private List<PermissionChild> childList;
    private String groupName = "";
    private int riskLevel = 0;
    private int riskValue = 0;

    /**
     * Stores the list reference as given, without a copy, so later changes the caller makes to
     * that list show through here.
     */
    public PermissionGroup(String group, String groupName, boolean isAllowed,int riskLevel,int riskValue,List<PermissionChild> childList)
    {
        this.group = group;
        this.groupName = groupName;
        this.isAllowed = isAllowed;
        this.riskLevel = riskLevel;
        this.riskValue = riskValue;
        this.childList = childList;
    }

    public List<PermissionChild> getChildList() {
        return childList;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public int getRiskValue() {
        return riskValue;
    }


    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }

    public void setChildList(List<PermissionChild> childList) {
        this.childList = childList;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setRiskValue(int riskValue) {
        this.riskValue = riskValue;
    }

    public static final Creator<PermissionGroup> CREATOR = new Creator<PermissionGroup>() {
        @Override
        public PermissionGroup createFromParcel(Parcel in) {
            return new PermissionGroup(in);
        }

        @Override
        public PermissionGroup[] newArray(int size) {
            return new PermissionGroup[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor. Reordering one
        // side shifts every following field.
        dest.writeString(group);
        dest.writeString(groupName);
        dest.writeByte((byte) (isAllowed ? 1 : 0));
        dest.writeInt(riskLevel);
        dest.writeInt(riskValue);
        dest.writeList(childList);
    }

    protected PermissionGroup(Parcel in) {
        group = in.readString();
        groupName = in.readString();
        // Any nonzero byte reads back as true. writeToParcel writes 1 for true and 0 for false.
        isAllowed = in.readByte() != 0;
        riskLevel = in.readInt();
        riskValue = in.readInt();
        // readList appends into the list it is given, so a fresh list is created first.
        // PermissionChild's class loader is used to resolve the element class.
        childList = new ArrayList<PermissionChild>();
        in.readList(childList, PermissionChild.class.getClassLoader());
    }
}
