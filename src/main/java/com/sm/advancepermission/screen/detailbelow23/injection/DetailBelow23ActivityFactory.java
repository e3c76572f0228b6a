/*
 * Supplies the activity held by DetailBelow23Module to the component. The component wraps this
 * factory in DoubleCheck, so the view and navigator factories both receive this one activity.
 */
package com.sm.advancepermission.screen.detailbelow23.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;

/**
 * Returns the module's activity and rejects null through Preconditions.checkNotNull.
 */
public final class DetailBelow23ActivityFactory implements Factory<DetailBelow23Activity> {
    private final DetailBelow23Module module;

    public DetailBelow23ActivityFactory(DetailBelow23Module module) {

        this.module = module;
    }

    public static Factory<DetailBelow23Activity> create(DetailBelow23Module module) {
        return new DetailBelow23ActivityFactory(module);
    }

    @Override
    public DetailBelow23Activity get() {
        // Returns the activity given to the module's constructor, with no new object created.
        DetailBelow23Activity instance = module.provideActivity();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
