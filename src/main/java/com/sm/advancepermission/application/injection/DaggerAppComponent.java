package com.sm.advancepermission.application.injection;

import permission.dialog.dependency.Dependency;

import android.content.Context;

import javax.inject.Provider;

/**
 * Wires AppModule and DependencyModule into the provider fields. Neither provider is exposed
 * through AppComponent.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> contextProvider;

    private Provider<Dependency> dependencyProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Creates a builder for the {@link DaggerAppComponent}.
     *
     * @return A new builder
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck memoizes the first Context it returns, so every later get() gives the same
        // instance.
        this.contextProvider = dagger.internal.DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        // This provider is not memoized, so each get() builds a new DependencyImpl.
        this.dependencyProvider = DependencyModule_ProvideFactory.create(builder.dependencyModule);
    }


    public static final class Builder {

        private DependencyModule dependencyModule;
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Returns an instance of {@link AppComponent} built with the parameters provided to this
         * builder.
         *
         * @throws IllegalStateException if any fields that have no default is not set.
         */
        public AppComponent build() {
            // AppModule has no default because it needs a Context, so build() fails fast when it
            // is missing.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // DependencyModule has a no-arg constructor, so one is created when the caller
            // supplied none. This builder has no setter for it.
            if (dependencyModule == null) {
                this.dependencyModule = new DependencyModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Sets the {@link AppModule} used by the component.
         */
        public Builder setAppModule(AppModule appModule) {
            // Rejects null immediately, so build() only ever sees a missing module when the setter
            // was never called.
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
