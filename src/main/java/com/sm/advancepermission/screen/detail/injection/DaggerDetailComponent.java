/*
 * Wires the detail screen's objects from one ScreenModule (activity, screen view, navigator and
 * presenter), then injects the view and presenter into a DetailActivity. Every provider is wrapped
 * in DoubleCheck, so each object is built at most once per component and then shared. As a result
 * the presenter and the activity get the same screen view. The builder must receive both a module
 * and an app component before build.
 */
package com.sm.advancepermission.screen.detail.injection;

import com.sm.advancepermission.application.injection.AppComponent;
import com.sm.advancepermission.screen.detail.DetailActivity;
import com.sm.advancepermission.screen.detail.DetailActivityInjector;
import com.sm.advancepermission.screen.detail.core.DetailNavigator;
import com.sm.advancepermission.screen.detail.core.DetailScreenPresenter;
import com.sm.advancepermission.screen.detail.core.DetailScreenView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDetailComponent implements DetailComponent {
  private Provider<DetailActivity> activityProvider;

  private Provider<DetailScreenView> screenViewProvider;

  private Provider<DetailNavigator> navigatorProvider;

  private Provider<DetailScreenPresenter> presenterProvider;

  private MembersInjector<DetailActivity> activityInjector;

  private DaggerDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters: the activity provider must exist before the view and navigator providers that
    // take it, and those before the presenter's.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.module));

    this.screenViewProvider = DoubleCheck.provider(ViewFactory.create(builder.module, activityProvider));

    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(builder.module, activityProvider));

    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.module, navigatorProvider, screenViewProvider));

    // Shares screenViewProvider with the presenter's factory, so injection hands the activity the
    // cached view instance.
    this.activityInjector = DetailActivityInjector.create(screenViewProvider, presenterProvider);
  }

  @Override
  public void inject(DetailActivity activity) {
    // Each call injects the given activity; objects already built are reused, not rebuilt.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ScreenModule module;

    private AppComponent appComponent;

    private Builder() {}

    public DetailComponent build() {
      // Either missing piece throws IllegalStateException naming its class; the setters themselves
      // reject null.
      if (module == null) {
        throw new IllegalStateException(ScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailComponent(this);
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
