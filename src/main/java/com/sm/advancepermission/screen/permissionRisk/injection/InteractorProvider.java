/*
 * Creates the screen's PermissionRiskActivityHolder by passing the activity from the activity
 * provider to the module's provideInteractor.
 */
package com.sm.advancepermission.screen.permissionRisk.injection;

import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskActivityHolder;

import javax.inject.Provider;

public final class InteractorProvider implements dagger.internal.Factory<PermissionRiskActivityHolder> {
    private final PermissionRiskModule module;

    private final Provider<PermissionRiskListActivity> activityProvider;

    public InteractorProvider(PermissionRiskModule module, Provider<PermissionRiskListActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static dagger.internal.Factory<PermissionRiskActivityHolder> create(PermissionRiskModule module, Provider<PermissionRiskListActivity> activityProvider) {
        return new InteractorProvider(module, activityProvider);
    }

    @Override
    public PermissionRiskActivityHolder get() {
        // The activity is fetched on every get, and any caching comes from the provider wrapped
        // around this one, such as the component's DoubleCheck. A null result from the module
        // throws a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.provideInteractor(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
