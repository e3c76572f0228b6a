/*
 * Builds the device the risk scan screen tests run on. Before each test it starts the TestHost
 * servers, stores ad consent, and registers a permission group and a permission in Robolectric's
 * shadow package manager for each PLATFORM row. Subclasses then call install to put apps that
 * request those permissions into the same package manager, and read pm directly. Calling install
 * again with a package name already used replaces that app, which is how the tests simulate a user
 * changing grants in the system settings.
 */
package com.sm.advancepermission.screen;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;

import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.datalayers.storage.AppPref;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Base of the risk scan tests: stand-in servers, consent given, and a device whose platform
 * declares the permissions the test apps request (short name, group, dangerous).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RiskScanTestBase {
    /**
     * Each row holds the short permission name, the group suffix, the group label, and the
     * permission label. For example, the READ_CONTACTS row registers
     * android.permission.READ_CONTACTS in android.permission-group.CONTACTS, labelled "Contacts".
     * Its description is built from the last column, giving "Allows the app to read your
     * contacts.", which is the text the detail dialog test expects.
     */
    private static final String[][] PLATFORM = {
            {"CAMERA", "CAMERA", "Camera", "take pictures and videos"},
            {"ACCESS_FINE_LOCATION", "LOCATION", "Location", "access precise location"},
            {"READ_CONTACTS", "CONTACTS", "Contacts", "read your contacts"},
            {"READ_EXTERNAL_STORAGE", "STORAGE", "Storage", "read your shared storage"},
            {"POST_NOTIFICATIONS", "NOTIFICATIONS", "Notifications", "show notifications"},
            {"INTERNET", "NETWORK", "Network", "have full network access"},
            {"READ_SYNC_SETTINGS", "SYNC_SETTINGS", "Sync settings", "read sync settings"}};
    /**
     * This is the Robolectric application's package manager; startDevice and install both change
     * it through its shadow.
     */
    protected final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    @Before
    public void startDevice() throws Exception {
        TestHost.startServers();
        AppPref.getInstance(RuntimeEnvironment.getApplication()).setValue("ADS_CONSENT_SET_KEY", true);
        for (String[] p : PLATFORM) {
            PermissionGroupInfo group = new PermissionGroupInfo();
            group.name = "android.permission-group." + p[1];
            group.nonLocalizedLabel = p[2];
            shadowOf(pm).addPermissionGroupInfo(group);
            PermissionInfo info = new PermissionInfo();
            info.name = "android.permission." + p[0];
            info.group = group.name;
            info.nonLocalizedLabel = p[3];
            info.nonLocalizedDescription = "Allows the app to " + p[3] + ".";
            // Only the INTERNET and READ_SYNC_SETTINGS rows get normal protection; every other row
            // is dangerous. In the detail tests, a requested normal permission shows up under
            // "Other Permissions".
            info.protectionLevel = p[1].matches("NETWORK|SYNC_SETTINGS") ? PermissionInfo.PROTECTION_NORMAL
                    : PermissionInfo.PROTECTION_DANGEROUS;
            shadowOf(pm).addPermissionInfo(info);
        }
    }

    /** Installs (or replaces) an app requesting the short permission names; "-NAME" is requested, not granted. */
    protected PackageInfo install(String packageName, String label, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.targetSdkVersion = 30;
        // With no names given, requestedPermissions stays null, as for an app that declares none.
        // The "Nothing" app in the detail test takes this path.
        if (permissions.length > 0) {
            info.requestedPermissions = new String[permissions.length];
            info.requestedPermissionsFlags = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                // Every dash is removed, so "-CAMERA" still requests android.permission.CAMERA.
                // The leading dash only decides the grant flag on the next line: a dashed name
                // gets 0, any other name gets REQUESTED_PERMISSION_GRANTED.
                info.requestedPermissions[i] = "android.permission." + permissions[i].replace("-", "");
                info.requestedPermissionsFlags[i] = permissions[i].startsWith("-") ? 0 : PackageInfo.REQUESTED_PERMISSION_GRANTED;
            }
        }
        // Installing the same package name again overwrites the earlier entry, so later scans see
        // the new grant flags.
        shadowOf(pm).installPackage(info);
        return info;
    }
}
