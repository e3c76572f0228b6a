/*
 * Checks the ad list screen against the running ad server. The screen first shows a please-wait
 * empty view, then fills its list from the server's answer. A tapped row asks in a dialog before
 * opening that app's store link. A failed request and an answer with no categories both end on a
 * store-error title.
 */
package com.sm.advancepermission.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class AdvertisementListTest extends AdServerTestBase {

    /**
     * Reads the title inside the empty view, which holds both the waiting text and the error text.
     */
    private static String emptyTitle(AdvertisementActivity list) {
        return ((TextView) list.llEmptyViewMain.findViewById(R.id.tvEmptyTitle)).getText().toString();
    }

    @Test
    public void waitsThenListsTheServerAdsAndARowOpensTheStore() throws Exception {
        // Only create runs here, so the waiting state can be checked before the request's answer
        // is handled.
        ActivityController<AdvertisementActivity> controller = Robolectric.buildActivity(AdvertisementActivity.class).create();
        AdvertisementActivity list = controller.get();
        assertEquals(View.VISIBLE, list.llEmptyViewMain.getVisibility());
        assertEquals(list.getString(R.string.please_wait), emptyTitle(list));

        controller.start().resume().visible();
        // Gives the request time to finish and its answer time to reach the list.
        TestHost.settle(1500);
        List<String> texts = TestHost.texts(list.rvAdvertise);
        assertEquals("[Photo Vault, Battery Saver, QR Scanner, Call Blocker]", texts.toString());

        // Child index 2 is the third ad, QR Scanner, whose link the dialog's yes button then
        // opens.
        TestHost.click(list.rvAdvertise.getChildAt(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("QR Scanner", ((TextView) dialog.findViewById(R.id.tvAdvAppName)).getText().toString());
        TestHost.click(dialog.findViewById(R.id.tvYes));
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.qrscanner", store.getDataString());
    }

    @Test
    public void aFailedRequestOrAnAnswerWithoutCategoriesSaysStoreError() throws Exception {
        // missing.json makes the request fail, and ads-none.json answers with no categories. Each
        // file name is the assert message, so a failure names its case.
        for (String answer : new String[]{"missing.json", "ads-none.json"}) {
            server.adsFile = answer;
            AdvertisementActivity list = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
            TestHost.settle(1500);
            assertEquals(answer, "Store Error", emptyTitle(list));
        }
    }
}
