/*
 * Robolectric tests of the store update check: the update dialog MainActivity shows for a newer
 * store version, the answers UpdateChecker gives its listener for failing or matching store pages,
 * and VersionComparator's version and date rules. TestHost's servers serve the store pages, and
 * check() lets app time pass until the listener has answered.
 */
package app.update.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.activities.MainActivity;
import com.sm.advancepermission.datalayers.storage.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import permission.dialog.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fills only the fields these checks use: package name, version name and last update time.
     */
    private static PackageInfo installed(String pkg, String versionName, long lastUpdateTime) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = versionName;
        info.lastUpdateTime = lastUpdateTime;
        return info;
    }

    /** The listener's result for the package as "version|date|needsUpdate". */
    private String check(String pkg, String versionName) throws Exception {
        // The lambda can only write through an effectively final local, so the answer goes into a
        // one-element array.
        String[] result = new String[1];
        new UpdateChecker(app).checkVersion(installed(pkg, versionName, 0),
                (info, version, date, needsUpdate) -> result[0] = version + "|" + date + "|" + needsUpdate);
        // Up to 50 rounds of 100 ms, 5 s of app time, stopping once the listener has answered; the
        // result stays null if it never does.
        for (int i = 0; i < 50 && result[0] == null; i++) {
            TestHost.settle(100);
        }
        return result[0];
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdateDialogThatOpensTheStore() throws Exception {
        TestHost.startServers();
        // Consent given, so no consent dialog comes up over the update dialog.
        AppPref.getInstance(app).setValue("ADS_CONSENT_SET_KEY", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is expected to show the new-version text followed by the store's version
        // 99.0.
        String newVersion = app.getString(R.string.new_version) + "99.0";
        TestHost.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && TestHost.texts(TestHost.root(ShadowDialog.getLatestDialog())).contains(newVersion));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestHost.texts(TestHost.root(dialog)).contains(newVersion));
        dialog.findViewById(R.id.tvUpdateNow).performClick();
        // Tapping update now is expected to open this package's market details page and finish
        // MainActivity.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void noNetworkAStoreErrorAnUnpublishedPageAndAnEqualVersionNeedNoUpdate() throws Exception {
        TestHost.startServers();
        // On failure the version is empty, the date slot carries the failure's name, and no update
        // is needed.
        assertEquals("|StoreError|false", check("com.example.unknown", "1.0"));
        assertEquals("|Unpublished|false", check("com.example.unpublished", "1.0"));
        // An equal store version needs no update, though the store date is still reported.
        assertEquals("1.0|2020-01-05|false", check("com.example.sameversion", "1.0"));
        // This points STORE_URL at a local port where the connection is expected to fail; it runs
        // last because it changes STORE_URL, which the next startServers call sets back.
        AppConfig.STORE_URL = "http://127.0.0.1:1/store?id=";
        assertEquals("|NetworkError|false", check("com.example.sameversion", "1.0"));
    }

    @Test
    public void versionsCompareByTheirParts() {
        // Versions compare part by part: a higher later part, a higher first part, or one extra
        // trailing part means an update; a lower or equal version does not.
        assertTrue(VersionComparator.isUpdateAvailable(app, installed("p", "1.2.3", 0), "1.2.4", null));
        assertTrue(VersionComparator.isUpdateAvailable(app, installed("p", "1.9.9", 0), "2.0", null));
        assertTrue(VersionComparator.isUpdateAvailable(app, installed("p", "1.2", 0), "1.2.1", null));
        assertFalse(VersionComparator.isUpdateAvailable(app, installed("p", "1.2.4", 0), "1.2.3", null));
        assertFalse(VersionComparator.isUpdateAvailable(app, installed("p", "1.0.1", 0), "1.0.1", null));
    }

    @Test
    public void withoutANumericStoreVersionTheStoreDateMustBeLaterThanTheInstall() {
        long installedOn = 1709294400000L; // 2024-03-01 12:00 UTC
        // With store version "0" only a store date after the install day asks for an update; the
        // same day or an earlier one does not.
        assertTrue(VersionComparator.isUpdateAvailable(app, installed("p", "1.0", installedOn), "0", "2024-03-10"));
        assertFalse(VersionComparator.isUpdateAvailable(app, installed("p", "1.0", installedOn), "0", "2024-03-01"));
        assertFalse(VersionComparator.isUpdateAvailable(app, installed("p", "1.0", installedOn), "0", "2024-02-01"));
    }
}
