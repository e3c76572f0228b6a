/*
 * Checks the app's screens when no ad ever loads. The splash screen, for a Play Store install,
 * still moves on to StartActivity once its interstitial fails. The Settings banner container gets
 * an ad view but stays hidden. No ad view is added at all when ads are removed or the device is
 * offline.
 */
package permission.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.activities.SettingsActivity;
import com.sm.advancepermission.activities.SplashActivity;
import com.sm.advancepermission.activities.StartActivity;
import com.sm.advancepermission.datalayers.storage.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad network's stand-in never fills. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPref pref = AppPref.getInstance(app);

    /**
     * Ad consent is stored before SettingsActivity is built. The banner container rlAds is
     * returned so a test can count its children.
     */
    private ViewGroup settingsBanner() {
        pref.setValue("ADS_CONSENT_SET_KEY", true);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.rlAds);
    }

    @Test
    public void theSplashMovesOnWhenItsInterstitialFailsAndBannersStayHidden() throws Exception {
        // Setting the Play Store as installer is what makes the splash store IS_FROM_PLAY_STORE as
        // true.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pref.setValue("ADS_CONSENT_SET_KEY", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(pref.getValue("IS_FROM_PLAY_STORE", false));
        // A Play Store install waits up to 15 s for its interstitial; the failed load goes on after 3 s.
        TestHost.settle(3500);
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        ViewGroup banner = settingsBanner();
        TestHost.settle(500);
        // One ad view was added to the container, but the container stays GONE because the load
        // failed.
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void noAdIsRequestedWithAdsRemovedOrOffline() {
        // Preferences persist between the two settingsBanner calls, so REMOVE_ADS_KEY must be
        // reset to false before the offline case is checked on its own.
        pref.setValue("REMOVE_ADS_KEY", true);
        assertEquals(0, settingsBanner().getChildCount());
        pref.setValue("REMOVE_ADS_KEY", false);
        TestHost.offline();
        assertEquals(0, settingsBanner().getChildCount());
    }
}
