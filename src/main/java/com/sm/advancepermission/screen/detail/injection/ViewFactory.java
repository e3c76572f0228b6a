/*
 * Produces a DetailScreenView by passing the provided activity to the module's screenView method,
 * which inflates and binds the screen right away. A null result fails with the check's message.
 * The component wraps it in DoubleCheck, so it runs once however many consumers ask.
 */
package com.sm.advancepermission.screen.detail.injection;

import com.sm.advancepermission.screen.detail.DetailActivity;
import com.sm.advancepermission.screen.detail.core.DetailScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewFactory implements Factory<DetailScreenView> {
  private final ScreenModule module;

  private final Provider<DetailActivity> activityProvider;

  public ViewFactory(ScreenModule module, Provider<DetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DetailScreenView get() {
    return Preconditions.checkNotNull(
        module.screenView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailScreenView> create(ScreenModule module,
      Provider<DetailActivity> activityProvider) {
    return new ViewFactory(module, activityProvider);
  }
}
