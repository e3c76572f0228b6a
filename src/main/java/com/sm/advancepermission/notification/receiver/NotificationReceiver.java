/*
 * Posts the app's generic notification on the "ANDROID" channel when a broadcast arrives and the
 * network is connected. When offline, it registers a ConnectionReceiver for connectivity and Wi-Fi
 * state changes so that the notification appears once the network returns. The connectionReceiver
 * field tracks that pending receiver, and it is cleared once a notification is posted directly.
 */
package com.sm.advancepermission.notification.receiver;

import app.base.common.util.NotificationUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sm.advancepermission.R;
import com.sm.advancepermission.application.BaseApplication;

public class NotificationReceiver extends BroadcastReceiver {
    String channelId = null;
    /**
     * Holds the ConnectionReceiver registered while offline; it is null when none is pending from
     * this instance.
     */
    public ConnectionReceiver connectionReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (((BaseApplication) context.getApplicationContext()).isNetworkConnected()) {
            channelId = context.getPackageName().concat("ANDROID");
            Intent mIntent = NotificationUtils.getLaunchIntent(context);
            String message = context.getResources().getString(R.string.app_name);
            String desc = context.getResources().getString(R.string.notification_description);
            NotificationUtils.showNotification(context, channelId, ((BaseApplication) context.getApplicationContext()).generateId(), message, desc, mIntent);
            // Drops a pending ConnectionReceiver because the notification has just been posted,
            // which keeps the network change from posting a second one.
            if (connectionReceiver != null) {
                context.unregisterReceiver(connectionReceiver);
                connectionReceiver = null;
            }

        } else {
            // Wait for connectivity before showing the notification
            if (connectionReceiver == null) {
                connectionReceiver = new ConnectionReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                context.getApplicationContext().registerReceiver(connectionReceiver, intentFilter);
            }
        }
    }
}
