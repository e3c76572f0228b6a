package com.sm.advancepermission.screen.permissionRisk.core;

import c.a.a.a_2;
import c.a.a.b_2;

import com.sm.advancepermission.R;

/**
 * Maps view clicks to activity actions. The subscription only exists after bind is called.
 */
public class PermissionRiskController {
    private PermissionRiskActivityHolder holder;
    private PermissionRiskView view;
    private a_2 host;
    public PermissionRiskController(
            PermissionRiskActivityHolder holder,
            PermissionRiskView view,
            a_2 host
    ) {
        this.holder = holder;
        this.view = view;
        this.host = host;
    }

    private b_2 createBackBinding() {
        return view.getClickRelay().a(integer -> {
            switch (integer) {
                case R.id.ivBack:
                    holder.getActivity().onBackPressed();
                    break;
            }
        });

    }

    public void bind() {
        // The subscription is handed to host, which holds it from here on.
        host.a(createBackBinding());
    }
}
