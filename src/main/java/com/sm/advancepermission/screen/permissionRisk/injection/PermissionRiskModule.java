/*
 * Keeps the activity the screen was opened with and builds each screen object from its parts: the
 * view and holder from the activity, and the controller from the holder and view. The component's
 * providers call these methods, and none of them caches its result.
 */
package com.sm.advancepermission.screen.permissionRisk.injection;

import io.reactivex.disposables.CompositeDisposable;

import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskActivityHolder;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskController;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionRiskView;

public class PermissionRiskModule {

    /**
     * Set once in the constructor and returned unchanged by provideActivity.
     */
    PermissionRiskListActivity activity;

    public PermissionRiskModule (PermissionRiskListActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call creates a new CompositeDisposable for the controller.
     */
    PermissionRiskController providePresenter(
            PermissionRiskActivityHolder interactor,
            PermissionRiskView view) {
        CompositeDisposable clickBinder = new CompositeDisposable();
        return new PermissionRiskController(interactor, view,clickBinder);
    }

    PermissionRiskView provideView(PermissionRiskListActivity activity) {
        return new PermissionRiskView(activity);
    }

    PermissionRiskListActivity provideActivity() {
        return activity;
    }

    PermissionRiskActivityHolder provideInteractor(PermissionRiskListActivity activity) {
        return new PermissionRiskActivityHolder(activity);
    }
}
