/*
 * Robolectric tests of the settings screen, run against the stub ad server and preferences that
 * AdServerTestBase supplies as server and pref. Each test builds SettingsActivity after writing
 * three preference flags, then taps rows and checks what follows: the next started activity, the
 * text of the latest dialog, or a row's visibility. The privacy row needs ad data from the server,
 * so the tests let the looper settle before they read the activity it starts.
 */
package com.sm.advancepermission.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import permission.dialog.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest extends AdServerTestBase {

    @Before
    public void consentNotFetched() {
        // Clearing the static consent before each test makes every test start as if consent had
        // never been fetched, so a consent result from an earlier test cannot change the consent
        // row or its dialog.
        AppConfig.consent = null;
    }

    /**
     * The three flags are stored before the activity is built, so that setup reads them; changing
     * them afterwards would not change rows that have already been laid out.
     */
    private SettingsActivity settings(boolean playStore, boolean eea, boolean removed) {
        pref.setValue("IS_FROM_PLAY_STORE", playStore);
        pref.setValue("EEA_USER", eea);
        pref.setValue("REMOVE_ADS_KEY", removed);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void click(Activity activity, int row) {
        TestHost.click(activity.findViewById(row));
    }

    /**
     * Clicks a row, lets queued work run for a second, then returns every text in the latest
     * dialog. If the click opened no dialog, the texts come from whichever dialog was shown before
     * it.
     */
    private static List<String> tap(SettingsActivity settings, int row) throws Exception {
        click(settings, row);
        TestHost.settle(1000);
        return TestHost.texts(TestHost.root(ShadowDialog.getLatestDialog()));
    }

    /** Opens the started page and gives the address its WebView loaded. */
    private static String loadedUrl(Intent intent) throws Exception {
        // The page class is resolved from the started intent's component name and rebuilt with
        // that same intent, so the WebView loads whatever address the intent carries.
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        WebView web = Robolectric.buildActivity(page, intent).setup().get().findViewById(R.id.wvAll);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void eachRowOpensItsPageOrDialog() throws Exception {
        SettingsActivity settings = settings(true, true, false);

        click(settings, R.id.rlLicence);
        assertEquals("file:///android_asset/license/license.html", loadedUrl(shadowOf(settings).getNextStartedActivity()));
        // Separately checks that the bundled license asset exists and has real content, so the
        // loaded URL points at a file that is present.
        assertTrue(new String(settings.getAssets().open("license/license.html").readAllBytes()).contains("jsoup - MIT License"));

        click(settings, R.id.rlPrivacy);
        // The first privacy tap waits for the ad data from the server before the page can start,
        // hence the three-second settle.
        TestHost.settle(3000);
        assertEquals(server.baseUrl() + "privacy.html", loadedUrl(shadowOf(settings).getNextStartedActivity()));

        assertTrue(tap(settings, R.id.rlConsent).contains("Your privacy"));
        assertTrue(tap(settings, R.id.rlCheckUpdate).contains("Update Now"));
        assertTrue(tap(settings, R.id.rlRateApp).contains("How do you like this app?"));
        click(settings, R.id.rlShareApp);
        // Sharing goes through a chooser, so the actual send intent is the one carried in its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConfig.STORE_URL + "com.sm.advancepermission"));
    }

    @Test
    public void consentAndPurchaseRowsFollowTheFlags() {
        // The cases amount to a table. With Play Store, EEA and ads not removed, both rows show;
        // outside the EEA only the consent row hides; without Play Store, or with ads removed,
        // both rows hide.
        SettingsActivity all = settings(true, true, false);
        assertEquals(View.VISIBLE, all.rlConsent.getVisibility());
        assertEquals(View.VISIBLE, all.rlInApp.getVisibility());
        SettingsActivity outsideEea = settings(true, false, false);
        assertEquals(View.GONE, outsideEea.rlConsent.getVisibility());
        assertEquals(View.VISIBLE, outsideEea.rlInApp.getVisibility());
        for (SettingsActivity none : new SettingsActivity[]{settings(false, true, false), settings(true, true, true)}) {
            assertEquals(View.GONE, none.rlConsent.getVisibility());
            assertEquals(View.GONE, none.rlInApp.getVisibility());
        }
    }

    @Test
    public void privacyIsFetchedOnceThenReadFromTheCacheAndNeedsTheNetwork() throws Exception {
        SettingsActivity settings = settings(true, true, false);
        click(settings, R.id.rlPrivacy);
        TestHost.settle(3000);
        // The first started page is discarded; the second tap below must start the page at once,
        // with no settle, which shows the address came from the cache.
        shadowOf(settings).getNextStartedActivity();
        click(settings, R.id.rlPrivacy);
        assertEquals(server.baseUrl() + "privacy.html", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));

        // Once offline, a tap must open a new dialog with a close button, not reuse the earlier
        // one, and must start no page.
        TestHost.offline();
        Dialog before = ShadowDialog.getLatestDialog();
        click(settings, R.id.rlPrivacy);
        Dialog noInternet = ShadowDialog.getLatestDialog();
        assertTrue(noInternet != before && noInternet.findViewById(R.id.ivClose) != null);
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
