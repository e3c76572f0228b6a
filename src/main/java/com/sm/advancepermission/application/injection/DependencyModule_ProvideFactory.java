/*
 * Factory that produces a Dependency by calling its DependencyModule on every get. Because it
 * keeps nothing between calls, each call yields a new instance whenever the module creates one.
 */
package com.sm.advancepermission.application.injection;

import permission.dialog.dependency.Dependency;

public final class DependencyModule_ProvideFactory implements dagger.internal.Factory<Dependency> {
    private final DependencyModule module;

    public DependencyModule_ProvideFactory(DependencyModule module) {
        this.module = module;
    }

    public static dagger.internal.Factory<Dependency> create(DependencyModule module) {
        return new DependencyModule_ProvideFactory(module);
    }

    @Override
    public Dependency get() {
        Dependency result = module.provideDependency();
        // A null from the module raises an error here instead of reaching the caller.
        dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
