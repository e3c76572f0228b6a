/*
 * Builds the object graph of the detail screen from DetailBelow23Module and injects it into the
 * activity. The Builder collects the module and the application component, and build() refuses to
 * proceed without either. initialize() then chains the factories into cached providers. Because
 * each provider is wrapped by DoubleCheck, a component creates at most one activity reference,
 * view, navigator and presenter, and all of them share it.
 */
package com.sm.advancepermission.screen.detailbelow23.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.MembersInjector;

import com.sm.advancepermission.application.injection.AppComponent;
import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;
import com.sm.advancepermission.screen.detailbelow23.DetailBelow23MembersInjector;
import com.sm.advancepermission.screen.detailbelow23.core.DetailNavigator;
import com.sm.advancepermission.screen.detailbelow23.core.DetailPresenter;
import com.sm.advancepermission.screen.detailbelow23.core.DetailScreenBelow23View;

import javax.inject.Provider;

public final class DaggerDetailBelow23Component implements DetailBelow23Component {
    private Provider<DetailBelow23Activity> activityProvider;
    private Provider<DetailScreenBelow23View> viewProvider;
    private Provider<DetailNavigator> navigatorProvider;
    private Provider<DetailPresenter> presenterProvider;
    private MembersInjector<DetailBelow23Activity> membersInjector;

    private DaggerDetailBelow23Component(Builder builder) {

        // All providers exist before the constructor returns, so inject can be called right after
        // build().
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider depends on the ones before it: the activity comes first,
     * the view and navigator use it, and the presenter uses both. Each is wrapped by DoubleCheck.provider.
     */
    private void initialize(final Builder builder) {
        this.activityProvider = DoubleCheck.provider(DetailBelow23ActivityFactory.create(builder.module));
        this.viewProvider = DoubleCheck.provider(DetailBelow23ViewFactory.create(builder.module, activityProvider));
        this.navigatorProvider = DoubleCheck.provider(DetailBelow23NavigatorFactory.create(builder.module, activityProvider));
        this.presenterProvider = DoubleCheck.provider(DetailBelow23PresenterFactory.create(builder.module, navigatorProvider, viewProvider));
        this.membersInjector = DetailBelow23MembersInjector.create(viewProvider, presenterProvider);
    }

    @Override
    public void inject(DetailBelow23Activity activity) {
        // Delegates to DetailBelow23MembersInjector, which throws NullPointerException for a null
        // activity.
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private DetailBelow23Module module;
        private AppComponent applicationComponent;

        private Builder() {
        }

        public DetailBelow23Component build() {
            // Both checks run at build time, so a missing setter fails before any provider is
            // created.
            if (module == null) {
                throw new IllegalStateException(DetailBelow23Module.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDetailBelow23Component(this);
        }

        public Builder setModule(DetailBelow23Module module) {
            // checkNotNull throws NullPointerException, so passing null fails here and not later
            // in build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setApplicationComponent(AppComponent appComponent) {
            this.applicationComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
