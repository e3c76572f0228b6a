/*
 * Wraps one PermissionRiskListActivity, set once at construction, so the controller can reach it
 * through getActivity.
 */
package com.sm.advancepermission.screen.permissionRisk.core;

import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;

public class PermissionRiskActivityHolder {
    private PermissionRiskListActivity activity;

    public PermissionRiskActivityHolder(PermissionRiskListActivity activity) {
        this.activity = activity;
    }

    public PermissionRiskListActivity getActivity() {
        return activity;
    }
}
