/*
 * Drives DetailActivity through Robolectric for apps set up by install. The first test follows one
 * app through the grouped permission list, the info dialog for a permission, and Apply with and
 * without overlay access, which starts FloatingViewService. It then covers the rescan after coming
 * back with fewer grants, the history record, and uninstall. The other tests check what the screen
 * shows for a missing app, an app with no permissions and an app with only normal ones, and the
 * Keep toggle that persists in KEEP_APPS.
 */
package com.sm.advancepermission.screen.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.datalayers.storage.AppPref;
import com.sm.advancepermission.inapp.PermissionGroup;
import com.sm.advancepermission.screen.RiskScanTestBase;
import com.sm.advancepermission.services.FloatingViewService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class DetailScreenTest extends RiskScanTestBase {

    /**
     * setup() takes the activity through create, start and resume. The controller is returned, not
     * just the activity, so a test can later replay pause and resume as if the user came back from
     * the settings.
     */
    private static ActivityController<DetailActivity> open(String packageName) {
        // The intent PermissionRiskListActivity.openDetail sends.
        return Robolectric.buildActivity(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("PACKAGE_NAME", packageName)).setup();
    }

    private static void tap(Activity activity, int id) {
        TestHost.click(activity.findViewById(id));
    }

    /**
     * Collects the texts under the dialog's root view in order, so a test can compare a whole
     * dialog with one list.
     */
    private static List<String> texts(Dialog dialog) {
        return TestHost.texts(TestHost.root(dialog));
    }

    @Test
    public void groupsDialogApplyWithOverlayHintRescanAndUninstall() throws Exception {
        // Camera, contacts and storage are granted, location is only requested, and sync settings
        // is a normal permission.
        install("com.example.camera", "Camera App", "CAMERA", "-ACCESS_FINE_LOCATION", "READ_CONTACTS", "READ_EXTERNAL_STORAGE", "READ_SYNC_SETTINGS");
        ActivityController<DetailActivity> controller = open("com.example.camera");
        DetailActivity detail = controller.get();
        assertEquals("Camera App", ((TextView) detail.findViewById(R.id.tvAppName)).getText().toString());
        ExpandableListView list = detail.findViewById(R.id.elvPermissions);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            groups.add(((PermissionGroup) adapter.getGroup(i)).getGroupName() + ":" + adapter.getChildrenCount(i));
        }
        // The granted groups come before the refused Location group, and the normal permission
        // sits in Other Permissions at the end, following the order PermissionGroupSorterTest
        // checks. Each group holds its one requested permission.
        assertEquals(Arrays.asList("Contacts:1", "Camera:1", "Storage:1", "Location:1", "Other Permissions:1"), groups);

        // Expanding group 0 (Contacts) and settling lets the list lay out its rows. In flat
        // position 1, the first child sits right under the group header at position 0.
        list.expandGroup(0);
        TestHost.settle(100);
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals(Arrays.asList("READ_CONTACTS", "Read your contacts", "Allows the app to read your contacts.", "OK"),
                texts(ShadowDialog.getLatestDialog()));

        // Without overlay access, Proceed in the confirmation dialog sends the user to this app's
        // own overlay permission page and starts no service.
        tap(detail, R.id.tvApply);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvProceed).performClick();
        Intent overlay = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:com.sm.advancepermission", overlay.getDataString());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // With overlay access granted, Apply goes straight to the camera app's details settings
        // and sets RESULT_OK; no confirmation dialog appears.
        ShadowSettings.setCanDrawOverlays(true);
        tap(detail, R.id.tvApply);
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.camera", settings.getDataString());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), service.getComponent().getClassName());
        // The service is built by hand from the captured start intent so its window can be
        // checked. The last view added to the window manager is the hint overlay.
        ServiceController<FloatingViewService> hint = Robolectric.buildService(FloatingViewService.class, service).create();
        ShadowWindowManagerImpl windows = Shadow.extract(hint.get().getSystemService(WindowManager.class));
        View hintView = windows.getViews().get(windows.getViews().size() - 1);
        assertTrue(((TextView) hintView).getText().toString().startsWith("Open Permissions"));

        // In the settings the user turns the camera and the contacts off, then comes back.
        install("com.example.camera", "Camera App", "-CAMERA", "-ACCESS_FINE_LOCATION", "-READ_CONTACTS", "READ_EXTERNAL_STORAGE", "READ_SYNC_SETTINGS");
        // Replaying the lifecycle back to resume stands for the return from the settings. On
        // resume the screen stops the hint service and shows the risk change dialog.
        controller.pause().stop().restart().start().resume();
        assertEquals(service.getComponent(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent());
        hint.destroy();
        assertFalse(windows.getViews().contains(hintView));
        List<String> change = texts(ShadowDialog.getLatestDialog());
        // Entries 2 to 4 of the change dialog read "High Risk", "to", "Medium Risk", because
        // refusing camera and contacts lowered the app's level.
        assertEquals(Arrays.asList("High Risk", "to", "Medium Risk"), change.subList(2, 5));
        List<String> history = new ArrayList<>(AppPref.getInstance(detail).getStringSet("HISTORY_APPS", new HashSet<>()));
        assertEquals(1, history.size());
        // The single history entry holds the package name, a run of digits, then 3 and 2.
        assertTrue(history.get(0), history.get(0).matches("com\\.example\\.camera,\\d+,3,2"));

        tap(detail, R.id.tvUninstall);
        Intent uninstall = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.camera", uninstall.getDataString());
        // An OK result from the uninstall screen makes the detail screen finish.
        shadowOf(detail).receiveResult(uninstall, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void notInstalledNoPermissionsAndOnlyOtherPermissions() {
        install("com.example.plain", "Plain", "INTERNET");
        install("com.example.nothing", "Nothing");
        String[] packages = {"com.example.gone", "com.example.plain", "com.example.nothing"};
        // The visibility numbers are View.GONE (8) and View.VISIBLE (0). A missing app hides both
        // the list and the bottom bar. An app with only INTERNET shows an empty-looking list with
        // Apply disabled. An app with no permissions hides the list but shows a bottom bar with
        // both buttons disabled.
        String[] expected = {
                "App is not installed, list 8, bottom 8",
                "list 0, bottom 0, apply false, keep true, Trusted",
                "This app does not ask for any permission, list 8, bottom 0, apply false, keep false, Trusted"};
        for (int i = 0; i < packages.length; i++) {
            DetailActivity detail = open(packages[i]).get();
            TextView message = detail.findViewById(R.id.tvPackageNotFound);
            TextView keep = detail.findViewById(R.id.tvKeep);
            // One string per screen is built so a failed assertion names the package and every
            // differing part at once. The message is included only when it is visible, and the
            // button states only when the bottom bar is.
            String state = (message.getVisibility() == View.VISIBLE ? message.getText() + ", " : "")
                    + "list " + detail.findViewById(R.id.elvPermissions).getVisibility()
                    + ", bottom " + detail.findViewById(R.id.llBottomContainer).getVisibility();
            if (detail.findViewById(R.id.llBottomContainer).getVisibility() == View.VISIBLE) {
                state += ", apply " + detail.findViewById(R.id.tvApply).isEnabled() + ", keep " + keep.isEnabled() + ", " + keep.getText();
            }
            assertEquals(packages[i], expected[i], state);
        }
    }

    /**
     * Tapping Keep adds the package to the KEEP_APPS set and flips the label to "UnTrusted". A
     * newly opened screen reads the same state back, and a second tap removes the package, leaving
     * an empty set rather than none.
     */
    @Test
    public void trustedKeepsTheAppUntilTappedAgain() {
        install("com.example.camera", "Camera App", "CAMERA");
        DetailActivity detail = open("com.example.camera").get();
        tap(detail, R.id.tvKeep);
        assertEquals("UnTrusted", ((TextView) detail.findViewById(R.id.tvKeep)).getText().toString());
        assertEquals(Collections.singleton("com.example.camera"), AppPref.getInstance(detail).getStringSet("KEEP_APPS", null));

        detail = open("com.example.camera").get();
        assertEquals("UnTrusted", ((TextView) detail.findViewById(R.id.tvKeep)).getText().toString());
        tap(detail, R.id.tvKeep);
        assertEquals("Trusted", ((TextView) detail.findViewById(R.id.tvKeep)).getText().toString());
        assertTrue(AppPref.getInstance(detail).getStringSet("KEEP_APPS", null).isEmpty());
    }
}
