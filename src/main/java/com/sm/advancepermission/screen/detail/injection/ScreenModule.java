/*
 * Holds the DetailActivity for one detail screen and builds the objects around it: a navigator and
 * a view that wrap that activity, and a presenter joining navigator, view and a fresh
 * CompositeDisposable. Each method constructs a new object per call; sharing comes from the
 * component that calls them.
 */
package com.sm.advancepermission.screen.detail.injection;

import com.sm.advancepermission.screen.detail.DetailActivity;
import com.sm.advancepermission.screen.detail.core.DetailNavigator;
import com.sm.advancepermission.screen.detail.core.DetailScreenPresenter;
import com.sm.advancepermission.screen.detail.core.DetailScreenView;

import io.reactivex.disposables.CompositeDisposable;

public class ScreenModule {

    DetailActivity activity;

    public ScreenModule(DetailActivity activity) {
        this.activity = activity;
    }

    DetailActivity getActivity() {
        return activity;
    }

    DetailNavigator navigator(DetailActivity activity) {
        return new DetailNavigator(activity);
    }

    /**
     * Each call builds a new CompositeDisposable click binder; DoubleCheck in the component makes sure this runs
     * only once.
     */
    DetailScreenPresenter presenter(DetailNavigator navigator, DetailScreenView screenView) {
        final CompositeDisposable clickBinder = new CompositeDisposable();
        return new DetailScreenPresenter(navigator, screenView, clickBinder);
    }

    /**
     * Building the view inflates and binds the layout and reads the activity's intent at once.
     */
    DetailScreenView screenView(DetailActivity activity) {
        return new DetailScreenView(activity);
    }
}
