/*
 * Thin bridge from the presenter to DetailBelow23Activity: each package-level method forwards one
 * action, keyed by package name, to the matching activity call.
 */
package com.sm.advancepermission.screen.detailbelow23.core;

import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;

/**
 * This navigator is responsible for navigating between different activities/fragments
 */

public class DetailNavigator {

    private DetailBelow23Activity activity;

    public DetailNavigator(DetailBelow23Activity activity) {
        this.activity = activity;
    }

    void finish() {
        this.activity.finishActivity();
    }

    public DetailBelow23Activity getActivity() {
        return activity;
    }

    void requestUninstall(String packageName) {
        activity.requestUninstall(packageName);
    }

    /**
     * Forwards to the activity's openAppSettings. No enable or disable call is made here.
     */
    void disablePackage(String packageName) {
        activity.openAppSettings(packageName);
    }

    void uninstallPackage(String packageName) {
        activity.uninstall(packageName);
    }

}
