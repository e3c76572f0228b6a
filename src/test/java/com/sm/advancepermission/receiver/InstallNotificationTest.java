/*
 * Tests the notification posted when a package is installed: the service is created, a package
 * with chosen permissions is installed in the shadow package manager, and the package-added
 * broadcast is sent. The notification's subtext names the app and the highest risk level among its
 * permissions.
 */
package com.sm.advancepermission.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.sm.advancepermission.notification.service.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startService() {
        // Each test starts with NotificationService created, before any install broadcast is sent.
        Robolectric.buildService(NotificationService.class).create();
    }

    /** Installs a package with the permissions; the subtext of the one notification, on its channel. */
    private String install(String name, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example." + name.toLowerCase();
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = name;
        shadowOf(app.getPackageManager()).installPackage(info);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName)));
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("You have recently installed ", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(posted.get(0).getChannelId()));
        return posted.get(0).extras.getString(Notification.EXTRA_SUB_TEXT);
    }

    @Test
    public void anInstalledAppIsNotifiedWithItsHighestRisk() {
        // Camera together with fine location counts as High Risk.
        assertEquals("Maps.  it contains High Risk",
                install("Maps", Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void aPackageAlreadyGoneIsNotNotified() {
        // The package named in the broadcast was never installed, so it cannot be looked up and no
        // notification is posted.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.gone")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void lowerBucketsApplyOnlyWithoutHigherRisks() {
        // Camera without location drops to Low Risk, and an app with only the internet permission,
        // or none at all, counts as No Risk.
        assertEquals("Camera.  it contains Low Risk", install("Camera", Manifest.permission.CAMERA, Manifest.permission.INTERNET));
        assertEquals("Notes.  it contains No Risk", install("Notes", Manifest.permission.INTERNET));
        assertEquals("Empty.  it contains No Risk", install("Empty"));
    }
}
