/*
 * Robolectric test of buying ad removal on the start, main and settings screens while
 * InAppBillingService is set to answer a purchase as paid. Each buy taps the screen's purchase
 * button and the dialog's Buy, expects REMOVE_ADS_KEY to be stored, and then checks which views
 * the screen has hidden.
 */
package com.android.vending.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.activities.AdServerTestBase;
import com.sm.advancepermission.activities.MainActivity;
import com.sm.advancepermission.activities.SettingsActivity;
import com.sm.advancepermission.activities.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ad-removal purchase when the store answers paid, which only test code can make it do. */
@RunWith(RobolectricTestRunner.class)
public class AdRemovalPaidTest extends AdServerTestBase {

    @After
    public void storeAnswersUnpaidAgain() {
        // purchaseResponse is static, so it is put back after each test; otherwise later tests in
        // the same run would get paid purchases.
        InAppBillingService.purchaseResponse = InAppBillingService.RESULT_BILLING_UNAVAILABLE;
    }

    /** Opens the screen with ads shown, taps its purchase button and then Buy. */
    private Activity buy(Class<? extends Activity> screen, int button) throws Exception {
        // Cleared before each screen starts, so the screen comes up with ads and a stored key
        // after the tap can only come from this purchase.
        pref.setValue("REMOVE_ADS_KEY", false);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Half a second of app time lets the screen's startup work finish before the button is
        // tapped.
        TestHost.settle(500);
        TestHost.click(activity.findViewById(button));
        TestHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvBuy));
        assertTrue(pref.getValue("REMOVE_ADS_KEY", false));
        return activity;
    }

    @Test
    public void aPaidPurchaseStoresTheKeyAndEachScreenHidesItsAds() throws Exception {
        // Both settings are made before any screen starts, so each of the three buys gets the paid
        // answer.
        pref.setValue("IS_FROM_PLAY_STORE", true);
        InAppBillingService.purchaseResponse = InAppBillingService.RESULT_OK;

        assertEquals(View.GONE, buy(StartActivity.class, R.id.ivInApp).findViewById(R.id.rlServerAdvertise).getVisibility());
        assertEquals(View.GONE, buy(MainActivity.class, R.id.ivInApp).findViewById(R.id.ivInApp).getVisibility());
        Activity settings = buy(SettingsActivity.class, R.id.rlInApp);
        // The settings screen is expected to hide its ads, consent and purchase rows.
        for (int row : new int[]{R.id.rlAds, R.id.rlConsent, R.id.rlInApp}) {
            assertEquals(View.GONE, settings.findViewById(row).getVisibility());
        }
    }
}
