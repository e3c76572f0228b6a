/*
 * Builds the screen's DetailScreenBelow23View from the cached activity through
 * DetailBelow23Module.provideView. The component caches its result, so the presenter and the
 * activity's injected field hold one view.
 */
package com.sm.advancepermission.screen.detailbelow23.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;
import com.sm.advancepermission.screen.detailbelow23.core.DetailScreenBelow23View;

import javax.inject.Provider;

public final class DetailBelow23ViewFactory implements Factory<DetailScreenBelow23View> {
    private final DetailBelow23Module module;
    private final Provider<DetailBelow23Activity> activityProvider;

    public DetailBelow23ViewFactory(DetailBelow23Module module, Provider<DetailBelow23Activity> activityProvider) {

        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static Factory<DetailScreenBelow23View> create(DetailBelow23Module module, Provider<DetailBelow23Activity> activityProvider) {
        return new DetailBelow23ViewFactory(module, activityProvider);
    }

    @Override
    public DetailScreenBelow23View get() {
        // Each call builds a new view; only the DoubleCheck wrapper around this factory keeps it
        // to one.
        DetailScreenBelow23View instance = module.provideView(activityProvider.get());
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
