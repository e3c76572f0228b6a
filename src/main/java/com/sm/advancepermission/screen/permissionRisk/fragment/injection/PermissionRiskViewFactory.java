/*
 * Dagger factory that hands out a PermissionRiskFragmentView by calling
 * PermissionRiskModule.provideView on every get.
 */
package com.sm.advancepermission.screen.permissionRisk.fragment.injection;

import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskFragmentView;

public final class PermissionRiskViewFactory implements dagger.internal.Factory<PermissionRiskFragmentView> {
    private final PermissionRiskModule module;

    public PermissionRiskViewFactory(PermissionRiskModule module) {
        this.module = module;
    }

    public static dagger.internal.Factory<PermissionRiskFragmentView> create(PermissionRiskModule module) {
        return new PermissionRiskViewFactory(module);
    }

    @Override
    public PermissionRiskFragmentView get() {
        // The component wraps this factory in DoubleCheck, so the module builds one view per
        // component, shared by the fragment and its presenter.
        PermissionRiskFragmentView result = module.provideView();
        dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
