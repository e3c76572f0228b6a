/*
 * Builds the screen's controller by fetching the holder and view from their providers and passing
 * both to the module's providePresenter.
 */
package com.sm.advancepermission.screen.permissionRisk.injection;

import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskActivityHolder;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskController;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskView;

import javax.inject.Provider;

public final class PresenterProvider implements dagger.internal.Factory<PermissionRiskController> {
  private final PermissionRiskModule module;

  private final Provider<PermissionRiskActivityHolder> interactorProvider;

  private final Provider<PermissionRiskView> viewProvider;

  public PresenterProvider(PermissionRiskModule module, Provider<PermissionRiskActivityHolder> interactorProvider, Provider<PermissionRiskView> viewProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
  }

  public static dagger.internal.Factory<PermissionRiskController> create(PermissionRiskModule module, Provider<PermissionRiskActivityHolder> interactorProvider, Provider<PermissionRiskView> viewProvider) {
    return new PresenterProvider(module, interactorProvider, viewProvider);
  }

  
  @Override
  public PermissionRiskController get() {
    // The holder is fetched before the view. Each get asks the module again, so a new controller
    // with a new CompositeDisposable results unless the wrapping provider caches, as the
    // component's DoubleCheck does. A null from the module throws a NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(module.providePresenter(interactorProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
