package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad network's ad listener.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
