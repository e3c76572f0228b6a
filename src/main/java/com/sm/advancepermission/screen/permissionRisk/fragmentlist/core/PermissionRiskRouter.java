/*
 * Passes requests from the presenter and the scan handler to the hosting
 * PermissionRiskListActivity: opening an app's detail, exposing the activity and reloading
 * permissions.
 */
package com.sm.advancepermission.screen.permissionRisk.fragmentlist.core;

import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;

public class PermissionRiskRouter {
    private PermissionRiskListActivity activity;

    public PermissionRiskRouter(PermissionRiskListActivity activity) {
        this.activity = activity;
    }

    void openDetail(String packageName) {
        activity.openDetail(packageName);
    }

    public PermissionRiskListActivity getActivity() {
        return activity;
    }

    void reload() {
        activity.loadPermissions();
    }

}
