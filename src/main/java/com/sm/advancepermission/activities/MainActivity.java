/*
 * Home screen that opens the app's feature screens and handles ads, update checks and the
 * background service. onCreate runs init. init sets up the toolbar, starts NotificationService if
 * it is not already running, asks UpdateChecker for the store version, requests a server ad, and
 * starts the shake animation on the app-center icon. Flags in AppPref decide, in onResume and
 * onComplete, whether the banner shows and which icons appear: ad consent, ads removed, and
 * whether the app came from the Play Store. All taps go through onViewClicked, which picks the
 * action by view id.
 */
package com.sm.advancepermission.activities;

import app.update.check.UpdateChecker;
import app.listener.CompletionListener;
import permission.dialog.ActivityUtils;
import permission.dialog.ConnectivityHelper;
import permission.dialog.DialogHelper;
import permission.dialog.log.DebugLogger;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.serverad.OnAdLoaded;
import com.sm.advancepermission.datalayers.storage.AppPref;
import com.sm.advancepermission.notification.service.NotificationService;
import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;

public class MainActivity extends BaseActivity implements CompletionListener, OnAdLoaded {
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;

    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;

    @BindView(R.id.ivInApp)
    AppCompatImageView ivInApp;

    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    private void checkAppUpdate() {
        UpdateChecker updateChecker = new UpdateChecker(this);
        // If the package lookup fails, pInfo stays null and is still passed to checkVersion.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        updateChecker.checkVersion(pInfo, (packageInfo, playStoreVersion, playStoreDate, needsUpdate) -> {
            DebugLogger.log("playStoreVersion", playStoreVersion);
            DebugLogger.log("playStoreDate", playStoreDate);
            DebugLogger.log("isPublish", "" + needsUpdate);
            // Only a newer store version brings up the dialog; the other values are only
            // logged. The dialog's button opens the store and finishes this activity.
            if (needsUpdate) {
                DialogHelper.showAppUpdateDialog(MainActivity.this, playStoreVersion,
                        view -> {
                            ConnectivityHelper.openAppInPlayStore(MainActivity.this);
                            MainActivity.this.finish();
                        });
            }
        });
    }

    private void checkCodeForServerAdvertisement() {
        requestForServerAd(this);
    }

    private void init() {
        setUpToolbar();
        // The service is started only if the running-services scan does not already list it.
        checkAndStartNotificationServiceIfRequired(NotificationService.class);
        checkAppUpdate();
        checkCodeForServerAdvertisement();
        shakeAppCenterImageView();
    }

    private void navigateToSettingScreen() {
        navigateToDifferentScreen(new Intent(this, SettingsActivity.class));
    }

    private void onClickOfFileCleaner() {
        // Each feature screen is opened with startActivity, followed directly by the shared
        // transition from ActivityUtils.
        startActivity(new Intent(this, FileCleanerActivity.class));
        ActivityUtils.applyTransition(this);
    }

    private void onClickOfInApp() {
        // The purchase dialog shows only when the device is online, and its button starts
        // inAppProductProcess; offline, a no-internet dialog shows instead.
        if (ConnectivityHelper.isNetworkAvailable(this)) {
            DialogHelper.showBuyAdFreeDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inAppProductProcess();
                }
            });
        } else {
            DialogHelper.showNoInternetDialog(this);
        }
    }

    private void onClickOfJunkCleaner() {
        startActivity(new Intent(this, JunkCleanerActivity.class));
        ActivityUtils.applyTransition(this);
    }

    private void onClickOfScanApk() {
        startActivity(new Intent(this, ScanApkListActivity.class));
        ActivityUtils.applyTransition(this);
    }

    private void onClickOfScanApps() {
        startActivity(new Intent(this, PermissionRiskListActivity.class));
        ActivityUtils.applyTransition(this);
    }

    private void sendIntentToAdvertisementActivity() {
        // The advertisement screen also needs a connection; without one, only the no-internet
        // dialog shows.
        if (ConnectivityHelper.isNetworkAvailable(this)) {
            startActivity(new Intent(MainActivity.this, AdvertisementActivity.class));
        } else {
            DialogHelper.showNoInternetDialog(this);
        }
    }

    private void setUpToolbar() {
        tvToolbarTitle.setText(getString(R.string.app_name));
        // These icons are shown here, but onResume may hide ivInApp again depending on the AppPref
        // flags.
        ivEnd.setVisibility(View.VISIBLE);
        ivInApp.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * onResume and onComplete clear this animation once ads have been removed.
     */
    private void shakeAppCenterImageView() {
        ivAppCenter.setVisibility(View.VISIBLE);
        Animation shakeAnimation = AnimationUtils.loadAnimation(this,
                R.anim.shake);
        ivAppCenter.startAnimation(shakeAnimation);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected CompletionListener getCallBack() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // The status bar color is set after init, and only on Lollipop and later, where
        // setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * One handler serves every home icon; ltAnimation opens the permission risk list.
     */
    @OnClick({R.id.ivAppCenter, R.id.ivEnd, R.id.ivEmptyFileCleaner, R.id.ivInApp, R.id.ivJunkCleaner,
            R.id.ivScanApk, R.id.ltAnimation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEnd: {
                navigateToSettingScreen();
                break;
            }
            case R.id.ivInApp: {
                onClickOfInApp();
                break;
            }
            case R.id.ltAnimation: {
                onClickOfScanApps();
                break;
            }
            case R.id.ivJunkCleaner: {
                onClickOfJunkCleaner();
                break;
            }
            case R.id.ivEmptyFileCleaner: {
                onClickOfFileCleaner();
                break;
            }
            case R.id.ivScanApk: {
                onClickOfScanApk();
                break;
            }
            case R.id.ivAppCenter: {
                // With ads removed, this icon shows the rate drawable and opens a rate dialog that
                // leads to the store; otherwise it opens the advertisement screen.
                if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
                    DialogHelper.showRateAppDialog(MainActivity.this,
                            view1 -> ConnectivityHelper.openAppInPlayStore(MainActivity.this));
                } else {
                    sendIntentToAdvertisementActivity();
                }
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        // for banner ad
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            ActivityUtils.loadBannerAd(rlAds, this);
            ActivityUtils.initAds(this);
        } else {
            rlAds.setVisibility(View.GONE);
        }
        // Once ads are removed, the shake stops, the icon switches to rate, and the purchase icon
        // is hidden.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            ivAppCenter.clearAnimation();
            ivAppCenter.setImageResource(R.drawable.ic_rate);
            ivInApp.setVisibility(View.GONE);
        }
        // The purchase icon is hidden here too when IS_FROM_PLAY_STORE is false, so it stays
        // visible only if both checks allow it.
        if (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            ivInApp.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    public void onComplete() {
        // loadAd does nothing. The rest repeats onResume's banner and icon logic, without the
        // store-source check, when the CompletionListener callback fires.
        loadAd();
        // for banner ad
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            ActivityUtils.loadBannerAd(rlAds, this);
            ActivityUtils.initAds(this);
        } else {
            rlAds.setVisibility(View.GONE);
        }
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            ivAppCenter.clearAnimation();
            ivAppCenter.setImageResource(R.drawable.ic_rate);
            ivInApp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // With ads removed, back opens ExitActivity. Otherwise StartActivity is launched in a new
        // task, and the existing task is cleared.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            startActivity(new Intent(this, ExitActivity.class));
        } else {
            Intent intent = new Intent(this, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
    }


    private void loadAd() {
    }


    @Override
    public void adLoad(boolean status) {
        // Switches to DemoActivity and closes this screen whenever the isStatusChanged flag is
        // set, whatever the status argument is.
        if (AppPref.getInstance(this).getValue("isStatusChanged", false)) {
            startActivity(new Intent(this, DemoActivity.class));
            finish();
        }
    }

    public void checkAndStartNotificationServiceIfRequired(Class<?> serviceClass) {
        // If the ActivityManager is unavailable, the method returns without starting anything.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        boolean serviceRunning = false;
        // Running services are matched by full class name, so the service counts as running only
        // if a service of exactly this class is listed.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }
        if (!serviceRunning) {
            startService(new Intent(this, serviceClass));
        }
    }
}
