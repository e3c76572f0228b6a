/*
 * Holds the activity that onCreate passes in and builds the screen's view, navigator and presenter
 * from it. The factory classes call these provide methods, and the component's cached providers
 * ensure each runs at most once per component.
 */
package com.sm.advancepermission.screen.detailbelow23.injection;

import io.reactivex.disposables.CompositeDisposable;

import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;
import com.sm.advancepermission.screen.detailbelow23.core.DetailNavigator;
import com.sm.advancepermission.screen.detailbelow23.core.DetailPresenter;
import com.sm.advancepermission.screen.detailbelow23.core.DetailScreenBelow23View;

public class DetailBelow23Module {

    DetailBelow23Activity activity;

    public DetailBelow23Module(DetailBelow23Activity activity) {
        this.activity = activity;
    }

    DetailBelow23Activity provideActivity() {
        return activity;
    }

    DetailScreenBelow23View provideView(DetailBelow23Activity activity) {
        // A new view on each call; the component's caching is what makes it a single shared
        // instance.
        return new DetailScreenBelow23View(activity);
    }

    DetailPresenter providePresenter(DetailNavigator navigator, DetailScreenBelow23View view) {
        // Each presenter gets its own new CompositeDisposable to hold its click subscriptions.
        CompositeDisposable clickBinder = new CompositeDisposable();

        // The presenter receives the same navigator and view that the factories cached, so it and
        // the activity act on one view.
        return new DetailPresenter(navigator, view, clickBinder);
    }


    /**
     * The navigator wraps the same activity that provideActivity returns.
     */
    DetailNavigator provideNavigator(DetailBelow23Activity activity) {
        return new DetailNavigator(activity);
    }
}
