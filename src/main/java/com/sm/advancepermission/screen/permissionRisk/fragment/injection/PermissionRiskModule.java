/*
 * Builds the view, router and presenter for one risk fragment from the activity and fragment
 * passed in. The factory classes in this package call these methods directly, and the component's
 * memoization decides how often each runs.
 */
package com.sm.advancepermission.screen.permissionRisk.fragment.injection;

import io.reactivex.disposables.CompositeDisposable;

import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;
import com.sm.advancepermission.screen.permissionRisk.fragment.PermissionRiskFragment;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskFragmentView;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskPresenter;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskRouter;

public class PermissionRiskModule {

    PermissionRiskListActivity activity;
    PermissionRiskFragment fragment;

    public PermissionRiskModule(PermissionRiskListActivity activity, PermissionRiskFragment fragment){
        this.activity = activity;
        this.fragment = fragment;
    }


    /**
     * Receives the router and view that the presenter factory resolved, so the presenter works on
     * the same view the fragment shows.
     */
    PermissionRiskPresenter providePresenter(PermissionRiskRouter router, PermissionRiskFragmentView view) {
        // Each presenter gets its own CompositeDisposable instance.
        CompositeDisposable clickBinder = new CompositeDisposable();
        return new PermissionRiskPresenter(router, view, clickBinder);
    }

    /**
     * Every call creates a new router bound to the activity.
     */
    PermissionRiskRouter provideRouter() {
        return new PermissionRiskRouter(activity);
    }

    PermissionRiskFragmentView provideView() {
        return new PermissionRiskFragmentView(activity, fragment);
    }
}
