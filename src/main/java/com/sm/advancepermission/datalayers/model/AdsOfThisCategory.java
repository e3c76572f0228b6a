/*
 * Parcelable record of one advertised app with three string fields. The public no-argument
 * constructor leaves them all null, while CREATOR builds instances through the protected Parcel
 * constructor.
 */
package com.sm.advancepermission.datalayers.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One advertised app: its name, logo URL and store link. Written and read in the order
 * appName, appLogo, playStoreUrl.
 */
public class AdsOfThisCategory implements Parcelable {
    private String appName;
    private String appLogo;
    private String playStoreUrl;

    public AdsOfThisCategory() {
    }

    public String getAppName() {
        return appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString must match the readString at the same position in the Parcel
        // constructor. A new field has to be appended to both, or later values shift into the
        // wrong fields.
        dest.writeString(this.appName);
        dest.writeString(this.appLogo);
        dest.writeString(this.playStoreUrl);
    }

    protected AdsOfThisCategory(Parcel in) {
        // readString gives back null for a string that was written as null, so null fields survive
        // the round trip.
        this.appName = in.readString();
        this.appLogo = in.readString();
        this.playStoreUrl = in.readString();
    }

    public static final Parcelable.Creator<AdsOfThisCategory> CREATOR = new Parcelable.Creator<AdsOfThisCategory>() {
        @Override
        public AdsOfThisCategory createFromParcel(Parcel source) {
            return new AdsOfThisCategory(source);
        }

        @Override
        public AdsOfThisCategory[] newArray(int size) {
            return new AdsOfThisCategory[size];
        }
    };
}
