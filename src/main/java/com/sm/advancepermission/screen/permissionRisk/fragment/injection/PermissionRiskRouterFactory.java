/*
 * Dagger factory that hands out a PermissionRiskRouter by calling
 * PermissionRiskModule.provideRouter on every get.
 */
package com.sm.advancepermission.screen.permissionRisk.fragment.injection;

import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskRouter;

public final class PermissionRiskRouterFactory implements dagger.internal.Factory<PermissionRiskRouter> {
    private final PermissionRiskModule module;

    public PermissionRiskRouterFactory(PermissionRiskModule module) {
        this.module = module;
    }

    public static dagger.internal.Factory<PermissionRiskRouter> create(PermissionRiskModule module) {
        return new PermissionRiskRouterFactory(module);
    }

    @Override
    public PermissionRiskRouter get() {
        // The component wraps this factory in DoubleCheck, so provideRouter runs once per
        // component.
        PermissionRiskRouter result = module.provideRouter();
        // A null router throws NullPointerException here instead of reaching the presenter.
        dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
