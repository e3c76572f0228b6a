/*
 * Parcelable value for one permission entry, holding three strings and an integer risk level.
 * CREATOR rebuilds it through the public constructor, reading the fields in constructor-argument
 * order.
 */
package com.sm.advancepermission.inapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One permission inside a PermissionGroup: its short name, label, description and risk level.
 */
public class PermissionChild implements Parcelable
{
    private String name;
    private String label;
    private String description;
    private int riskLevel;

    public PermissionChild(String name, String label, String description, int riskLevel)
    {
        this.name = name;
        this.label = label;
        this.description = description;
        this.riskLevel = riskLevel;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public static final Creator<PermissionChild> CREATOR = new Creator<PermissionChild>() {
        @Override
        public PermissionChild createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three readString calls fill name,
            // label and description in that order before readInt, matching writeToParcel.
            return new PermissionChild(in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public PermissionChild[] newArray(int size) {
            return new PermissionChild[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with createFromParcel: the strings come first and the int
        // last. Reordering only one side swaps the field values.
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeInt(riskLevel);
    }
}
