package com.sm.advancepermission.screen.permissionRisk.a;

import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;

/**
 * Supplies the module's activity and passes the message text for a null result along with it.
 */
public final class ActivityProvider implements b.a.b_2<PermissionRiskListActivity> {
    private final PermissionRiskModule module;

    public ActivityProvider(PermissionRiskModule module) {
        this.module = module;
    }

    public static b.a.b_2<PermissionRiskListActivity> create(PermissionRiskModule module) {
        return new ActivityProvider(module);
    }

    @Override
    public PermissionRiskListActivity get() {
        return b.a.c_2.a(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
