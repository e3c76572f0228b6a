/*
 * Turns back-icon clicks from PermissionRiskView into the activity's back navigation. bind
 * subscribes to the view's click stream and stores the subscription in the shared
 * CompositeDisposable.
 */
package com.sm.advancepermission.screen.permissionRisk.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.sm.advancepermission.R;

public class PermissionRiskController {
    private PermissionRiskActivityHolder holder;
    private PermissionRiskView view;
    private CompositeDisposable subscriptions;
    public PermissionRiskController(
            PermissionRiskActivityHolder holder,
            PermissionRiskView view,
            CompositeDisposable subscriptions
    ) {
        this.holder = holder;
        this.view = view;
        this.subscriptions = subscriptions;
    }

    /**
     * Only the ivBack id acts; any other id falls through the switch. Calling bind twice adds a
     * second subscription, so one click would call onBackPressed twice.
     */
    private Disposable createBackBinding() {
        return view.getClickRelay().subscribe(integer -> {
            switch (integer) {
                case R.id.ivBack:
                    holder.getActivity().onBackPressed();
                    break;
            }
        });

    }

    public void bind() {
        // The subscription is handed to subscriptions, which holds it from here on.
        subscriptions.add(createBackBinding());
    }
}
