/*
 * Tests the APK scan screen over a temporary storage root. The screen lists the readable APK files
 * it finds with their name, version and date. A row's install button opens the installer through
 * the app's file provider. The checked APKs are deleted after a confirm dialog, and leaving the
 * screen cancels its background scan task.
 */
package com.sm.advancepermission.activities;

import static com.sm.advancepermission.TestHost.click;
import static com.sm.advancepermission.activities.StorageHost.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class ScanApkTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Copies the app's own resource APK (manifest and resources), which the build made, to the path. */
    private static File apk(File sdcard, String path) throws Exception {
        // The resource APK's path comes from the test config properties that the Android build
        // puts on the test classpath.
        Properties config = new Properties();
        try (InputStream in = ScanApkTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        // file creates the target at the path first, so the copy must replace an existing file.
        File copy = file(sdcard, path, 0);
        Files.copy(new File(config.getProperty("android_resource_apk")).toPath(), copy.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }

    private static View row(ScanApkListActivity scan, int position, int id) {
        return ((RecyclerView) scan.findViewById(R.id.rvScanAPk)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void leavingTheScreenStopsTheScan() throws Exception {
        StorageHost.sdcard(tmp);
        // The executor drops the task, so the scan is still pending when the screen is torn down.
        ShadowPausedAsyncTask.overrideExecutor(scan -> { });
        ActivityController<ScanApkListActivity> screen = Robolectric.buildActivity(ScanApkListActivity.class).setup();
        screen.pause().stop().destroy();
        // Destroying the screen must cancel the scan task it keeps.
        assertTrue(screen.get().asyncTaskforApp.isCancelled());
    }

    @Test
    public void apkFilesAreListedInstalledAndTheSelectedOnesDeleted() throws Exception {
        File sdcard = StorageHost.sdcard(tmp);
        File older = apk(sdcard, "Download/older.apk");
        older.setLastModified(1577966400000L); // 2 Jan 2020, noon UTC
        File newer = apk(sdcard, "Download/sub/newer.apk");
        // A 100-byte file with an APK name but no APK content; only the two real copies are
        // listed.
        file(sdcard, "Download/broken.apk", 100);
        ScanApkListActivity scan = StorageHost.openFromHome(R.id.ivScanApk, ScanApkListActivity.class);
        RecyclerView list = scan.findViewById(R.id.rvScanAPk);
        // Waits until the scan has given the list its adapter.
        TestHost.settleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 holds the older copy, as its modified date shows, so row 0 is the newer one.
        assertTrue(TestHost.texts(list.findViewHolderForAdapterPosition(1).itemView)
                .containsAll(Arrays.asList("Advance Permission", "V 1.0.1", "02.01.2020")));

        click(scan.findViewById(R.id.tvClean));
        assertEquals("No apps selected", ShadowToast.getTextOfLatestToast());

        click(row(scan, 1, R.id.ivInstallApk));
        Intent install = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI comes from the app's file provider, and the read grant lets the installer open
        // it.
        assertEquals("com.sm.advancepermission.provider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Select all, then leave out the newer one: select-all clears, the other row stays selected.
        CheckBox all = scan.findViewById(R.id.cbSelectAll);
        click(all);
        // Unchecking row 0 leaves only older.apk selected.
        click(row(scan, 0, R.id.cbApk));
        assertFalse(all.isChecked());
        assertTrue(((CheckBox) row(scan, 1, R.id.cbApk)).isChecked());
        click(scan.findViewById(R.id.tvClean));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(TestHost.texts(TestHost.root(confirm)).contains(scan.getString(R.string.are_you_sure_you_want_to_delete_selected_apks)));
        // The leave button confirms the delete.
        click(confirm.findViewById(R.id.tvbtnAlertLeave));

        assertFalse(older.exists());
        assertTrue(newer.exists());
        // The deleted row leaves the list, and with nothing checked any more, Clean again reports
        // that no apps are selected.
        assertEquals(1, list.getAdapter().getItemCount());
        click(scan.findViewById(R.id.tvClean));
        assertEquals("No apps selected", ShadowToast.getTextOfLatestToast());
    }
}
