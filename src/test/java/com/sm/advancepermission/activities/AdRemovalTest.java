/*
 * Drives the settings screen's remove-ads purchase through to an unpaid answer from the store,
 * then checks what changed. The shared preferences carry the flags in. The settings row opens a
 * purchase dialog and its buy button starts the purchase. The test then reads the toast, the
 * stored remove-ads flag, the row's visibility and whether the dialog is still showing.
 */
package com.sm.advancepermission.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.datalayers.storage.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ad-removal purchase when the store answers unpaid, as the billing stand-in does. */
@RunWith(RobolectricTestRunner.class)
public class AdRemovalTest {

    @Test
    public void anUnpaidPurchaseTellsTheUserAndChangesNothing() throws Exception {
        AppPref pref = AppPref.getInstance(RuntimeEnvironment.getApplication());
        // Both flags are stored before the activity is built, so its setup already sees them.
        pref.setValue("ADS_CONSENT_SET_KEY", true);
        pref.setValue("IS_FROM_PLAY_STORE", true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TestHost.click(settings.rlInApp);
        // The buy button lives in the dialog the row has just opened, so it is looked up through
        // the latest dialog.
        TestHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvBuy));

        assertTrue(ShadowToast.getTextOfLatestToast().contains("was not bought"));
        assertFalse(pref.getValue("REMOVE_ADS_KEY", false));
        assertEquals(View.VISIBLE, settings.rlInApp.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
