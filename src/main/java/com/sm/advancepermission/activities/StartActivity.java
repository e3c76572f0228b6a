/*
 * Start screen that shows up to four promoted apps, picked at random from a server ad response,
 * alongside native and banner ads that depend on consent and remove-ads preferences, and sends
 * taps on to other screens. On creation, init colours the status bar, loads four zoom animations
 * and calls getServerData. getServerData asks for fresh server data and at once fills the ad slots
 * from whatever JSON is already stored; adLoad repeats that fill when it is called back.
 * displayAdds writes the chosen indices into positionForAds1 to positionForAds4, and onViewClicked
 * later reads those same indices against lstAdsThisCategory, so the list and the indices must
 * change together. onResume and onComplete both apply the ad visibility rules again from AppPref
 * flags.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import permission.dialog.ActivityUtils;
import permission.dialog.AppLogoLoader;
import permission.dialog.ConnectivityHelper;
import permission.dialog.DialogHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.model.AdDataResponse;
import com.sm.advancepermission.datalayers.model.AdsOfThisCategory;
import com.sm.advancepermission.datalayers.serverad.OnAdLoaded;
import com.sm.advancepermission.datalayers.storage.AppPref;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StartActivity extends BaseActivity implements CompletionListener, OnAdLoaded {


    @BindView(R.id.tvtittle)
    AppCompatTextView tvtittle;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.flNativeAd)
    FrameLayout flNativeAd;
    @BindView(R.id.tvStartButton)
    AppCompatTextView tvStartButton;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rlPolicy)
    RelativeLayout rlPolicy;
    @BindView(R.id.ivAds1)
    ImageView ivAds1;
    @BindView(R.id.tvAds1)
    TextView tvAds1;
    @BindView(R.id.llAds1)
    LinearLayout llAds1;
    @BindView(R.id.ivAds2)
    ImageView ivAds2;
    @BindView(R.id.tvAds2)
    TextView tvAds2;
    @BindView(R.id.llAds2)
    LinearLayout llAds2;
    @BindView(R.id.ivAds3)
    ImageView ivAds3;
    @BindView(R.id.tvAds3)
    TextView tvAds3;
    @BindView(R.id.llAds3)
    LinearLayout llAds3;
    @BindView(R.id.ivAds4)
    ImageView ivAds4;
    @BindView(R.id.tvAds4)
    TextView tvAds4;
    @BindView(R.id.llAds4)
    LinearLayout llAds4;
    @BindView(R.id.llOptimizeNow)
    LinearLayout llOptimizeNow;
    @BindView(R.id.rlAdLayout)
    RelativeLayout rlAdLayout;
    @BindView(R.id.ivRateApp)
    AppCompatImageView ivRateApp;
    @BindView(R.id.rlServerAdvertise)
    RelativeLayout rlServerAdvertise;
    @BindView(R.id.ivInApp)
    AppCompatImageView ivInApp;
    @BindView(R.id.tvMyBackup)
    AppCompatTextView tvMyBackup;
    @BindView(R.id.llMyBackup)
    LinearLayout llMyBackup;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.llHorizontal1)
    LinearLayout llHorizontal1;
    @BindView(R.id.llHorizontal2)
    LinearLayout llHorizontal2;
    @BindView(R.id.addPrivacy)
    ImageView addPrivacy;
    /**
     * One Animation per ad image, all loaded from the same resource, so each image runs its own
     * instance.
     */
    Animation zoomAnimationIvAdd1, zoomAnimationIvAdd2, zoomAnimationIvAdd3, zoomAnimationIvAdd4;
    /**
     * Indices into lstAdsThisCategory that displayAdds picks and onViewClicked reads again; they
     * stay 0 until a fill sets them.
     */
    int positionForAds1, positionForAds2, positionForAds3, positionForAds4;
    /**
     * Stays null until stored or received JSON is parsed, which sendIntentToWebView checks before
     * reading the privacy URL.
     */
    AdDataResponse adDataResponse;
    /**
     * Starts as an empty list so the size checks in displayAdds and onViewClicked work before any
     * data arrives.
     */
    List<AdsOfThisCategory> lstAdsThisCategory = new ArrayList<>();


    /**
     * Requests server ad data with this activity as the OnAdLoaded callback, then fills the slots
     * from stored JSON straight away rather than waiting for that callback.
     */
    private void getServerData() {
        requestForServerAd(this);
        String data = AppLogoLoader.getAdResponseJson(this);
        if (!TextUtils.isEmpty(data)) {
            adDataResponse = new Gson().fromJson(data, AdDataResponse.class);
            // Only the first data entry is read, so its ad list alone feeds all four slots; without
            // an entry the list is empty.
            lstAdsThisCategory = adDataResponse.getFirstCategoryAds();
        }
        // Runs even when nothing is stored; with the list still empty, displayAdds hides the whole
        // ad block.
        displayAdds();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // With the remove-ads flag set, this opens MainActivity and finishes, yet the rest of init
        // still runs on this instance.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            sendIntentToMainActivity();
        }

        zoomAnimationIvAdd1 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        zoomAnimationIvAdd2 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        zoomAnimationIvAdd3 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        zoomAnimationIvAdd4 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        // Must come after the animations are loaded, because displayAdds starts all four of them.
        getServerData();

    }


    /**
     * Native and banner ads load only once ads consent is stored; otherwise both containers are
     * hidden. onComplete applies the same rule.
     */
    private void loadAd() {
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            ActivityUtils.loadNativeAd(flNativeAd, true, this);
            ActivityUtils.loadBannerAd(rlAds, this);

        } else {
            flNativeAd.setVisibility(View.GONE);
            rlAds.setVisibility(View.GONE);

        }


    }

    /**
     * Opens JunkCleanerActivity without finishing this screen, so back returns here.
     */
    private void navigateToMyBackupsActivity() {
        Intent intent = new Intent(this, JunkCleanerActivity.class);
        startActivity(intent);
    }

    /**
     * The ad-free purchase dialog is offered only while a network is available; its confirm action
     * starts inAppProductProcess.
     */
    private void onClickOfInApp() {
        if (ConnectivityHelper.isNetworkAvailable(this)) {
            DialogHelper.showBuyAdFreeDialog(this, view -> inAppProductProcess());
        } else {
            DialogHelper.showNoInternetDialog(this);
        }
    }

    /**
     * The store URL opens only after the user confirms in the dialog. An empty URL does nothing,
     * and any exception from starting the view intent is swallowed, so the user stays on this
     * screen.
     */
    private void openPlayStore(AdsOfThisCategory adsOfThisCategory) {

        DialogHelper.showNavigatePlaystoreDialog(this, adsOfThisCategory, v -> {
            if (!TextUtils.isEmpty(adsOfThisCategory.getPlayStoreUrl())) {
                try {
                    Intent rateAppIntent = new Intent(Intent.ACTION_VIEW);
                    rateAppIntent.setData(Uri.parse(adsOfThisCategory.getPlayStoreUrl()));
                    startActivity(rateAppIntent);
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * finish removes this screen from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    private void sendIntentToMainActivity() {
        Intent optimizeNow = new Intent(this, MainActivity.class);
        startActivity(optimizeNow);
        finish();
    }

    /**
     * The privacy URL comes from the parsed server response; taps before any response is stored or
     * received are ignored.
     */
    private void sendIntentToWebView() {
        if (adDataResponse == null)
            return;
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("url", adDataResponse.getPrivacyUrl());
        navigateToDifferentScreen(intent);
    }

    /**
     * The show argument is not read. The stored JSON is parsed again and the slots are refilled,
     * but only while rlAdLayout is bound, because unbind sets it to null.
     */
    @Override
    public void adLoad(boolean show) {
        if (rlAdLayout != null) {
            String data = AppLogoLoader.getAdResponseJson(this);
            if (!TextUtils.isEmpty(data)) {
                adDataResponse = new Gson().fromJson(data, AdDataResponse.class);
                lstAdsThisCategory = adDataResponse.getFirstCategoryAds();
                displayAdds();
            }
        }


        // When isStatusChanged is set, control passes to DemoActivity and this screen finishes,
        // whether or not the slots were refilled.
        if (AppPref.getInstance(this).getValue("isStatusChanged", false)) {
            startActivity(new Intent(this, DemoActivity.class));
            finish();
        }
    }

    /**
     * Picks distinct random indices and loads each slot's logo and name through AppLogoLoader.
     * Slots 1 and 2 need at least two entries, and slots 3 and 4 need more than three, so with
     * exactly three entries the third is never shown. Example with four entries: slot 1 draws 2;
     * slot 2 draws 2 again and redraws until it gets 0, 1 or 3; slot 4 then keeps redrawing until
     * it hits the one index left.
     */
    public void displayAdds() {
        rlAdLayout.setVisibility(View.VISIBLE);

        if (lstAdsThisCategory.size() >= 2) {
            positionForAds1 = getRandom();
            AppLogoLoader.loadImageUsingURLAdImg(ivAds1, lstAdsThisCategory.get(positionForAds1).getAppLogo(), lstAdsThisCategory.get(positionForAds1).getAppName(), tvAds1, this);
            positionForAds2 = getRandom();
            // Ends because this branch guarantees at least two distinct indices.
            while (positionForAds1 == positionForAds2) {
                positionForAds2 = getRandom();
            }
            AppLogoLoader.loadImageUsingURLAdImg(ivAds2, lstAdsThisCategory.get(positionForAds2).getAppLogo(), lstAdsThisCategory.get(positionForAds2).getAppName(), tvAds2, this);
        }

        if (lstAdsThisCategory.size() > 3) {
            positionForAds3 = getRandom();
            while (positionForAds1 == positionForAds3 || positionForAds2 == positionForAds3) {
                positionForAds3 = getRandom();
            }
            AppLogoLoader.loadImageUsingURLAdImg(ivAds3, lstAdsThisCategory.get(positionForAds3).getAppLogo(), lstAdsThisCategory.get(positionForAds3).getAppName(), tvAds3, this);
            positionForAds4 = getRandom();
            // With exactly four entries only one index is free, so this loop ends only when
            // getRandom happens to draw it.
            while (positionForAds1 == positionForAds4 || positionForAds2 == positionForAds4 || positionForAds3 == positionForAds4) {
                positionForAds4 = getRandom();
            }
            AppLogoLoader.loadImageUsingURLAdImg(ivAds4, lstAdsThisCategory.get(positionForAds4).getAppLogo(), lstAdsThisCategory.get(positionForAds4).getAppName(), tvAds4, this);

        }
        // Row visibility follows the list size: more than three shows both rows, two or three show
        // only the first row, and zero or one hides the whole ad block.
        if (lstAdsThisCategory.size() > 3) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.VISIBLE);
        } else if (lstAdsThisCategory.size() >= 2) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        } else {
            rlAdLayout.setVisibility(View.GONE);
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        }

        // All four animations start even when their rows or the whole block are hidden.
        ivAds1.startAnimation(zoomAnimationIvAdd1);
        ivAds4.startAnimation(zoomAnimationIvAdd4);
        ivAds2.startAnimation(zoomAnimationIvAdd2);
        ivAds3.startAnimation(zoomAnimationIvAdd3);
    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_start;
    }

    /**
     * Returns an index spread evenly from 0 to size-1. For a list of 5, max is 4, so nextInt(5) +
     * 0 gives 0 to 4. The list must not be empty, because Random.nextInt rejects a bound of 0.
     */
    public int getRandom() {
        int min = 0;

        int max = lstAdsThisCategory.size() - 1;
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }


    /**
     * Hands this activity to BaseActivity as the CompletionListener, whose onComplete is defined
     * below.
     */
    @Override
    protected CompletionListener getCallBack() {
        return this;
    }


    /**
     * Back opens ExitActivity without calling super or finishing, so this screen stays underneath
     * it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ExitActivity.class);
        startActivity(intent);

    }

    /**
     * Applies the consent rule for native and banner ads again, then hides the server ad section
     * when ads have been removed.
     */
    @Override
    public void onComplete() {
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            ActivityUtils.loadNativeAd(flNativeAd, true, this);
            ActivityUtils.loadBannerAd(rlAds, this);

        } else {
            flNativeAd.setVisibility(View.GONE);
            rlAds.setVisibility(View.GONE);

        }
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            rlServerAdvertise.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Without the remove-ads flag, the consent-gated ads load on every resume; with it, the native
     * ad and the server ad section are hidden. The in-app purchase icon stays visible only when
     * IS_FROM_PLAY_STORE is set.
     */
    @Override
    protected void onResume() {
        if (!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            loadAd();
        } else {
            flNativeAd.setVisibility(View.GONE);
            rlServerAdvertise.setVisibility(View.GONE);

        }
        if (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            ivInApp.setVisibility(View.GONE);
        }
        super.onResume();


    }


    /**
     * Each ad slot checks only that the list is not empty, then opens the entry at that slot's
     * stored index from the last displayAdds run.
     */
    @OnClick({R.id.rlPolicy, R.id.llAds1, R.id.ivRateApp, R.id.ivInApp, R.id.llOptimizeNow,
            R.id.llMyBackup, R.id.llAds2, R.id.llAds3, R.id.llAds4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlPolicy:
                sendIntentToWebView();
                break;
            case R.id.llAds1:
                if (lstAdsThisCategory.size() > 0) {
                    openPlayStore(lstAdsThisCategory.get(positionForAds1));
                }
                break;
            case R.id.llAds2:
                if (lstAdsThisCategory.size() > 0) {
                    openPlayStore(lstAdsThisCategory.get(positionForAds2));
                }
                break;
            case R.id.llAds3:
                if (lstAdsThisCategory.size() > 0) {
                    openPlayStore(lstAdsThisCategory.get(positionForAds3));
                }
                break;
            case R.id.llAds4:
                if (lstAdsThisCategory.size() > 0) {
                    openPlayStore(lstAdsThisCategory.get(positionForAds4));
                }
                break;

            case R.id.ivRateApp:
                DialogHelper.showRateAppDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConnectivityHelper.openAppInPlayStore(StartActivity.this);
                    }
                });

                break;
            case R.id.ivInApp:
                onClickOfInApp();
                break;

            case R.id.llOptimizeNow:
                // Unlike sendIntentToMainActivity, this leaves StartActivity open underneath.
                startActivity(new Intent(this, MainActivity.class));

                break;
            case R.id.llMyBackup:
                navigateToMyBackupsActivity();

                break;
        }
    }
}
