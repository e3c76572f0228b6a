package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ad network's SDK entry point; there is nothing to set up.
 */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
