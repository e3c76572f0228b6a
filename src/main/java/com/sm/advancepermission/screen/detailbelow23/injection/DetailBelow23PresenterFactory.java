/*
 * Builds the screen's DetailPresenter by asking the navigator and view providers and passing both
 * to DetailBelow23Module.providePresenter. Since those providers are cached, the presenter shares
 * its view with the activity's injected field. The component caches this factory too, so one
 * component creates only one presenter.
 */
package com.sm.advancepermission.screen.detailbelow23.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.sm.advancepermission.screen.detailbelow23.core.DetailNavigator;
import com.sm.advancepermission.screen.detailbelow23.core.DetailPresenter;
import com.sm.advancepermission.screen.detailbelow23.core.DetailScreenBelow23View;

import javax.inject.Provider;

public final class DetailBelow23PresenterFactory implements Factory<DetailPresenter> {
    private final DetailBelow23Module module;
    private final Provider<DetailNavigator> navigatorProvider;
    private final Provider<DetailScreenBelow23View> viewProvider;

    public DetailBelow23PresenterFactory(DetailBelow23Module module, Provider<DetailNavigator> navigatorProvider, Provider<DetailScreenBelow23View> viewProvider) {

        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.viewProvider = viewProvider;
    }

    public static Factory<DetailPresenter> create(DetailBelow23Module module, Provider<DetailNavigator> navigatorProvider, Provider<DetailScreenBelow23View> viewProvider) {
        return new DetailBelow23PresenterFactory(module, navigatorProvider, viewProvider);
    }

    @Override
    public DetailPresenter get() {
        // Navigator is requested before view; each comes from its own cached provider, so order
        // does not change which instances are used.
        DetailPresenter instance = module.providePresenter(navigatorProvider.get(), viewProvider.get());
        // A null presenter from the module throws NullPointerException here, and injection then
        // fails.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
