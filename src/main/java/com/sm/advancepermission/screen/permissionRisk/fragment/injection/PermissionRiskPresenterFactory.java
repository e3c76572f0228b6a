/*
 * Dagger factory that produces a PermissionRiskPresenter. It resolves a router and a view from its
 * providers and hands them to PermissionRiskModule.providePresenter.
 */
package com.sm.advancepermission.screen.permissionRisk.fragment.injection;

import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskFragmentView;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskPresenter;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskRouter;

import javax.inject.Provider;

public final class PermissionRiskPresenterFactory implements dagger.internal.Factory<PermissionRiskPresenter> {
    private final PermissionRiskModule module;
    private final Provider<PermissionRiskRouter> routerProvider;
    private final Provider<PermissionRiskFragmentView> viewProvider;

    public PermissionRiskPresenterFactory(PermissionRiskModule module,
                                          Provider<PermissionRiskRouter> routerProvider,
                                          Provider<PermissionRiskFragmentView> viewProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.viewProvider = viewProvider;
    }

    public static dagger.internal.Factory<PermissionRiskPresenter> create(PermissionRiskModule module,
                                                          Provider<PermissionRiskRouter> routerProvider,
                                                          Provider<PermissionRiskFragmentView> viewProvider) {
        return new PermissionRiskPresenterFactory(module, routerProvider, viewProvider);
    }

    @Override
    public PermissionRiskPresenter get() {
        // The router is resolved before the view, since Java evaluates arguments left to right.
        // Behind DoubleCheck, both providers return the component's single instances, and this get
        // itself runs once per component.
        PermissionRiskPresenter result = module.providePresenter(routerProvider.get(), viewProvider.get());
        // A null presenter from the module makes this throw NullPointerException with the given
        // message, so callers never receive null.
        dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
