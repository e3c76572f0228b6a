/*
 * Wires the object graph for the permission risk screen. The builder requires a module and an
 * application component. initialize chains the providers so that the activity feeds the view and
 * the interactor, and both of those feed the presenter. inject hands the view and presenter to the
 * activity through the members injector. Each provider is wrapped in DoubleCheck, so one component
 * yields at most one instance of each, and the activity and presenter share the same view.
 */
package com.sm.advancepermission.screen.permissionRisk.injection;

import com.sm.advancepermission.application.injection.AppComponent;
import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;
import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivityMembersInjector;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskActivityHolder;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskController;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskView;

import javax.inject.Provider;

public final class DaggerPermissionRiskComponent implements PermissionRiskComponent {
  private Provider<PermissionRiskListActivity> activityProvider;

  private Provider<PermissionRiskView> viewProvider;

  private Provider<PermissionRiskActivityHolder> interactorProvider;

  private Provider<PermissionRiskController> presenterProvider;

  private dagger.MembersInjector<PermissionRiskListActivity> membersInjector;

  private DaggerPermissionRiskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: each line uses providers made on earlier lines, so the activity comes
    // first and the presenter comes after the view and the interactor.
    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.module));
    this.viewProvider = dagger.internal.DoubleCheck.provider(ViewProvider.create(builder.module, activityProvider));
    this.interactorProvider = dagger.internal.DoubleCheck.provider(InteractorProvider.create(builder.module, activityProvider));
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(PresenterProvider.create(builder.module, interactorProvider, viewProvider));
    this.membersInjector =
        PermissionRiskListActivityMembersInjector.create(viewProvider, presenterProvider);
  }

  @Override
  public void inject(PermissionRiskListActivity activity) {
    membersInjector.injectMembers(activity);
  }

  /**
   * build checks that both dependencies are set and throws an IllegalStateException naming the
   * missing one; each setter rejects null right away.
   */
  public static final class Builder {
    private PermissionRiskModule module;

    private AppComponent applicationComponent;

    private Builder() {}

    public PermissionRiskComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            PermissionRiskModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPermissionRiskComponent(this);
    }

    public Builder module(PermissionRiskModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
