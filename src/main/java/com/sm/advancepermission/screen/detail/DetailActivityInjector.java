/*
 * Dagger members injector for DetailActivity that assigns its two @Inject fields, screenView and
 * presenter, from the providers given at construction. create is a static factory that does the
 * same as the constructor. injectMembers rejects a null activity and otherwise fills both fields
 * in one call.
 */
package com.sm.advancepermission.screen.detail;

import dagger.MembersInjector;

import com.sm.advancepermission.screen.detail.core.DetailScreenPresenter;
import com.sm.advancepermission.screen.detail.core.DetailScreenView;

import javax.inject.Provider;

public final class DetailActivityInjector implements MembersInjector<DetailActivity> {
    private final Provider<DetailScreenView> screenViewProvider;
    private final Provider<DetailScreenPresenter> presenterProvider;

    public DetailActivityInjector(
            Provider<DetailScreenView> screenViewProvider,
            Provider<DetailScreenPresenter> presenterProvider) {
        this.screenViewProvider = screenViewProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DetailActivity> create(
            Provider<DetailScreenView> screenViewProvider,
            Provider<DetailScreenPresenter> presenterProvider) {
        return new DetailActivityInjector(screenViewProvider, presenterProvider);
    }

    @Override
    public void injectMembers(DetailActivity instance) {
        // A null target fails fast with a descriptive NullPointerException instead of failing at
        // the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each injection asks the providers again, so whether activities share an instance depends
        // on the providers' scope.
        instance.screenView = screenViewProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
