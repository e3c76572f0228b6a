/*
 * Hands the detail screen's navigation actions (uninstalling, opening app settings and requesting
 * the overlay permission) to the DetailActivity it was built with, adding no logic of its own.
 */
package com.sm.advancepermission.screen.detail.core;

import com.sm.advancepermission.screen.detail.DetailActivity;

public class DetailNavigator {

    private DetailActivity activity;

    public DetailNavigator(DetailActivity activity) {
        this.activity = activity;
    }

    public DetailActivity getActivity() {
        return activity;
    }

    /**
     * Starts uninstalling the given package.
     */
    void uninstall(String packageName) {
        activity.uninstall(packageName);
    }

    /**
     * Passes the package name through unchanged to the activity.
     */
    void openAppSettings(String packageName) {
        activity.openAppSettings(packageName);
    }

    /**
     * Asks for the overlay permission.
     */
    void requestOverlayPermission() {
        activity.requestOverlayPermission();
    }
}
