/*
 * Parcelable holder of four strings and one boolean flag, with getters and setters and no defaults
 * other than null and false. The isStatusChanged field is reached only through getIsSuspended and
 * setIsSuspended. writeToParcel and the Parcel constructor use one fixed order, four strings then
 * a byte, so they must be changed together.
 */
package com.sm.advancepermission.datalayers.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeStatus implements Parcelable {
    private String description;

    private String buttonText;
    private String playStoreUrl;
    private String appLogo;

    private boolean isStatusChanged;

    public ChangeStatus() {

    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public boolean getIsSuspended() {
        return isStatusChanged;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsSuspended(boolean isStatusChanged) {
        this.isStatusChanged = isStatusChanged;
    }

    public void setPlayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.buttonText);
        dest.writeString(this.playStoreUrl);
        dest.writeString(this.appLogo);
        // The flag is written as 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.isStatusChanged ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them. A mismatch would shift every
     * later value into the wrong field.
     */
    protected ChangeStatus(Parcel in) {
        this.description = in.readString();
        this.buttonText = in.readString();
        this.playStoreUrl = in.readString();
        this.appLogo = in.readString();
        this.isStatusChanged = in.readByte() != 0;
    }

    /**
     * AdDataResponse's readParcelable call uses this CREATOR to rebuild nested instances.
     */
    public static final Parcelable.Creator<ChangeStatus> CREATOR = new Parcelable.Creator<ChangeStatus>() {
        @Override
        public ChangeStatus createFromParcel(Parcel source) {
            return new ChangeStatus(source);
        }

        @Override
        public ChangeStatus[] newArray(int size) {
            return new ChangeStatus[size];
        }
    };
}
