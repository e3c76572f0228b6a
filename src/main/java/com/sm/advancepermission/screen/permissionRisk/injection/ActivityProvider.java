/*
 * Supplies the screen's activity by asking the module for the instance it was built with.
 */
package com.sm.advancepermission.screen.permissionRisk.injection;

import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;

public final class ActivityProvider implements dagger.internal.Factory<PermissionRiskListActivity> {
    private final PermissionRiskModule module;

    public ActivityProvider(PermissionRiskModule module) {
        this.module = module;
    }

    public static dagger.internal.Factory<PermissionRiskListActivity> create(PermissionRiskModule module) {
        return new ActivityProvider(module);
    }

    @Override
    public PermissionRiskListActivity get() {
        // If provideActivity returns null, this throws a NullPointerException with this message
        // instead of passing the null on.
        return dagger.internal.Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
