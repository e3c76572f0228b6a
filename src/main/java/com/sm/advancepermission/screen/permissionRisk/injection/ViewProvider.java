/*
 * Builds the screen's PermissionRiskView by passing the activity from the activity provider to the
 * module's provideView.
 */
package com.sm.advancepermission.screen.permissionRisk.injection;

import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskView;

import javax.inject.Provider;

public final class ViewProvider implements dagger.internal.Factory<PermissionRiskView> {
  private final PermissionRiskModule module;

  private final Provider<PermissionRiskListActivity> activityProvider;

  public ViewProvider(PermissionRiskModule module, Provider<PermissionRiskListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static dagger.internal.Factory<PermissionRiskView> create(PermissionRiskModule module, Provider<PermissionRiskListActivity> activityProvider) {return new ViewProvider(module, activityProvider);}

  
  @Override
  public PermissionRiskView get() {
    // On its own, each get makes a new view; the component wraps this provider in DoubleCheck, so
    // the activity and the controller share one view. A null from the module throws a
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
