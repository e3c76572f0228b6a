/*
 * Holds the Context given at construction and returns it as the injected Context.
 */
package com.sm.advancepermission.application.injection;

import android.content.Context;

public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Context provideContext() {
        return context;
    }
}
