/*
 * Hosts the permission detail screen. onCreate has Dagger inject screenView and presenter, sets
 * the view's root as content and starts the presenter, and the resume and destroy callbacks are
 * forwarded to them. The activity offers actions to open the system app-details page, uninstall a
 * package and request overlay permission. It reports RESULT_OK to its caller when settings are
 * opened or an activity result comes back OK.
 */
package com.sm.advancepermission.screen.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import app.listener.CompletionListener;

import com.sm.advancepermission.R;
import com.sm.advancepermission.activities.BaseActivity;
import com.sm.advancepermission.application.BaseApplication;
import com.sm.advancepermission.screen.detail.injection.DaggerDetailComponent;
import com.sm.advancepermission.screen.detail.injection.ScreenModule;
import com.sm.advancepermission.screen.detail.core.DetailScreenPresenter;
import com.sm.advancepermission.screen.detail.core.DetailScreenView;

import javax.inject.Inject;

public class DetailActivity extends BaseActivity implements CompletionListener {

    @Inject
    DetailScreenView screenView;

    @Inject
    DetailScreenPresenter presenter;

    /**
     * NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the back stack and
     * recents. RESULT_OK is set immediately without waiting for the user, but this activity stays
     * open.
     */
    public void openAppSettings(String pkgName) {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + pkgName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
        setResultOk();
    }

    public void uninstall(String pkgName) {
        startUninstallIntent(pkgName);
    }

    public void startUninstallIntent(String pkgName) {
        Uri packageURI = Uri.parse("package:" + pkgName);
        Intent uninstallIntent= new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI);
        // EXTRA_RETURN_RESULT asks the uninstaller to return a result code, which onActivityResult
        // uses to close this screen after a confirmed uninstall.
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        uninstallIntent.putExtra("id",1);
        startActivityForResult(uninstallIntent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result of RESULT_OK, including one from the
        // overlay request with code 0, closes this screen with OK.
        if (resultCode == RESULT_OK)
        {
            setResult(RESULT_OK);
            finish();

        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onComplete() {
        screenView.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before screenView or presenter is touched, because both fields are
        // null until it does.
        DaggerDetailComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .module(new ScreenModule(this))
                .build()
                .inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.secondPrimary));
        }
        // The content comes from the injected view rather than a layout resource, which is why
        // getLayoutId returns null.
        setContentView(screenView.getRootView());
        presenter.start();
    }

    @Override
    protected CompletionListener getCallBack() {
        return this;
    }

    @Override
    protected Integer getLayoutId() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenView.trackAdsConsent();
        presenter.resume();
    }

    public void setResultOk() {
        setResult(RESULT_OK);
    }

    public void requestOverlayPermission() {
        // The overlay settings page exists only from Android M on; on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 0);
        }
    }


}
