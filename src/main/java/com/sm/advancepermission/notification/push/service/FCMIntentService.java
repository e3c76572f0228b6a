/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a local notification.
 * onMessageReceived reads the data payload, stores "action" and "id", derives a notification id
 * from the clock and then calls sendOtherNotification. That method builds the tap intent and posts
 * through NotificationUtils unless the REMOVE_ADS_KEY preference is true. channelId and
 * NOTIFICATION_ID are instance fields that onMessageReceived sets before sendOtherNotification
 * reads them, so that call order must be kept.
 */
package com.sm.advancepermission.notification.push.service;

import app.base.common.util.NotificationUtils;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sm.advancepermission.activities.SplashActivity;
import com.sm.advancepermission.application.BaseApplication;
import com.sm.advancepermission.datalayers.storage.AppPref;

import java.util.Date;
import java.util.Map;
import java.util.Random;

public class FCMIntentService extends FirebaseMessagingService {

    /**
     * Returns without posting for data-only messages that have no notification part. The title
     * comes from the notification body and the text from the data key "description", which may be
     * null.
     */
    private void sendOtherNotification(Map<String, String> data, RemoteMessage remoteMessage) {
        Intent intent;
        if(remoteMessage.getNotification() == null){
            return;
        }
        String notificationBody = remoteMessage.getNotification().getBody();
        boolean enabled = true;
        // If BaseApplication fails to initialise, the error is caught and enabled keeps its
        // default of true, so the splash-screen intent is still used.
        try {
            enabled =BaseApplication.enabled;
        } catch (ExceptionInInitializerError | Exception | NoClassDefFoundError e) {
            e.printStackTrace();
        }
        String info = data.get("description");
        if (enabled) {
            intent = new Intent(getApplicationContext(), SplashActivity.class);
        } else {
             intent = null;
        }

        // When disabled, an empty Intent replaces null so showNotification always receives a
        // non-null intent that launches nothing in particular.
        if(intent == null){
            intent = new Intent();
        }

        // The preference defaults to false, so notifications are shown unless the flag was stored
        // as true.
        if (!AppPref.getInstance(getApplicationContext()).getValue("REMOVE_ADS_KEY", false)) {
            NotificationUtils.showNotification(this, channelId, NOTIFICATION_ID, notificationBody, info, intent);
        }

    }

    public int NOTIFICATION_ID = 0;
    String action = "";
    public long id;
    String channelId = null;

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        if (message == null) {
            return;
        }
        // Push notifications use the channel named package name plus "PUSH", separate from the
        // "ANDROID" channel used by the receivers.
        channelId = getPackageName().concat("PUSH");
        Map<String, String> data = message.getData();
        action = data.get("action");
        try {
            // A missing "id" key also ends in NumberFormatException, because parseLong(null)
            // throws it, so id then keeps its previous value.
            id = Long.parseLong(data.get("id"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        // Notification id derived from the current time in seconds
        try {
            // Example: 3000000000 seconds is greater than Integer.MAX_VALUE, so the id becomes
            // 3000000000 − 2147483647 = 852516353.
            long time = new Date().getTime() / 1000;
            // The remainder always fits in an int, so the cast cannot overflow.
            // Each second gives a new id, so notifications within the same second replace each
            // other.
            NOTIFICATION_ID = (int) (time % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            // nextInt(8999) yields 0 to 8998, so the fallback id lies between 10 and 9008.
            NOTIFICATION_ID = new Random().nextInt(8999) + 10;

        }

        sendOtherNotification(data, message);
    }


    @Override
    public void onNewToken(String s) {
        // The token is only passed to the superclass and is not stored or sent anywhere here.
        super.onNewToken(s);
    }
}
