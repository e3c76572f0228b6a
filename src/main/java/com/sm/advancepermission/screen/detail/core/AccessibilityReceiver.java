/*
 * Listens for a broadcast and calls onStart on the presenter's view only when the
 * "ACCESSIBILITY_WORKED" extra is present and true; a missing or false extra does nothing.
 */
package com.sm.advancepermission.screen.detail.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AccessibilityReceiver extends BroadcastReceiver {

    final DetailScreenPresenter presenter;

    AccessibilityReceiver(DetailScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onReceive(final Context context, final Intent intent) {
        if (intent.hasExtra("ACCESSIBILITY_WORKED")) {
            if (intent.getBooleanExtra("ACCESSIBILITY_WORKED", false)) {
                presenter.view.onStart();
            }
        }
    }
}
