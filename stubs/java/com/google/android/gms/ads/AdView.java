package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the ad network's banner view: it never fills, each load reports
 * onAdFailedToLoad on the main looper.
 */
public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.noFill(listener);
    }
}
