/*
 * Static helpers for ad placements. loadAdView serves both the banner and the native slot. One
 * static interstitial is loaded by loadInterstitialAd and later shown by showInterstitialAd, so
 * they must be called in that order, and each load discards the previous ad. Every request carries
 * the non-personalised flag when the stored consent asks for it.
 */
package permission.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.sm.advancepermission.datalayers.storage.AppPref;

/**
 * The screens' ad-network placements (banner, native slot, interstitial) and their shared
 * transition. Nothing loads when ads are removed or offline; a container shows only once its ad
 * has loaded.
 */
public class ActivityUtils {
    private static InterstitialAd interstitialAd;

    /**
     * With the default of false, ads are allowed until the ad removal is stored, and only while a
     * network is available.
     */
    private static boolean canShowAds(Activity activity) {
        return !AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false)
                && ConnectivityHelper.isNetworkAvailable(activity);
    }

    private static AdRequest buildRequest(Activity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // "npa" = "1" asks for non-personalised ads, as the stored consent says.
        if (AppPref.getInstance(activity).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    private static void loadAdView(ViewGroup container, AdSize adSize, String adUnitId, Activity activity) {
        // Hiding first keeps the container hidden when ads are off, while loading, and after a
        // failed load, since only onAdLoaded shows it.
        container.setVisibility(View.GONE);
        if (!canShowAds(activity)) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }
        });
        // Clearing first keeps repeated calls from stacking several AdViews in one container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(buildRequest(activity));
    }

    public static void loadBannerAd(RelativeLayout rlAds, Activity activity) {
        loadAdView(rlAds, AdSize.BANNER, "YOUR_BANNER_AD_UNIT_ID", activity);
    }

    public static void loadNativeAd(FrameLayout flNativeAd, boolean isLarge, Activity activity) {
        // A large slot gets the 300x250 medium rectangle; otherwise the standard banner size is
        // used.
        loadAdView(flNativeAd, isLarge ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER, "YOUR_NATIVE_AD_UNIT_ID", activity);
    }

    public static void initAds(Activity activity) {
        MobileAds.initialize(activity.getApplicationContext());
    }

    public static void loadInterstitialAd(Activity activity) {
        // The ad is reset before the check, so once ads are removed or the network drops, no older
        // interstitial is left to show.
        interstitialAd = null;
        if (canShowAds(activity)) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.loadAd(buildRequest(activity));
        }
    }

    /**
     * Shows the interstitial loaded earlier, if any, when the user leaves a screen.
     */
    public static void showInterstitialAd(Activity activity) {
        // isLoaded is false while the request is still pending, so an early call shows nothing.
        // The removal flag is checked again because it may have been set after loading.
        if (interstitialAd != null && interstitialAd.isLoaded()
                && !AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false)) {
            interstitialAd.show();
        }
    }

    public static void applyTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
