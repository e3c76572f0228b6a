package com.sm.advancepermission.screen.permissionRisk.fragmentlist.core;

import permission.dialog.AppConfig;

import c.a.a.a_2;
import c.a.a.b_2;

import com.sm.advancepermission.datalayers.storage.AppPref;

/**
 * Connects row taps to navigation and starts the scan for the view's risk level.
 */
public class PermissionRiskPresenter {
    PermissionRiskRouter navigator;
    PermissionRiskFragmentView view;

    private a_2 subscriptions;
    AppPref appPref;
    private boolean initialized = true;
    public AppScanTask scanTask;
    int riskFilter = 0;

    private AppScanTask.ScanListener scanListener ;

    public PermissionRiskPresenter(PermissionRiskRouter navigator, PermissionRiskFragmentView view, a_2 subscription) {
        scanListener =  new ScanResultHandler(this);
        this.navigator = navigator;
        this.view = view;
        this.subscriptions = subscription;
    }

    private b_2 createQueryListener() {
        return view.getQueryStream().a(this::showMessage);
    }

    public void start() {
        // initialized is set true just before the check, so the condition always holds and every
        // start() scans.
        initialized = true;
        riskFilter  = view.riskLevel;
        // Each call adds another subscription, so calling start() twice listens twice.
        subscriptions.a(createQueryListener());
        if (AppConfig.isDataLoaded || initialized) {
            initialized = false;
            appPref = AppPref.getInstance(navigator.getActivity());
            startScan();
        }
    }


    public void startScan() {
        // Level 7 never scans, so the view keeps its please-wait message.
        if (riskFilter != 7){
            scanTask = new AppScanTask(navigator.getActivity().getPackageManager(), appPref,
                    navigator.getActivity().getPackageName(), view.riskLevel, scanListener);
            scanTask.execute();
        }
    }

    private void showMessage(String packageName) {
        navigator.showMessage(packageName);
    }
}
