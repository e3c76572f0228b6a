/*
 * Factory that supplies a Context by asking its AppModule on each get call. It rejects a null
 * result with the injection library's precondition check instead of returning it.
 */
package com.sm.advancepermission.application.injection;

import android.content.Context;

public final class AppModule_ProvideContextFactory implements dagger.internal.Factory<Context> {
    private final AppModule module;

    public AppModule_ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    public static dagger.internal.Factory<Context> create(AppModule module) {
        return new AppModule_ProvideContextFactory(module);
    }

    @Override
    public Context get() {
        Context result = module.provideContext();
        // Throws if provideContext yields null, so get never returns a null Context.
        dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
