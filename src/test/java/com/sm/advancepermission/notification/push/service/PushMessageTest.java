/*
 * Tests that FCMIntentService posts a notification for a message with a body, using the body as
 * the title and the description extra as the text. It posts nothing for a data-only message or
 * once ads are removed.
 */
package com.sm.advancepermission.notification.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.sm.advancepermission.datalayers.storage.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> deliver(String body) {
        // Every message carries a description, and the body is added only when it is given, so a
        // null body stands for a data-only message.
        Intent message = new Intent(app, FCMIntentService.class).putExtra("description", "Scan your apps");
        if (body != null) {
            message.putExtra(FirebaseMessagingService.EXTRA_BODY, body);
        }
        // The message intent goes through the start command; the returned list holds every
        // notification posted so far in the test.
        Robolectric.buildService(FCMIntentService.class, message).create().startCommand(0, 1);
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aMessageWithABodyIsPosted() {
        List<Notification> posted = deliver("New risks found");
        assertEquals(1, posted.size());
        assertEquals("New risks found", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Scan your apps", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void dataOnlyMessagesAndRemovedAdsPostNothing() {
        assertTrue(deliver(null).isEmpty());
        // With a body present, the removed-ads flag on its own is enough to suppress the
        // notification.
        AppPref.getInstance(app).setValue("REMOVE_ADS_KEY", true);
        assertTrue(deliver("New risks found").isEmpty());
    }
}
