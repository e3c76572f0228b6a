/*
 * Assembles the providers for one risk fragment from a PermissionRiskModule and hands them to the
 * members injector that inject uses. Builder collects the module and the app component, and build
 * will not create the component until both are set.
 */
package com.sm.advancepermission.screen.permissionRisk.fragment.injection;

import com.sm.advancepermission.application.injection.AppComponent;
import com.sm.advancepermission.screen.permissionRisk.fragment.PermissionRiskFragment;
import com.sm.advancepermission.screen.permissionRisk.fragment.PermissionRiskFragmentInjector;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskFragmentView;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskPresenter;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskRouter;

import javax.inject.Provider;

/**
 * Component for one risk fragment. Every provider is wrapped by DoubleCheck.provider, and the presenter
 * factory receives those wrapped view and router providers.
 */
public final class DaggerPermissionRiskComponent implements PermissionRiskComponent {
  private Provider<PermissionRiskFragmentView> viewProvider;

  private Provider<PermissionRiskRouter> routerProvider;

  private Provider<PermissionRiskPresenter> presenterProvider;

  private dagger.MembersInjector<PermissionRiskFragment> fragmentInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerPermissionRiskComponent(Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value each provider returns, so one component yields a single
    // view and a single router however often they are requested.
    this.viewProvider = dagger.internal.DoubleCheck.provider(PermissionRiskViewFactory.create(builder.module));

    this.routerProvider = dagger.internal.DoubleCheck.provider(PermissionRiskRouterFactory.create(builder.module));

    // This is created after the view and router providers because the factory takes them, so the
    // presenter holds the same view instance that the fragment gets.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(
        PermissionRiskPresenterFactory.create(builder.module, routerProvider, viewProvider));

    // The injector gets the wrapped view and presenter providers, so repeated inject calls on one
    // component reuse the same instances.
    this.fragmentInjector = PermissionRiskFragmentInjector.create(viewProvider, presenterProvider);
  }

  @Override
  public void inject(PermissionRiskFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PermissionRiskModule module;

    private AppComponent applicationComponent;

    private Builder() {}

    public PermissionRiskComponent build() {
      // Both pieces are required; a missing one makes build throw an IllegalStateException naming
      // the missing type. The setters already reject null through checkNotNull.
      if (module == null) {
        throw new IllegalStateException(PermissionRiskModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPermissionRiskComponent(this);
    }

    public Builder setModule(PermissionRiskModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder setApplicationComponent(AppComponent applicationComponent) {
      dagger.internal.Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
