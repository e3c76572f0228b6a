/*
 * Response holder for a list of AdData categories, an error flag, a privacy URL and a
 * ChangeStatus, which Android can pass between components because it is Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order: the error byte, the typed list, the
 * string, then the nested parcelable. The Parcel is read back strictly in that sequence. Without
 * data the screens get an empty list from getFirstCategoryAds, not a null.
 */
package com.sm.advancepermission.datalayers.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AdDataResponse implements Parcelable {
    private boolean isError = false;
    private List<AdData> data = null;
    private String privacyUrl = "";
    private ChangeStatus changeStatus;

    public AdDataResponse() {
    }

    public ChangeStatus getChangeStatus() {
        return changeStatus;
    }

    public List<AdData> getData() {
        return data;
    }

    /**
     * The first category's ads, the ones the screens show, or an empty list without a category.
     */
    public List<AdsOfThisCategory> getFirstCategoryAds() {
        // When there is a category, the first category's own list is returned as is, not a copy,
        // so changes to it affect the stored data.
        return data == null || data.isEmpty() ? new ArrayList<>() : data.get(0).getAdsOfThisCategory();
    }

    public boolean getIsError() {
        return isError;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setChangeStatus(ChangeStatus changeStatus) {
        this.changeStatus = changeStatus;
    }

    public void setData(List<AdData> data) {
        this.data = data;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isError ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.data);
        dest.writeString(this.privacyUrl);
        dest.writeParcelable(this.changeStatus, flags);
    }

    protected AdDataResponse(Parcel in) {
        this.isError = in.readByte() != 0;
        // createTypedArrayList returns null when a null list was written, which keeps the null
        // default of data intact across the round trip.
        this.data = in.createTypedArrayList(AdData.CREATOR);
        this.privacyUrl = in.readString();
        // The ChangeStatus class loader is passed so that readParcelable can find that class's
        // CREATOR when it rebuilds the object.
        this.changeStatus = in.readParcelable(ChangeStatus.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdDataResponse> CREATOR = new Parcelable.Creator<AdDataResponse>() {
        @Override
        public AdDataResponse createFromParcel(Parcel source) {
            return new AdDataResponse(source);
        }

        @Override
        public AdDataResponse[] newArray(int size) {
            return new AdDataResponse[size];
        }
    };
}
