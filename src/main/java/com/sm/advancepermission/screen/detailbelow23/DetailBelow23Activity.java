/*
 * Hosts the detail screen that uses DetailPresenter and DetailScreenBelow23View. onCreate builds
 * DaggerDetailBelow23Component, injects both fields, sets the view's root as content and starts
 * the presenter. Each resume checks ads consent and then refreshes. onDestroy stops the presenter.
 * The activity starts the uninstall and app-settings screens for a result. A successful uninstall
 * sets RESULT_OK and finishes, and every other result goes on to the presenter.
 */
package com.sm.advancepermission.screen.detailbelow23;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import app.listener.CompletionListener;

import com.sm.advancepermission.R;
import com.sm.advancepermission.activities.BaseActivity;
import com.sm.advancepermission.application.BaseApplication;
import com.sm.advancepermission.screen.detailbelow23.core.DetailPresenter;
import com.sm.advancepermission.screen.detailbelow23.core.DetailScreenBelow23View;
import com.sm.advancepermission.screen.detailbelow23.injection.DaggerDetailBelow23Component;
import com.sm.advancepermission.screen.detailbelow23.injection.DetailBelow23Component;
import com.sm.advancepermission.screen.detailbelow23.injection.DetailBelow23Module;

import javax.inject.Inject;

public class DetailBelow23Activity extends BaseActivity implements CompletionListener {
    /**
     * onActivityResult handles request code 1 by itself; every other code goes to the presenter.
     */
    public final int uninstallRequestCode = 1;
    /**
     * Used by openAppSettings, so settings results reach the presenter through the else branch of
     * onActivityResult.
     */
    public final int settingsRequestCode = 2;
    public final int unusedRequestCode = 11;
    @Inject
    DetailScreenBelow23View view;
    @Inject
    DetailPresenter presenter;

    private void setResultOk() {
        setResult(RESULT_OK);
    }

    public void uninstall(String packageName) {
        startUninstall(packageName);
    }

    public void requestUninstall(String packageName) {
        Intent i = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        i.setData(Uri.parse("package:" + packageName));
        i.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResult(i, uninstallRequestCode);
    }

    public void startUninstall(String packageName) {
        Uri installUri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, installUri);
        // EXTRA_RETURN_RESULT makes the uninstaller report back, so onActivityResult can finish
        // this screen when removal succeeds.
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        intent.putExtra("id", uninstallRequestCode);
        startActivityForResult(intent, uninstallRequestCode);
    }

    public void finishActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == uninstallRequestCode) {
            // A cancelled or failed uninstall leaves the screen open and sets no result.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // RESULT_OK is passed on to the caller, and the presenter still receives every result,
            // whatever its code.
            if (resultCode == RESULT_OK)
                setResultOk();
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onComplete() {
        view.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // build() throws IllegalStateException unless both the module and the application
        // component are set.
        DetailBelow23Component detailBelow23Component = DaggerDetailBelow23Component.builder()
                .setApplicationComponent(BaseApplication.getAppComponent())
                .setModule(new DetailBelow23Module(this))
                .build();
        // Must come before setContentView and presenter.start, because view and presenter are null
        // until injected.
        detailBelow23Component.inject(this);
        // setStatusBarColor exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.secondPrimary));
        }
        setContentView(view.getRootView());
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads consent is checked before presenter.refreshView() on every resume.
        view.checkAdsConsent();
        presenter.refreshView();
    }

    public void openAppSettings(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        startActivityForResult(intent, settingsRequestCode);
    }

    @Override
    protected Integer getLayoutId() {
        // Returns null because the content view comes from view.getRootView() in onCreate.
        return null;
    }

    @Override
    protected CompletionListener getCallBack() {
        return null;
    }
}
