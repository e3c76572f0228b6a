/*
 * Declares the one injection entry point, which fills in a permission risk activity's members.
 */
package com.sm.advancepermission.screen.permissionRisk.injection;

import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;

public interface PermissionRiskComponent {
    void inject(PermissionRiskListActivity activity);
}
