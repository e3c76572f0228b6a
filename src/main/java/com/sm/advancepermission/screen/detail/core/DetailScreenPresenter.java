/*
 * Runs the detail screen for one app package: it turns view clicks into uninstall, back, trust
 * toggling or applying changes, and it records the change in risk level after the user returns
 * from system settings. start() subscribes to the view's click subject and registers a receiver
 * for "riskManager.CHANGES_APPLIED". stop() undoes both, so each stop must follow a start. The
 * "Apply" path sets changesPending, opens settings and starts FloatingViewService. The next
 * resume() stops that service, refreshes the view and, if changes were pending, appends a history
 * entry to AppPref.
 */
package com.sm.advancepermission.screen.detail.core;

import permission.dialog.AppConfig;
import permission.dialog.ConnectivityHelper;
import permission.dialog.DialogHelper;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.storage.AppPref;
import com.sm.advancepermission.services.FloatingViewService;

import java.util.HashSet;
import java.util.Set;

public class DetailScreenPresenter {
    private DetailNavigator host;
    DetailScreenView view;
    /**
     * Set by the Apply path and cleared in resume(), so each settings visit yields at most one
     * history entry.
     */
    private boolean changesPending = false;
    private BroadcastReceiver changesReceiver = new AccessibilityReceiver(this);
    private CompositeDisposable subscriptions;
    /**
     * Risk level read on resume before view.refresh, used as the "old" value of a history entry.
     */
    private int initialState;

    public DetailScreenPresenter(DetailNavigator host, DetailScreenView view, CompositeDisposable subscriptions) {
        this.host = host;
        this.view = view;
        this.subscriptions = subscriptions;
    }

    private void requestSettingsChange() {
        AppConfig.isDataLoaded = true;
        // Must be set before the settings screen opens so the next resume() records the before and
        // after levels.
        changesPending = true;
        host.openAppSettings(view.getPackageName());

    }

    private boolean checkOverlayPermission() {
        // Below API 23 there is no overlay permission to check, so this returns true. From API 23
        // it returns false while overlays are denied, and the dialog's button asks for the
        // permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(host.getActivity())) {
            DialogHelper.showAskPermissionDialog(host.getActivity(), host.getActivity().getString(R.string.dialog_overlay_desc), v -> host.requestOverlayPermission());
            return false;
        }
        return true;
    }

    private void applyKeepState() {
        Set<String> keepAppsStr = AppPref.getInstance(host.getActivity()).getStringSet("KEEP_APPS", new HashSet<>());
        // A package found in KEEP_APPS shows as untrusted, and one not in it shows the keep
        // option.
        boolean enableKeepState = !keepAppsStr.contains(view.getPackageName());
        if (!enableKeepState) {
            view.markUntrusted();
        } else {
            view.enableKeep();
        }
    }

    // Trusted adds the package to KEEP_APPS and UnTrusted takes it out again.
    private void toggleKeep() {
        AppPref appPref = AppPref.getInstance(host.getActivity());
        // Works on a copy so the set read from preferences is never changed in place before
        // setStringSet stores it.
        Set<String> keepApps = new HashSet<>(appPref.getStringSet("KEEP_APPS", new HashSet<>()));
        if (view.untrusted) {
            keepApps.remove(view.getPackageName());
        } else {
            keepApps.add(view.getPackageName());
        }
        appPref.setStringSet("KEEP_APPS", keepApps);
        // Re-reads the stored set so the view matches what was just saved; e.g. adding the package
        // makes applyKeepState call markUntrusted.
        applyKeepState();
    }

    private Disposable createClickHandler() {
        // The returned subscription is added to subscriptions in start() and released by
        // subscriptions.clear() in stop().
        return view.getClickSubject().subscribe(viewId -> {
            switch (viewId) {
                case R.id.tvUninstall:
                    uninstallApp();
                    break;
                case R.id.ivBack:
                    host.getActivity().onBackPressed();
                    break;
                case R.id.tvKeep:
                    toggleKeep();
                    break;
                case R.id.tvApply:
                    // The settings screen and the floating service start only when overlay
                    // permission is already held; otherwise only the permission dialog appears.
                    if (checkOverlayPermission()) {
                        requestSettingsChange();
                        Intent intent = new Intent(host.getActivity(), FloatingViewService.class);
                        host.getActivity().startService(intent);
                    }
                    break;
            }
        });
    }

    private void uninstallApp() {
        host.uninstall(view.getPackageName());
    }

    public void stop() {
        // unregisterReceiver throws IllegalArgumentException if start() never registered this
        // receiver.
        host.getActivity().unregisterReceiver(changesReceiver);
        subscriptions.clear();
    }

    public void resume() {
        // Stops the floating service that the Apply click started, once the user is back on this
        // screen.
        host.getActivity().stopService(new Intent(host.getActivity(), FloatingViewService.class));
        applyKeepState();
        // Read before view.refresh and compared with getRiskLevel after it, so the entry holds the
        // level before and after the refresh.
        initialState = view.getRiskLevel();
        view.refresh(changesPending);
        if (changesPending) {
            recordHistory(initialState, view.getRiskLevel());
            changesPending = false;
            ConnectivityHelper.notifyChangesApplied(host.getActivity());
        }
    }

    public void start() {
        // Cleared here and set again by requestSettingsChange when the user leaves for settings.
        AppConfig.isDataLoaded = false;
        subscriptions.add(createClickHandler());
        IntentFilter changesReceivedFilter = new IntentFilter();
        changesReceivedFilter.addAction("riskManager.CHANGES_APPLIED");
        host.getActivity().registerReceiver(changesReceiver, changesReceivedFilter);
    }

    // Stores an entry of the form "package,timestamp,oldLevel,newLevel".
    private void recordHistory(int initialRiskLevel, int riskLevel) {
        String log = view.getPackageName().concat(",").concat(String.valueOf(System.currentTimeMillis())).concat(",")
                .concat(String.valueOf(initialRiskLevel).concat(",")).concat(String.valueOf(riskLevel));
        AppPref appPref = AppPref.getInstance(host.getActivity());
        // Example: a level going from 3 to 1 adds "pkg,T,3,1" next to the stored entries, with T
        // the current time in milliseconds.
        Set<String> existingLogs = appPref.getStringSet("HISTORY_APPS", new HashSet<>());
        Set<String> tmpHashSet = new HashSet<>();
        tmpHashSet.addAll(existingLogs);
        tmpHashSet.add(log);
        appPref.setStringSet("HISTORY_APPS", tmpHashSet);
    }
}
