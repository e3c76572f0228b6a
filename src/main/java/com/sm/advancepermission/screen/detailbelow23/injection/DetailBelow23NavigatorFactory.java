package com.sm.advancepermission.screen.detailbelow23.injection;

import b.a.b_2;
import b.a.c_2;

import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;
import com.sm.advancepermission.screen.detailbelow23.core.DetailNavigator;

import javax.inject.Provider;

/**
 * Builds a navigator for the activity from activityProvider, and rejects a null result.
 */
public final class DetailBelow23NavigatorFactory implements b_2<DetailNavigator> {
    private final DetailBelow23Module module;
    private final Provider<DetailBelow23Activity> activityProvider;

    public DetailBelow23NavigatorFactory(DetailBelow23Module module, Provider<DetailBelow23Activity> activityProvider) {

        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static b_2<DetailNavigator> create(DetailBelow23Module module, Provider<DetailBelow23Activity> activityProvider) {
        return new DetailBelow23NavigatorFactory(module, activityProvider);
    }

    @Override
    public DetailNavigator get() {
        DetailNavigator instance = module.provideNavigator(activityProvider.get());
        c_2.a(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
