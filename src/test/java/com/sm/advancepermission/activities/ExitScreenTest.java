/*
 * Tests the exit screen's ad area. It uses the ad answer cached in the data folder when one exists
 * and otherwise requests it from the server. It hides the tiles when the answer has no categories,
 * and the policy row opens nothing without ad data. No only finishes the screen, while Yes
 * finishes it and also tries to stop the process.
 */
package com.sm.advancepermission.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sm.advancepermission.TestHost;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.security.Permission;
import java.util.Arrays;
import java.util.HashSet;

import permission.dialog.AppConfig;

public class ExitScreenTest extends AdServerTestBase {

    /**
     * Builds and fully sets up a screen, then lets its ad request settle.
     */
    private static ExitActivity exit() throws Exception {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        TestHost.settle(1500);
        return exit;
    }

    @Test
    public void withoutAdDataThePolicyRowWaitsAndWithoutCategoriesTheTilesHide() throws Exception {
        server.adsFile = "missing.json";
        ExitActivity exit = exit();
        TestHost.click(exit.rlpolicy);
        // Null shows that the policy row started nothing.
        assertNull(shadowOf(exit).getNextStartedActivity());

        server.adsFile = "ads-none.json";
        exit = exit();
        assertEquals(View.GONE, exit.rlAdLayout.getVisibility());
    }

    @Test
    public void showsCachedOrRequestedTilesAndNoReturnsWhileYesEndsTheApp() throws Exception {
        // Two cached ads give two tiles, found by their texts; comparing sets ignores tile order.
        cacheAds("Cached A", "Cached B");
        ExitActivity exit = exit();
        assertEquals(new HashSet<>(Arrays.asList("Cached A", "Cached B")), new HashSet<>(TestHost.texts(exit.rlAdLayout)));
        TestHost.click(exit.btnNo);
        assertTrue(exit.isFinishing());

        // Removing the cache file makes the next screen fetch the four ads from the server
        // instead.
        new File(AppConfig.dataDirectory, AppConfig.AD_DATA_FILE_KEY).delete();
        exit = exit();
        assertEquals(View.VISIBLE, exit.llHorizontal2.getVisibility());
        assertEquals(new HashSet<>(Arrays.asList("Photo Vault", "Battery Saver", "QR Scanner", "Call Blocker")),
                new HashSet<>(TestHost.texts(exit.rlAdLayout)));
        // Yes ends the process; the host refuses the exit so the test can see it asked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
                // Only exit checks are refused, so every other permission check made during the
                // click passes.
                if (permission.getName().startsWith("exitVM")) {
                    throw new SecurityException(permission.getName());
                }
            }
        });
        try {
            // The exception stops the click at the exit call, after the screen has already been
            // set to finish.
            exit.btnYes.performClick();
            fail("no exit");
        } catch (SecurityException e) {
            assertTrue(exit.isFinishing());
        } finally {
            // The manager is removed first, then the main looper runs whatever the interrupted
            // click left queued.
            System.setSecurityManager(null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
