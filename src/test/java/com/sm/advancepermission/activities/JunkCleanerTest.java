/*
 * Tests the junk cleaner over a temporary storage root. The scan finds junk files by rule and
 * lists them largest first with their total size. The row checkboxes and select-all decide which
 * files Clean deletes and what size the Clean button shows. Cleaning opens the result screen with
 * the count and the freed size. The tall screen qualifier lets all six rows be laid out, so each
 * holder can be found by position.
 */
package com.sm.advancepermission.activities;

import static com.sm.advancepermission.TestHost.click;
import static com.sm.advancepermission.activities.StorageHost.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class JunkCleanerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by scan so that tests can check files on the same root afterwards.
     */
    private File sdcard;

    /**
     * Thumbnail, log, APK, cache and empty files count as junk, once each when several rules
     * match; a plain file with content does not.
     */
    private JunkCleanerActivity scan() throws Exception {
        sdcard = StorageHost.sdcard(tmp);
        file(sdcard, "DCIM/.thumbnails/t.jpg", 5000);
        file(sdcard, "Download/app.log", 3000);
        file(sdcard, "Download/old.apk", 2000);
        file(sdcard, "Android/data/p/cache/c.bin", 1000);
        // thumb.log matches both the log rule and the cache rule, yet it must be listed only once.
        file(sdcard, "cache/thumb.log", 700);
        file(sdcard, "Download/empty.txt", 0);
        // keep.txt is a plain file with content, so it stays off the list.
        file(sdcard, "Download/keep.txt", 100);
        JunkCleanerActivity junk = StorageHost.openFromHome(R.id.ivJunkCleaner, JunkCleanerActivity.class);
        // Waits for the selection bar to show, which the row lookups below rely on.
        TestHost.settleUntil(() -> junk.findViewById(R.id.rlSelection).getVisibility() == View.VISIBLE);
        return junk;
    }

    /**
     * Returns the checkbox of a row that has been laid out.
     */
    private static CheckBox row(JunkCleanerActivity junk, int position) {
        return ((RecyclerView) junk.findViewById(R.id.rvJunkCleaner)).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.cbJunkFile);
    }

    private static String clean(JunkCleanerActivity junk) {
        return ((TextView) junk.findViewById(R.id.tvClean)).getText().toString();
    }

    @Test
    public void theJunkIsListedLargestFirstAndTheSelectedFilesAreCleaned() throws Exception {
        JunkCleanerActivity junk = scan();
        RecyclerView list = junk.findViewById(R.id.rvJunkCleaner);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvFileName)).getText().toString());
        }
        // The order follows size: 5000, 3000, 2000, 1000, 700 and 0 bytes.
        assertEquals(Arrays.asList("t.jpg", "app.log", "old.apk", "c.bin", "thumb.log", "empty.txt"), names);
        // The total is 11700 bytes, and 11700 / 1024 = 11.43 KB.
        assertEquals("11.43 KB", ((TextView) junk.findViewById(R.id.tvSize)).getText().toString());

        click(junk.findViewById(R.id.tvClean));
        assertEquals("Please Select Files To Clear !", ShadowToast.getTextOfLatestToast());
        // With nothing selected, Clean only toasts and starts no screen.
        assertNull(shadowOf(junk).getNextStartedActivity());

        click(row(junk, 0));
        click(row(junk, 1));
        // Rows 0 and 1 are 5000 + 3000 = 8000 bytes, and 8000 / 1024 = 7.81 KB; the label keeps
        // two spaces after Clean.
        assertEquals("Clean  7.81 KB", clean(junk));
        click(junk.findViewById(R.id.tvClean));
        assertFalse(new File(sdcard, "DCIM/.thumbnails/t.jpg").exists());
        assertFalse(new File(sdcard, "Download/app.log").exists());
        assertTrue(new File(sdcard, "Download/old.apk").exists());
        Intent result = shadowOf(junk).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("count", 0));
        // The result screen is built from the same intent, and its first text is the freed size.
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("7.81 KB", TestHost.texts(TestHost.root(screen)).get(0));
        assertTrue(junk.isFinishing());
    }

    @Test
    public void theScanHandsItsFilesToTheListOnTheMainThread() throws Exception {
        file(StorageHost.sdcard(tmp), "Download/app.log", 3000);
        List<Runnable> scans = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        JunkCleanerActivity junk = Robolectric.buildActivity(JunkCleanerActivity.class).setup().get();
        RecyclerView list = junk.findViewById(R.id.rvJunkCleaner);
        // The scan has run, but the list stays empty until the main looper delivers its files.
        scans.forEach(Runnable::run);
        assertEquals(0, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void selectAllFollowsTheRowsAndTheCleanButtonShowsTheSelectedSize() throws Exception {
        JunkCleanerActivity junk = scan();
        CheckBox all = junk.findViewById(R.id.cbSelectAll);
        // Select all checks every row down to the last, index 5, so the button shows the full
        // 11.43 KB.
        click(all);
        assertTrue(row(junk, 5).isChecked());
        assertEquals("Clean  11.43 KB", clean(junk));

        // Unchecking t.jpg clears select-all but keeps the other rows: 11700 − 5000 = 6700 bytes,
        // shown as 6.54 KB.
        click(row(junk, 0));
        assertFalse(all.isChecked());
        assertTrue(row(junk, 1).isChecked());
        assertEquals("Clean  6.54 KB", clean(junk));
        // Checking the row again makes every row checked, so select-all turns back on.
        click(row(junk, 0));
        assertTrue(all.isChecked());

        click(all);
        assertFalse(row(junk, 1).isChecked());
        // With nothing selected, the button shows its bare label.
        assertEquals("Clean", clean(junk));

        // Left with a file checked, the screen opens again with nothing selected.
        click(row(junk, 0));
        // The new screen starts with nothing selected, even though a row was left checked on the
        // old one.
        JunkCleanerActivity again = Robolectric.buildActivity(JunkCleanerActivity.class).setup().get();
        TestHost.settleUntil(() -> again.findViewById(R.id.rlSelection).getVisibility() == View.VISIBLE);
        click(again.findViewById(R.id.tvClean));
        assertEquals("Please Select Files To Clear !", ShadowToast.getTextOfLatestToast());
    }
}
