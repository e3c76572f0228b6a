/*
 * Wires a risk tab's view to its router. start copies the view's riskLevel, routes list clicks to
 * the router's openDetail and launches an AppScanTask, whose results reach ScanResultHandler.
 * start must run after construction, because it sets the appPref and riskFilter that startScan
 * uses.
 */
package com.sm.advancepermission.screen.permissionRisk.fragmentlist.core;

import permission.dialog.AppConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.sm.advancepermission.datalayers.storage.AppPref;

public class PermissionRiskPresenter {
    PermissionRiskRouter navigator;
    PermissionRiskFragmentView view;

    private CompositeDisposable subscriptions;
    AppPref appPref;
    private boolean initialized = true;
    public AppScanTask scanTask;
    int riskFilter = 0;

    private AppScanTask.ScanListener scanListener ;

    public PermissionRiskPresenter(PermissionRiskRouter navigator, PermissionRiskFragmentView view, CompositeDisposable subscription) {
        scanListener =  new ScanResultHandler(this);
        this.navigator = navigator;
        this.view = view;
        this.subscriptions = subscription;
    }

    private Disposable createClickListener() {
        return view.getClickStream().subscribe(this::openDetail);
    }

    public void start() {
        initialized = true;
        riskFilter  = view.riskLevel;
        subscriptions.add(createClickListener());
        // initialized is set to true just above, so this branch runs on every start call.
        if (AppConfig.isDataLoaded || initialized) {
            initialized = false;
            appPref = AppPref.getInstance(navigator.getActivity());
            startScan();
        }
    }


    public void startScan() {
        // With filter 7 no scan is started, so no result reaches the view from here.
        if (riskFilter != 7){
            scanTask = new AppScanTask(navigator.getActivity().getPackageManager(), appPref,
                    navigator.getActivity().getPackageName(), view.riskLevel, scanListener);
            scanTask.execute();
        }
    }

    private void openDetail(String packageName) {
        navigator.openDetail(packageName);
    }
}
