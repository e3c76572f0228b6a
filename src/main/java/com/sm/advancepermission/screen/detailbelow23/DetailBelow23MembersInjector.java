/*
 * Fills DetailBelow23Activity's view and presenter fields from two providers.
 * DaggerDetailBelow23Component passes it its DoubleCheck-wrapped providers, so the activity
 * receives the same view instance that the presenter was built with.
 */
package com.sm.advancepermission.screen.detailbelow23;

import dagger.MembersInjector;

import com.sm.advancepermission.screen.detailbelow23.core.DetailPresenter;
import com.sm.advancepermission.screen.detailbelow23.core.DetailScreenBelow23View;

import javax.inject.Provider;

public final class DetailBelow23MembersInjector implements MembersInjector<DetailBelow23Activity> {
    private final Provider<DetailScreenBelow23View> viewProvider;
    private final Provider<DetailPresenter> presenterProvider;

    public DetailBelow23MembersInjector(Provider<DetailScreenBelow23View> viewProvider, Provider<DetailPresenter> presenterProvider) {

        this.viewProvider = viewProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DetailBelow23Activity> create(Provider<DetailScreenBelow23View> viewProvider, Provider<DetailPresenter> presenterProvider) {
        return new DetailBelow23MembersInjector(viewProvider, presenterProvider);
    }

    @Override
    public void injectMembers(DetailBelow23Activity instance) {
        // Rejects a null target at once rather than failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // View first, then presenter; with cached providers the presenter's view is this same
            // instance.
            instance.view = viewProvider.get();
            instance.presenter = presenterProvider.get();
        }
    }
}
