/*
 * Supplies the screen module's DetailActivity on request and fails with the null-check message if
 * the module holds null; create is a static form of the constructor.
 */
package com.sm.advancepermission.screen.detail.injection;

import com.sm.advancepermission.screen.detail.DetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<DetailActivity> {
  private final ScreenModule module;

  public ActivityFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public DetailActivity get() {
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailActivity> create(ScreenModule module) {
    return new ActivityFactory(module);
  }
}
