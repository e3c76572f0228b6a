/*
 * Produces a DetailNavigator by taking the activity from its provider and passing it to the
 * module's navigator method, which builds a new navigator on each call. A null result fails with
 * the check's message. DaggerDetailComponent wraps this factory in DoubleCheck, so it runs once
 * per component.
 */
package com.sm.advancepermission.screen.detail.injection;

import com.sm.advancepermission.screen.detail.DetailActivity;
import com.sm.advancepermission.screen.detail.core.DetailNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorFactory implements Factory<DetailNavigator> {
  private final ScreenModule module;

  private final Provider<DetailActivity> activityProvider;

  public NavigatorFactory(ScreenModule module, Provider<DetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DetailNavigator get() {
    return Preconditions.checkNotNull(
        module.navigator(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailNavigator> create(ScreenModule module,
      Provider<DetailActivity> activityProvider) {
    return new NavigatorFactory(module, activityProvider);
  }
}
