package com.sm.advancepermission.screen.permissionRisk.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.sm.advancepermission.R;

/**
 * Maps view clicks to activity actions. The subscription only exists after bind is called.
 */
public class PermissionRiskController {
    private PermissionRiskActivityHolder holder;
    private PermissionRiskView view;
    private CompositeDisposable host;
    public PermissionRiskController(
            PermissionRiskActivityHolder holder,
            PermissionRiskView view,
            CompositeDisposable host
    ) {
        this.holder = holder;
        this.view = view;
        this.host = host;
    }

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
        // The subscription is handed to host, which holds it from here on.
        host.add(createBackBinding());
    }
}
