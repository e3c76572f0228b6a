/*
 * Drives the settings screen. On creation it hides the consent and in-app rows according to stored
 * preferences, shows a banner ad and loads an interstitial. Every tappable row then goes through
 * one onClick switch to a dialog, the privacy policy screen, sharing, rating or the licence list.
 * Privacy, consent and in-app purchase check connectivity first and fall back to a no-internet
 * dialog. When consent data has not been fetched into AppConfig.consent, the inherited request
 * methods are called, and this activity acts as both the PrivacySource and the CompletionListener
 * that getCallBack hands back.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import app.listener.PrivacySource;
import permission.dialog.ActivityUtils;
import permission.dialog.AppConfig;
import permission.dialog.ConnectivityHelper;
import permission.dialog.DialogHelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.model.Consent;
import com.sm.advancepermission.datalayers.storage.AppPref;

/**
 * It is used to show the settings screen
 * It has options for ads, licence and privacy policy
 */
public class SettingsActivity extends BaseActivity implements CompletionListener, PrivacySource {


    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;


    @BindView(R.id.tvLicence)
    AppCompatTextView tvLicence;
    @BindView(R.id.ivLicense)
    AppCompatImageView ivLicense;
    @BindView(R.id.rlLicence)
    RelativeLayout rlLicence;

    /**
     * Bound to the tvPrivacy view, but the field name does not follow the id, so the binding class
     * assigns it as target.Privacy.
     */
    @BindView(R.id.tvPrivacy)
    AppCompatTextView Privacy;
    @BindView(R.id.rlPrivacy)
    RelativeLayout rlPrivacy;


    @BindView(R.id.ivConsent)
    AppCompatImageView ivConsent;
    @BindView(R.id.rlConsent)
    RelativeLayout rlConsent;


    @BindView(R.id.tvInApp)
    AppCompatTextView tvInApp;
    @BindView(R.id.ivInApp)
    AppCompatImageView ivInApp;
    @BindView(R.id.rlInApp)
    RelativeLayout rlInApp;


    @BindView(R.id.tvCheckUpdate)
    AppCompatTextView tvCheckUpdate;
    @BindView(R.id.ivCheckUpdate)
    AppCompatImageView ivCheckUpdate;
    @BindView(R.id.rlCheckUpdate)
    RelativeLayout rlCheckUpdate;

    /**
     * Container that receives the banner in init and onComplete, and is hidden in onComplete once
     * ads are removed.
     */
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;



    private void init() {
        // IS_FROM_PLAY_STORE is the value SplashActivity stores from
        // ConnectivityHelper.isFromPlayStore on each launch. If ads were removed or that flag is
        // false, neither the consent row nor the in-app row is offered.
        if (AppPref.getInstance(SettingsActivity.this).getValue("REMOVE_ADS_KEY", false) ||
                !AppPref.getInstance(SettingsActivity.this).getValue("IS_FROM_PLAY_STORE", false)) {
            rlConsent.setVisibility(View.GONE);
            rlInApp.setVisibility(View.GONE);
        }

        // EEA_USER defaults to false, so a missing preference also hides the consent row.
        if (!AppPref.getInstance(context).getValue("EEA_USER", false)) {
            rlConsent.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty("YOUR_LICENSE_KEY")) {
            rlInApp.setVisibility(View.GONE);
        }

        ActivityUtils.loadBannerAd(rlAds, this);
        ActivityUtils.loadInterstitialAd(SettingsActivity.this);
    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_settings;
    }


    private void navigateToLicenseListingScreen() {
        navigateToDifferentScreen(new Intent(this, LicenseDetailActivity.class));
    }


    /**
     * The ids listed here must match the views the binding class attaches listeners to. A new
     * clickable row needs both an id here and a case below.
     */
    @OnClick({R.id.ivBack, R.id.rlLicence, R.id.rlCheckUpdate, R.id.rlPrivacy, R.id.rlConsent, R.id.rlInApp, R.id.rlShareApp, R.id.rlRateApp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.rlPrivacy:
                if (ConnectivityHelper.isNetworkAvailable(SettingsActivity.this)) {
                    // If consent data has never been fetched, the server request is made with this
                    // activity as the PrivacySource, whose getPrivacy opens the screen. Otherwise
                    // the cached policy URL is passed straight through the "url" extra.
                    if (AppConfig.consent == null) {
                        requestForServerPrivacy(this);
                    } else {
                        Intent intent = new Intent(SettingsActivity.this, PrivacyPolicyActivity.class);
                        intent.putExtra("url", AppConfig.consent.getData().getAccount().getUrlPp());
                        startActivity(intent);
                    }
                } else {
                    DialogHelper.showNoInternetDialog(SettingsActivity.this);
                }
                break;
            case R.id.rlShareApp:
                ConnectivityHelper.shareApp(SettingsActivity.this, getString(R.string.share_app_message));
                break;
            case R.id.rlInApp:
                onClickOfInApp();
                break;
            case R.id.rlCheckUpdate:
                DialogHelper.showUpdateCheckDialog(this);
                break;
            case R.id.rlConsent:
                if (ConnectivityHelper.isNetworkAvailable(SettingsActivity.this)) {
                    // A tap does nothing when ads have been removed. The AdMob consent dialog is
                    // shown with the cached Consent, or the consent is fetched first when none is
                    // cached.
                    if (!AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
                        Consent consent = AppConfig.consent;
                        if (consent == null) {
                            requestForServerConsent(this);
                        } else {
                            ShowAdMobConsentDialog(true, this, consent);
                        }
                    }
                } else {
                    DialogHelper.showNoInternetDialog(SettingsActivity.this);
                }
                break;
            case R.id.rlRateApp:
                // The rate action runs only from the dialog's positive callback, not directly on
                // the tap.
                DialogHelper.showRateAppDialog(this, view1 -> ConnectivityHelper.openAppInPlayStore(SettingsActivity.this));
                break;
            case R.id.rlLicence:
                navigateToLicenseListingScreen();
                break;
        }

    }


    private void onClickOfInApp() {
        if (ConnectivityHelper.isNetworkAvailable(SettingsActivity.this)) {
            // The purchase flow, inAppProductProcess, starts only after the user confirms in the
            // dialog.
            DialogHelper.showBuyAdFreeDialog(SettingsActivity.this, view -> inAppProductProcess());
        } else {
            DialogHelper.showNoInternetDialog(SettingsActivity.this);
        }
    }


    @Override
    public void onComplete() {
        // Re-reads REMOVE_ADS_KEY. Once it is set, the banner, consent and in-app rows all
        // disappear. Otherwise the banner is shown again and the interstitial reloaded.
        if (AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
            rlAds.setVisibility(View.GONE);
            rlConsent.setVisibility(View.GONE);
            rlInApp.setVisibility(View.GONE);
        } else {
            ActivityUtils.loadBannerAd(rlAds, this);
            ActivityUtils.loadInterstitialAd(SettingsActivity.this);
        }
    }


    @Override
    public void getPrivacy() {
        // open the privacy policy screen
        Intent intent = new Intent(SettingsActivity.this, PrivacyPolicyActivity.class);
        // Requires AppConfig.consent and its nested data and account objects to be set before this
        // callback runs.
        intent.putExtra("url", AppConfig.consent.getData().getAccount().getUrlPp());
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    @Override
    public void onBackPressed() {
        // The interstitial is requested before the normal back handling finishes the activity.
        ActivityUtils.showInterstitialAd(this);
        super.onBackPressed();
    }


    @Override
    protected CompletionListener getCallBack() {
        return this;
    }


    @Override
    protected void onResume() {
        // Checked on every resume, so a REMOVE_ADS_KEY set while this screen was paused hides the
        // rows on return. The banner container is left unchanged here.
        if (AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
            rlConsent.setVisibility(View.GONE);
            rlInApp.setVisibility(View.GONE);
        }
        super.onResume();
    }

}
