/*
 * Runs the launch screen. It records whether the app was installed from the Play Store, starts a
 * countdown whose length depends on stored flags and connectivity, and may load an interstitial ad
 * at the same time. Whichever comes first, the timer ending or the ad loading or failing, leads to
 * checkUserPermission. That method either asks for the missing PERMISSIONS or navigates, and
 * isIntentStart makes navigation happen only once. Permission results come back through
 * onRequestPermissionsResult or onActivityResult, both of which re-enter the same path. When the
 * device is online without a stored consent or ad-removal flag, init waits for onComplete.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import permission.dialog.ConnectivityHelper;
import permission.dialog.PermissionHelper;
import permission.dialog.log.DebugLogger;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.storage.AppPref;

import java.util.ArrayList;
import java.util.List;

/**
 * It is used by the user for checking the internet connection, permissions etc.
 * If all of them are enabled then it will navigate to next screen
 */
public class SplashActivity extends BaseActivity implements CompletionListener {


    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    /**
     * Started in init. The ad listener cancels it so that only the ad path continues.
     */
    CountDownTimer waitTimer;
    InterstitialAd mInterstitialAd;
    /**
     * Milliseconds, chosen by setSplashTime before the timer is built.
     */
    int SPLASH_TIME_OUT;
    /**
     * Set just before the activity finishes after navigation, so onBackPressed then skips the
     * process kill.
     */
    private boolean isExit;
    /**
     * Keeps navigation to one run when both the timer and the ad listener reach
     * sendIntentToHomeActivity.
     */
    boolean isIntentStart = false;
    /**
     * Runs the 3 s delay after a failed ad load; emptied when the screen is destroyed.
     */
    private final Handler delayHandler = new Handler();


    /**
     * Sends the task to the background, finishes this activity and then ends the process.
     */
    private void ExitApp() {
        this.moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private void init() {
        // Skips all startup work when the version view is not bound.
        if (tvAppVersion == null) {
            return;
        }
        showAppVersion();
        initFireBaseAd();
        // requestNewInterstitial needs the ad object that initFireBaseAd creates, so these two
        // calls keep this order.
        requestNewInterstitial();
        // setSplashTime must run first, because the timer reads SPLASH_TIME_OUT only when it is
        // constructed.
        setSplashTime();
        waitTimer = new CountDownTimer(SPLASH_TIME_OUT, 1000L) {

            @Override
            public void onFinish() {
                checkUserPermission();
            }

            // The 1 s tick is ignored. Only onFinish moves startup forward.
            public void onTick(long millisUntilFinished) {
                // not used
            }
        }.start();
    }

    private void cancelTimer() {
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
    }

    private void checkUserPermission() {
        //user have all the required permission then navigate to home activity
        if (PERMISSIONS.length > 0) {
            if (PermissionHelper.hasAllPermissions(this, PERMISSIONS)) {
                sendIntentToHomeActivity();
            } else {
                // Any earlier permission dialog is hidden before the request, so two are never
                // stacked.
                PermissionHelper.hideDialog();
                shouldShowRequestPermissions();
            }
        } else {
            sendIntentToHomeActivity();
        }
    }


    private void initFireBaseAd() {
        // The ad is created only after consent was stored. Otherwise mInterstitialAd stays null
        // and every later ad step is skipped.
        if (AppPref.getInstance(SplashActivity.this).getValue("ADS_CONSENT_SET_KEY", false)) {
            mInterstitialAd = new InterstitialAd(SplashActivity.this);
            mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // On failure the countdown is stopped and replaced by a fixed 3 s delay, so a
                    // failed load never waits out the full timer. The cancelTimer inside the
                    // delayed action does nothing once waitTimer is null.
                    cancelTimer();
                    delayHandler.postDelayed(() -> {
                        cancelTimer();
                        checkUserPermission();
                    }, 3000);
                }

                @Override
                public void onAdLoaded() {
                    // A loaded ad stops the countdown at once. The ad is then shown from
                    // sendIntentToHomeActivity.
                    cancelTimer();
                    checkUserPermission();
                }
            });
        }
    }


    private void requestNewInterstitial() {
        // Only Play Store installs that created an ad object request one.
        if (AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false) && mInterstitialAd != null) {
            AdRequest adRequest;
            Bundle extras = new Bundle();
            // In the AdMob network extras, "npa" set to "1" asks for non-personalised ads. The
            // bundle is attached only when SHOW_NON_PERSONALIZE_ADS_KEY is set.
            extras.putString("npa", "1");
            if (AppPref.getInstance(context).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false)) {
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();
                DebugLogger.log("Non personalize", "Non personalize");
            } else {
                adRequest = new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();
            }
            mInterstitialAd.loadAd(adRequest);
        }
    }


    private void sendIntentToHomeActivity() {
        if (!isIntentStart) {
            isIntentStart = true;
            // Offline with isStatusChanged set leads to DemoActivity. Otherwise users who still
            // see ads go to StartActivity, and those who removed ads go to MainActivity.
            if (!ConnectivityHelper.isNetworkAvailable(this)
                    && AppPref.getInstance(this).getValue("isStatusChanged", false)) {
                startActivity(new Intent(SplashActivity.this, DemoActivity.class));
                finish();
            } else if (!AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false)) {
                navigateToDifferentScreen(new Intent(SplashActivity.this, StartActivity.class));
            } else {
                navigateToDifferentScreen(new Intent(SplashActivity.this, MainActivity.class));
            }
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

            if (AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false)) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
            // isExit is set before finish, so the back handler will not kill the process during
            // this exit.
            isExit = true;
            finish();
        }
    }


    /**
     * Example: ads kept, online and from the Play Store gives 15000 ms. Removed ads, no network or
     * a non-Play-Store install each force 3000 ms, because the later checks override the first.
     */
    private void setSplashTime() {
        if (AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false)) {
            SPLASH_TIME_OUT = 3*1000;
        } else {
            SPLASH_TIME_OUT = 15*1000;
        }
        if (!ConnectivityHelper.isNetworkAvailable(this)) {
            SPLASH_TIME_OUT = 3*1000;
        }
        if (!AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false)) {
            SPLASH_TIME_OUT = 3*1000;
        }
    }

    private void showAdOrNavigateToNextScreen() {
        sendIntentToHomeActivity();
    }


    private void showAppVersion() {
        tvAppVersion.setText(getString(R.string.version).concat("1.0.1"));
    }


    /**
     * The positive action requests permissions again while the system still offers a rationale.
     * Once it no longer does, the action opens the app settings with requestCode, so the return
     * lands in onActivityResult. The negative action closes every activity in the task.
     */
    private void showPermissionRequiredInfoDialog(int requestCode, String title, String description) {
        PermissionHelper.hideDialog();
        PermissionHelper.showPermissionDialog(SplashActivity.this, title, description, view -> {
            // when the system dialog can no longer be shown, send the user to the app settings
            if (!PermissionHelper.shouldShowRationale(SplashActivity.this, PERMISSIONS)) {
                ConnectivityHelper.openAppSettings(SplashActivity.this, requestCode);
            } else {
                PermissionHelper.requestPermissions(SplashActivity.this, PERMISSIONS, requestCode);
            }
        }, view -> finishAffinity());
    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the app settings screen, the grant state is read again rather than taken
        // from the result.
        if (requestCode == PERMISSION) {
            if (PermissionHelper.hasAllPermissions(this, PERMISSIONS)) {
                showAdOrNavigateToNextScreen();
            } else {
                showPermissionRequiredInfoDialog(requestCode, getString(R.string.allow_external_storage_permission_text1), getString(R.string.allow_external_storage_permission_text2));
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Before navigation, back ends the whole process. After navigation, isExit lets the normal
        // back handling run.
        if (!isExit) {
            ExitApp();
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // A countdown or delay still pending would otherwise go on to the permission check and
        // the next screen from this destroyed one.
        cancelTimer();
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onComplete() {
        // Runs init when the base class reports completion through the listener that getCallBack
        // returns.
        init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored on every launch, so screens such as SettingsActivity read the current install
        // source.
        AppPref.getInstance(SplashActivity.this).setValue("IS_FROM_PLAY_STORE", ConnectivityHelper.isFromPlayStore(SplashActivity.this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // Offline, startup begins at once. Online, it begins here only if consent or ad removal is
        // already recorded; otherwise onComplete starts it.
        if (!ConnectivityHelper.isNetworkAvailable(this)) {
            init();
        } else {
            if (AppPref.getInstance(SplashActivity.this).getValue("ADS_CONSENT_SET_KEY", false) || AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false)) {
                init();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION) {
            List<String> permissionList = new ArrayList<>();
            // Only granted permissions are collected. Navigation needs every entry granted.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissions[i]);
                }
            }
            if (permissionList.size() == grantResults.length) {
                // An empty result, which Android delivers when the request is interrupted, neither
                // navigates nor shows the dialog.
                if (grantResults.length > 0) {
                    showAdOrNavigateToNextScreen();
                }
            } else {
                showPermissionRequiredInfoDialog(requestCode, getString(R.string.allow_external_storage_permission_text1), getString(R.string.allow_external_storage_permission_text2));
            }
        }
    }


    @Override
    protected CompletionListener getCallBack() {
        return this;
    }
}
