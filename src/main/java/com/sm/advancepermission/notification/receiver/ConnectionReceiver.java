/*
 * Posts the app's generic notification when a connectivity broadcast arrives while the application
 * reports a connection, then unregisters itself. Broadcasts that arrive while still offline are
 * ignored, so the receiver waits until the network comes back.
 */
package com.sm.advancepermission.notification.receiver;

import app.base.common.util.NotificationUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sm.advancepermission.R;
import com.sm.advancepermission.application.BaseApplication;

public class ConnectionReceiver extends BroadcastReceiver {
    Context context;
    String channelId = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // The cast requires the application object to be a BaseApplication.
        if (((BaseApplication) context.getApplicationContext()).isNetworkConnected()) {
            channelId = context.getPackageName().concat("ANDROID");
            Intent mIntent = NotificationUtils.getLaunchIntent(context);
            String message = context.getResources().getString(R.string.app_name);
            String desc = context.getResources().getString(R.string.notification_description);
            // Each call takes a fresh id from generateId, so the notification does not reuse an id
            // chosen here.
            NotificationUtils.showNotification(context, channelId, ((BaseApplication) context.getApplicationContext()).generateId(), message, desc, mIntent);
            // Unregisters from the application context, the same context NotificationReceiver
            // registers it with, so at most one notification is posted per registration.
            context.getApplicationContext().unregisterReceiver(this);
        }
    }

}
