package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad network's ad sizes.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
