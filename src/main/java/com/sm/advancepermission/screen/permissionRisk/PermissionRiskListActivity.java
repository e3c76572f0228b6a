/*
 * Runs the permission risk list screen. On creation it builds the screen's injection component,
 * which fills in a view and a controller, then shows the view's layout and binds the controller.
 * Choosing an app opens a detail screen picked by platform version. A successful return from that
 * screen flags all tabs for reload and refreshes the current tab. Ads are handed to the view on
 * resume and when a completion callback fires.
 */
package com.sm.advancepermission.screen.permissionRisk;

import app.listener.CompletionListener;
import permission.dialog.ActivityUtils;
import permission.dialog.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.sm.advancepermission.activities.BaseActivity;
import com.sm.advancepermission.application.BaseApplication;
import com.sm.advancepermission.screen.detail.DetailActivity;
import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskController;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskView;
import com.sm.advancepermission.screen.permissionRisk.injection.DaggerPermissionRiskComponent;
import com.sm.advancepermission.screen.permissionRisk.injection.PermissionRiskModule;

import javax.inject.Inject;

public class PermissionRiskListActivity extends BaseActivity implements CompletionListener {


    /**
     * The detail screen is started with this request code, and onActivityResult checks for it;
     * results carrying any other code are ignored.
     */
    public final int requestCode=111;

    @Inject
    public PermissionRiskView view;

    @Inject
    PermissionRiskController presenter;

    @Override
    protected Integer getLayoutId() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next line, because view and presenter stay null until
        // inject fills them.
        DaggerPermissionRiskComponent.builder()
                .applicationComponent(BaseApplication.getAppComponent())
                .module(new PermissionRiskModule(this))
                .build()
                .inject(this);
        setContentView(view.getView());
        presenter.bind();
    }

    public void openDetail(String packageName) {
        Intent intent;
        // API 23 (M) and later opens DetailActivity, and older releases open
        // DetailBelow23Activity; both get the package name under the "PACKAGE_NAME" extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(PermissionRiskListActivity.this, DetailActivity.class);
        } else {
            intent = new Intent(PermissionRiskListActivity.this, DetailBelow23Activity.class);
        }
        intent.putExtra("PACKAGE_NAME", packageName);
        startActivityForResult(intent,requestCode);
    }

    public void reloadPermissions() {
        view.refreshCurrentTab();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload needs both RESULT_OK and the matching request code, so a cancelled detail
        // screen leaves the tabs as they are.
        if(resultCode == Activity.RESULT_OK ) {
            if(requestCode == this.requestCode) {
                AppConfig.reloadAllTabs = true;
                reloadPermissions();
            }
        }
    }

    @Override
    protected void onResume() {
        view.loadAdsIfConsented();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.showInterstitialAd(this);
        super.onBackPressed();
    }

    public void loadPermissions() {
        view.refreshCurrentTab();
    }

    public void markLoaded(int riskLevel) {
        view.markLoaded(riskLevel);
    }

    @Override
    protected CompletionListener getCallBack() {
        // Returns this activity itself, so anyone holding this callback reaches onComplete below,
        // which asks the view to load ads.
        return this;
    }

    @Override
    public void onComplete() {
        view.loadAds();
    }
}
