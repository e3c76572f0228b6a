/*
 * Tests of the start screen's ad tiles and navigation against the stub ad server. Cached ads fill
 * the tiles at create, and server ads replace them once the activity resumes. Tapping a tile shows
 * a confirm dialog whose Yes opens that ad's store URL; the other entries open their own screens.
 * displayAdds is also driven directly with lists of each size, to check the row visibility and
 * that the randomly drawn slot positions are distinct and in range.
 */
package com.sm.advancepermission.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.datalayers.model.AdsOfThisCategory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class StartScreenTest extends AdServerTestBase {

    /**
     * Returns the class name of the next started activity; it fails with a NullPointerException if
     * nothing was started.
     */
    private static String next(StartActivity start) {
        return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesShowCachedThenServerAdsAndEachEntryOpensItsScreen() throws Exception {
        cacheAds("Cached A", "Cached B");
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create();
        StartActivity start = controller.get();
        // With only create run, the two cached ads fill the first two tiles in either order, and
        // the second row stays hidden.
        assertEquals(new HashSet<>(Arrays.asList("Cached A", "Cached B")),
                new HashSet<>(Arrays.asList(start.tvAds1.getText().toString(), start.tvAds2.getText().toString())));
        assertEquals(View.GONE, start.llHorizontal2.getVisibility());

        // Resuming triggers the server fetch; after it settles, four server ads fill both rows.
        controller.start().resume().visible();
        TestHost.settle(1500);
        assertEquals(View.VISIBLE, start.llHorizontal2.getVisibility());
        assertEquals(new HashSet<>(Arrays.asList("Photo Vault", "Battery Saver", "QR Scanner", "Call Blocker")),
                new HashSet<>(TestHost.texts(start.rlAdLayout)));

        TestHost.click(start.llAds3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(start.tvAds3.getText().toString(), ((TextView) dialog.findViewById(R.id.tvAdvAppName)).getText().toString());
        TestHost.click(dialog.findViewById(R.id.tvYes));
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent carries the URL of the very ad drawn into slot 3, so a slot's text and
        // link stay paired.
        assertEquals(start.lstAdsThisCategory.get(start.positionForAds3).getPlayStoreUrl(), store.getDataString());

        TestHost.click(start.llOptimizeNow);
        assertEquals(MainActivity.class.getName(), next(start));
        TestHost.click(start.llMyBackup);
        assertEquals(JunkCleanerActivity.class.getName(), next(start));
        TestHost.click(start.rlPolicy);
        Intent privacy = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(server.baseUrl() + "privacy.html", privacy.getStringExtra("url"));
        // Back does not simply close the screen; it starts ExitActivity.
        start.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(start));
    }

    @Test
    public void withoutAdDataThePolicyLinkWaitsAndWithoutCategoriesTheTilesHide() throws Exception {
        // A missing ads file means no ad data, so the policy link has no address yet and the tap
        // starts nothing.
        server.adsFile = "missing.json";
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestHost.settle(1500);
        TestHost.click(start.rlPolicy);
        assertNull(shadowOf(start).getNextStartedActivity());

        // A response with no categories hides the whole ad layout.
        server.adsFile = "ads-none.json";
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestHost.settle(1500);
        assertEquals(View.GONE, start.rlAdLayout.getVisibility());
    }

    @Test
    public void slotsTakeDistinctAdsAndRowsFollowTheCount() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).create().get();
        // Indexed by list size: with zero or one ad the layout hides, and from two ads upward it
        // shows.
        int[] rows = {View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE};
        // Ten rounds over the sizes, as the slots are drawn at random.
        for (int round = 0; round < rows.length * 10; round++) {
            int size = round % rows.length;
            List<AdsOfThisCategory> ads = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Empty ads are enough, since only the slot positions and visibility are checked.
                ads.add(new AdsOfThisCategory());
            }
            start.lstAdsThisCategory = ads;
            start.displayAdds();
            assertEquals("size " + size, rows[size], start.rlAdLayout.getVisibility());
            // The second row appears only when more than three ads are available.
            assertEquals("size " + size, size > 3 ? View.VISIBLE : View.GONE, start.llHorizontal2.getVisibility());
            if (size >= 2) {
                // With two or three ads only the first two slots are drawn; with four or more all
                // four are. They must be distinct indexes inside the list.
                List<Integer> picked = Arrays.asList(start.positionForAds1, start.positionForAds2, start.positionForAds3, start.positionForAds4)
                        .subList(0, size >= 4 ? 4 : 2);
                assertEquals("size " + size, picked.size(), new HashSet<>(picked).size());
                for (int slot : picked) {
                    assertTrue(slot >= 0 && slot < size);
                }
            }
        }
    }
}
