// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Delivers a message started with an Intent: the extra {@link #EXTRA_BODY} is the notification
 * body (none makes it data-only), every other string extra is a data pair.
 */
public class FirebaseMessagingService extends Service {
    public static final String EXTRA_BODY = "body";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (!EXTRA_BODY.equals(key) && extras.get(key) instanceof String) {
                    data.put(key, extras.getString(key));
                }
            }
        }
        onMessageReceived(new RemoteMessage(data, extras == null ? null : extras.getString(EXTRA_BODY)));
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
