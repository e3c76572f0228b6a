/*
 * Fills the activity's injected view and presenter fields from two providers; the component keeps
 * one of these and calls injectMembers from its inject method.
 */
package com.sm.advancepermission.screen.permissionRisk;

import dagger.MembersInjector;

import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskController;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskView;

import javax.inject.Provider;

public final class PermissionRiskListActivityMembersInjector implements MembersInjector<PermissionRiskListActivity> {
  private final Provider<PermissionRiskView> viewProvider;

  private final Provider<PermissionRiskController> presenterProvider;

  public PermissionRiskListActivityMembersInjector(Provider<PermissionRiskView> viewProvider, Provider<PermissionRiskController> presenterProvider) {    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PermissionRiskListActivity> create(Provider<PermissionRiskView> viewProvider, Provider<PermissionRiskController> presenterProvider) {
      return new PermissionRiskListActivityMembersInjector(viewProvider, presenterProvider);
  }

  
  @Override
  public void injectMembers(PermissionRiskListActivity instance) {
    // A null activity fails at once with a NullPointerException, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view is fetched first; when the providers cache, as the component's do, the presenter
    // then receives this same view instance.
    instance.view = viewProvider.get();
    instance.presenter = presenterProvider.get();
  }

}
