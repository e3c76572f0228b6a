/*
 * Builds the DetailScreenPresenter by pulling a navigator and a screen view from their providers
 * and handing both to the module's presenter method. A null result fails with the check's message.
 * Because the component wraps those providers in DoubleCheck, the view passed here is the same
 * instance injected into the activity.
 */
package com.sm.advancepermission.screen.detail.injection;

import com.sm.advancepermission.screen.detail.core.DetailNavigator;
import com.sm.advancepermission.screen.detail.core.DetailScreenPresenter;
import com.sm.advancepermission.screen.detail.core.DetailScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<DetailScreenPresenter> {
  private final ScreenModule module;

  private final Provider<DetailNavigator> navigatorProvider;

  private final Provider<DetailScreenView> viewProvider;

  public PresenterFactory(ScreenModule module, Provider<DetailNavigator> navigatorProvider,
      Provider<DetailScreenView> viewProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DetailScreenPresenter get() {
    // Arguments are evaluated left to right, so the navigator, and through it the activity, is
    // obtained before the view.
    return Preconditions.checkNotNull(
        module.presenter(navigatorProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailScreenPresenter> create(ScreenModule module,
      Provider<DetailNavigator> navigatorProvider, Provider<DetailScreenView> viewProvider) {
    return new PresenterFactory(module, navigatorProvider, viewProvider);
  }
}
