/*
 * Tests of the reminder that NotificationService schedules when MainActivity opens. When online,
 * firing the alarm posts the launch notification at once. When offline, it registers a
 * ConnectionReceiver instead, and the next connectivity broadcast posts the notification once and
 * unregisters it. A service already listed as running is not started again.
 */
package com.sm.advancepermission.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.activities.MainActivity;
import com.sm.advancepermission.notification.receiver.ConnectionReceiver;
import com.sm.advancepermission.notification.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** Starts the service as MainActivity does and fires the reminder it schedules. */
    private void fireReminder() throws Exception {
        TestHost.startServers();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        // Sends the alarm's PendingIntent directly, since Robolectric does not fire alarms by
        // time; idling the main looper then runs the work it triggers.
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks through every registered receiver for a ConnectionReceiver.
     */
    private boolean connectionReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof ConnectionReceiver) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void onlineTheReminderPostsTheLaunchNotification() throws Exception {
        fireReminder();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.app_name), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_description), posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aRunningServiceIsNotStartedAgain() throws Exception {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, NotificationService.class);
        // Listing the service as already running makes MainActivity skip starting it, so no
        // service intent is recorded.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        TestHost.startServers();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void offlineTheReminderWaitsForTheNetworkThenPostsOnce() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Keeps the current network so it can be restored once the reminder has been fired
        // offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        fireReminder();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(connectionReceiverRegistered());

        shadowOf(cm).setActiveNetworkInfo(online);
        // The connectivity broadcast is what makes the waiting receiver post the notification and
        // unregister itself.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertFalse(connectionReceiverRegistered());
    }
}
