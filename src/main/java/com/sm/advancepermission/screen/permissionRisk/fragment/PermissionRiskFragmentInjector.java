/*
 * Fills a PermissionRiskFragment's view and presenter fields from two providers.
 * DaggerPermissionRiskComponent passes it memoized providers, so the presenter's view is the
 * fragment's view.
 */
package com.sm.advancepermission.screen.permissionRisk.fragment;

import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskFragmentView;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskPresenter;

import javax.inject.Provider;

public final class PermissionRiskFragmentInjector implements dagger.MembersInjector<PermissionRiskFragment> {
    private final Provider<PermissionRiskFragmentView> viewProvider;
    private final Provider<PermissionRiskPresenter> presenterProvider;

    public PermissionRiskFragmentInjector(Provider<PermissionRiskFragmentView> viewProvider,
                                          Provider<PermissionRiskPresenter> presenterProvider) {
        this.viewProvider = viewProvider;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PermissionRiskFragment> create(Provider<PermissionRiskFragmentView> viewProvider,
                                                       Provider<PermissionRiskPresenter> presenterProvider) {
        return new PermissionRiskFragmentInjector(viewProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PermissionRiskFragment instance) {
        // A null instance is rejected before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The view is fetched before the presenter. With the memoized providers, repeated
        // injections from one component return the same instances.
        instance.view = viewProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
