/*
 * Checks DetailBelow23Activity, which lists an app's permission groups without per-group switches.
 * Its Apply button depends on the kind of app: for a user app it reads "Uninstall" and opens the
 * uninstall screen. For a system app it reads "Disable" and opens the app's details settings, then
 * changes to "Enable" once the app is disabled.
 */
package com.sm.advancepermission.screen.detailbelow23;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.screen.RiskScanTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class DetailBelow23Test extends RiskScanTestBase {

    /**
     * Starts the screen the same way as the newer detail screen, with the package in the
     * PACKAGE_NAME extra, and returns the resumed activity.
     */
    private static DetailBelow23Activity open(String packageName) {
        return Robolectric.buildActivity(DetailBelow23Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailBelow23Activity.class).putExtra("PACKAGE_NAME", packageName)).setup().get();
    }

    @Test
    public void applyUninstallsAUserAppAndTogglesASystemApp() throws Exception {
        PackageInfo app = install("com.example.camera", "Camera App", "CAMERA", "READ_SYNC_SETTINGS");
        DetailBelow23Activity detail = open("com.example.camera");
        ExpandableListView list = detail.findViewById(R.id.elvPermissions);
        TestHost.settle(100);
        // Index 0 of the screen's texts is skipped; the next three are the app label and its two
        // groups, the dangerous Camera group and Other Permissions for READ_SYNC_SETTINGS.
        assertEquals(Arrays.asList("Camera App", "Camera", "Other Permissions"), TestHost.texts(TestHost.root(detail)).subList(1, 4));
        // The group row view is built straight from the adapter to check that its permission
        // switch is hidden on this screen.
        assertEquals(View.GONE, list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(R.id.switchPermission).getVisibility());
        TextView apply = detail.findViewById(R.id.tvApply);
        assertEquals("Uninstall", apply.getText().toString());

        apply.performClick();
        Intent uninstall = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.camera", uninstall.getDataString());
        // An OK result from the uninstall screen finishes the activity and passes RESULT_OK on to
        // its caller.
        shadowOf(detail).receiveResult(uninstall, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Marking the same PackageInfo as a system app and reinstalling it turns the button into
        // "Disable", because a system app cannot be uninstalled from here.
        app.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        shadowOf(pm).installPackage(app);
        detail = open("com.example.camera");
        apply = detail.findViewById(R.id.tvApply);
        assertEquals("Disable", apply.getText().toString());
        apply.performClick();
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.camera", settings.getDataString());
        // The user disables the app in the settings and comes back.
        pm.setApplicationEnabledSetting("com.example.camera", PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        // Even a cancelled result makes the screen read the enabled state again, so the label
        // follows the disabled app and becomes "Enable".
        shadowOf(detail).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("Enable", apply.getText().toString());
    }
}
