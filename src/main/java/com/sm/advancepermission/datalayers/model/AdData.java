/*
 * Parcelable holder for one category's list of advertised apps. The list is written as a typed
 * list and read back through AdsOfThisCategory.CREATOR, so both sides must use the same element
 * type.
 */
package com.sm.advancepermission.datalayers.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One category of the server's ad list with the apps advertised in it.
 */
public class AdData implements Parcelable {
    private List<AdsOfThisCategory> adsOfThisCategory;

    public List<AdsOfThisCategory> getAdsOfThisCategory() {
        return adsOfThisCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.adsOfThisCategory);
    }

    protected AdData(Parcel in) {
        // createTypedArrayList builds a new ArrayList from the parcel, and it returns null when
        // writeTypedList was given a null list.
        this.adsOfThisCategory = in.createTypedArrayList(AdsOfThisCategory.CREATOR);
    }

    public static final Parcelable.Creator<AdData> CREATOR = new Parcelable.Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel source) {
            return new AdData(source);
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };
}
