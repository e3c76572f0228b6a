/*
 * Forwards debounced clicks on the back icon to PermissionRiskView.onViewClicked.
 * DebouncingOnClickListener drops a click that arrives while an earlier one is still being
 * debounced.
 */
package com.sm.advancepermission.screen.permissionRisk.core;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {

    final PermissionRiskView_ViewBinding binding;
    final PermissionRiskView view;

    ViewClickListener(PermissionRiskView_ViewBinding binding, PermissionRiskView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onViewClicked(v);
    }
}
