package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ad network's interstitial: it never fills, each load reports
 * onAdFailedToLoad on the main looper and isLoaded() stays false.
 */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.noFill(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
