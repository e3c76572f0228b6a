/*
 * Builds the screen's DetailNavigator from the cached activity through
 * DetailBelow23Module.provideNavigator. The component wraps it in DoubleCheck, and the presenter
 * factory receives that cached navigator.
 */
package com.sm.advancepermission.screen.detailbelow23.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;
import com.sm.advancepermission.screen.detailbelow23.core.DetailNavigator;

import javax.inject.Provider;

public final class DetailBelow23NavigatorFactory implements Factory<DetailNavigator> {
    private final DetailBelow23Module module;
    private final Provider<DetailBelow23Activity> activityProvider;

    public DetailBelow23NavigatorFactory(DetailBelow23Module module, Provider<DetailBelow23Activity> activityProvider) {

        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static Factory<DetailNavigator> create(DetailBelow23Module module, Provider<DetailBelow23Activity> activityProvider) {
        return new DetailBelow23NavigatorFactory(module, activityProvider);
    }

    @Override
    public DetailNavigator get() {
        // Fetches the activity from its provider on each get, so a cached provider yields the
        // module's one activity.
        DetailNavigator instance = module.provideNavigator(activityProvider.get());
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
