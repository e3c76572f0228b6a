package com.sm.advancepermission.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class I5Explore {
    static void perm(PackageManager pm, String name, String group, int prot) {
        PermissionInfo pi = new PermissionInfo();
        pi.name = name; pi.group = group; pi.protectionLevel = prot; pi.packageName = "android";
        pi.nonLocalizedLabel = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        pi.nonLocalizedDescription = "desc of " + name;
        shadowOf(pm).addPermissionInfo(pi);
    }
    static void group(PackageManager pm, String name, String label) {
        PermissionGroupInfo gi = new PermissionGroupInfo();
        gi.name = name; gi.nonLocalizedLabel = label; gi.packageName = "android";
        shadowOf(pm).addPermissionGroupInfo(gi);
    }
    static void app(PackageManager pm, String pkg, String label, String[] perms, int[] flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.targetSdkVersion = 30;
        info.requestedPermissions = perms;
        info.requestedPermissionsFlags = flags;
        shadowOf(pm).installPackage(info);
    }

    @Test
    public void explore() throws Exception {
        TestHost.startServers();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        int G = PackageInfo.REQUESTED_PERMISSION_GRANTED;
        group(pm, "android.permission-group.CAMERA", "Camera");
        group(pm, "android.permission-group.STORAGE", "Storage");
        group(pm, "android.permission-group.LOCATION", "Location");
        perm(pm, "android.permission.CAMERA", "android.permission-group.CAMERA", PermissionInfo.PROTECTION_DANGEROUS);
        perm(pm, "android.permission.READ_EXTERNAL_STORAGE", "android.permission-group.STORAGE", PermissionInfo.PROTECTION_DANGEROUS);
        perm(pm, "android.permission.ACCESS_FINE_LOCATION", "android.permission-group.LOCATION", PermissionInfo.PROTECTION_DANGEROUS);
        perm(pm, "android.permission.INTERNET", "android.permission-group.NETWORK", PermissionInfo.PROTECTION_NORMAL);
        app(pm, "com.example.cam", "Camera App", new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.INTERNET"}, new int[]{G, G, G});
        app(pm, "com.example.files", "Files", new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{G});
        app(pm, "com.example.net", "Net", new String[]{"android.permission.INTERNET"}, new int[]{G});
        app(pm, "com.example.none", "Nothing", null, null);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle(500);
        main.findViewById(R.id.ltAnimation).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("next " + next);
        Activity list = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestHost.settle(1000);
        TestHost.screenshot(TestHost.root(list), "i5-list0");
        System.out.println("texts: " + TestHost.texts(TestHost.root(list)));
        for (int t = 1; t < 4; t++) {
            ((android.support.design.widget.TabLayout) list.findViewById(R.id.tlApp)).getTabAt(t).select();
            TestHost.settle(500);
            TestHost.screenshot(TestHost.root(list), "i5-list" + t);
            System.out.println("tab " + t + " texts: " + TestHost.texts(TestHost.root(list)));
        }
    }
}
