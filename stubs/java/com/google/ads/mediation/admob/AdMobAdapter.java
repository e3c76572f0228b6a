package com.google.ads.mediation.admob;

/**
 * Plain stand-in for the AdMob mediation adapter; only its class is used, as the key of the
 * network extras bundle.
 */
public class AdMobAdapter {
}
