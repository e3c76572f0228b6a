/*
 * Drives the settings screen's rate dialog under Robolectric: a click on the rate row shows it,
 * and the tests read its SmileRating and its button row after letting time pass with
 * TestHost.settle. One test lets the smiley intro run to the best smiley, when the buttons appear,
 * then taps a smiley and expects the store intent and a closed dialog. The other cancels midway
 * and expects the intro to stay frozen.
 */
package permission.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.hsalf.smilerating.SmileRating;
import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.activities.SettingsActivity;
import com.sm.advancepermission.datalayers.storage.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    private static Dialog openRating(SettingsActivity settings) {
        TestHost.click(settings.findViewById(R.id.rlRateApp));
        // Relies on the rate dialog being the most recently shown dialog once the click is
        // handled.
        return ShadowDialog.getLatestDialog();
    }

    private static SettingsActivity settings() {
        // The consent flag is stored before the activity is built, so its setup already finds it
        // set.
        AppPref.getInstance(RuntimeEnvironment.getApplication()).setValue("ADS_CONSENT_SET_KEY", true);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void theSmileyIntroEndsOnTheRateButtonsAndASmileyOpensTheStore() throws Exception {
        SettingsActivity settings = settings();
        Dialog dialog = openRating(settings);
        SmileRating rating = dialog.findViewById(R.id.ratingView);
        View buttons = dialog.findViewById(R.id.llRateApp);
        assertEquals(View.GONE, buttons.getVisibility());

        TestHost.settle(1500);
        // Index 4 is the best of the five smileys, the last child.
        assertEquals(4, rating.getSelectedSmile());
        assertEquals(View.VISIBLE, buttons.getVisibility());

        // Taps the middle smiley, index 2; even this middling rating is expected to open the store
        // listing.
        rating.getChildAt(2).performClick();
        assertEquals("market://details?id=com.sm.advancepermission", shadowOf(settings).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingDuringTheIntroStopsItsSteps() throws Exception {
        Dialog dialog = openRating(settings());
        SmileRating rating = dialog.findViewById(R.id.ratingView);
        TestHost.settle(500);
        int reached = rating.getSelectedSmile();
        // After 500 ms the intro must have selected some smiley but not yet reached the last one.
        assertTrue(reached >= 0 && reached < 4);
        dialog.findViewById(R.id.ivCancel).performClick();
        TestHost.settle(1500);
        assertFalse(dialog.isShowing());
        // Another 1500 ms would finish the intro if its steps still ran, so an unchanged selection
        // shows they stopped.
        assertEquals(reached, rating.getSelectedSmile());
        assertEquals(View.GONE, dialog.findViewById(R.id.llRateApp).getVisibility());
    }
}
