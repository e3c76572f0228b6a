package com.sm.advancepermission.screen.detailbelow23.injection;

import b.a.b_2;
import b.a.c_2;

import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;

/**
 * Returns the module's activity and rejects null through c_2.a.
 */
public final class DetailBelow23ActivityFactory implements b_2<DetailBelow23Activity> {
    private final DetailBelow23Module module;

    public DetailBelow23ActivityFactory(DetailBelow23Module module) {

        this.module = module;
    }

    public static b_2<DetailBelow23Activity> create(DetailBelow23Module module) {
        return new DetailBelow23ActivityFactory(module);
    }

    @Override
    public DetailBelow23Activity get() {
        DetailBelow23Activity instance = module.provideActivity();
        c_2.a(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
