/*
 * Tests the home screen's tiles and back button in both remove-ads states. Each tile's tap starts
 * its own screen. With ads kept, the app center tile opens the ad list, or a no-internet dialog
 * when offline, and back restarts the start screen in a cleared task. With ads removed, the in-app
 * icon hides, the app center tile becomes a rate button that opens a rating dialog, and back opens
 * the exit screen.
 */
package com.sm.advancepermission.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenTest extends AdServerTestBase {

    private static MainActivity home() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle(1000);
        return home;
    }

    /**
     * Taps a view and returns the next started activity, or null when the tap started none.
     */
    private static Intent tapped(MainActivity home, int id) {
        TestHost.click(home.findViewById(id));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirScreensAndOfflineAppCenterSaysNoInternet() throws Exception {
        pref.setValue("IS_FROM_PLAY_STORE", true);
        MainActivity home = home();
        assertEquals(View.VISIBLE, home.ivInApp.getVisibility());
        // The two arrays are parallel: tile i must open screens[i].
        Class<?>[] screens = {PermissionRiskListActivity.class, JunkCleanerActivity.class, FileCleanerActivity.class,
                ScanApkListActivity.class, SettingsActivity.class, AdvertisementActivity.class};
        int[] tiles = {R.id.ltAnimation, R.id.ivJunkCleaner, R.id.ivEmptyFileCleaner, R.id.ivScanApk, R.id.ivEnd, R.id.ivAppCenter};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), tapped(home, tiles[i]).getComponent().getClassName());
        }
        home.onBackPressed();
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
        // Masking with the flag checks that it is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        TestHost.offline();
        // Offline, the tap starts nothing and shows a dialog with a close button instead.
        assertNull(tapped(home, R.id.ivAppCenter));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose));
    }

    @Test
    public void withAdsRemovedAppCenterRatesAndBackExits() throws Exception {
        pref.setValue("IS_FROM_PLAY_STORE", true);
        pref.setValue("REMOVE_ADS_KEY", true);
        MainActivity home = home();
        assertEquals(View.GONE, home.ivInApp.getVisibility());
        // The tile's image is checked by the resource id its drawable was created from.
        assertEquals(R.drawable.ic_rate, shadowOf(home.ivAppCenter.getDrawable()).getCreatedFromResId());
        assertNull(tapped(home, R.id.ivAppCenter));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingView));
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
