/*
 * Tests the file cleaner screen's two tabs over a temporary storage root. The empty-folder tab
 * counts and lists folders that hold nothing, and the cache tab counts the cache folders under
 * Android/data and their bytes. Clean deletes what the current tab found and toasts the outcome.
 * The folder walk runs as a background task whose result reaches the labels through the main
 * looper.
 */
package com.sm.advancepermission.activities;

import static com.sm.advancepermission.TestHost.click;
import static com.sm.advancepermission.activities.StorageHost.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sm.advancepermission.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileCleanerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String text(FileCleanerActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyFoldersAndCachesAreCountedShownAndCleaned() throws Exception {
        File sdcard = StorageHost.sdcard(tmp);
        new File(sdcard, "Empty1").mkdirs();
        new File(sdcard, "A/Empty2").mkdirs();
        // B holds a file, so it is not empty and is not counted.
        file(sdcard, "B/f.txt", 10);
        // The cache folders hold files, so they are not empty folders; they count only on the
        // cache tab.
        file(sdcard, "Android/data/p/cache/c.bin", 1000);
        file(sdcard, "Android/data/q/cache/d.bin", 1000);
        FileCleanerActivity screen = StorageHost.openFromHome(R.id.ivEmptyFileCleaner, FileCleanerActivity.class);
        // A holds only an empty folder, so only that folder counts.
        assertEquals("2", text(screen, R.id.tvSize));
        assertEquals("View 2 Files", text(screen, R.id.tvShow));

        click(screen.findViewById(R.id.tvShow));
        Intent show = shadowOf(screen).getNextStartedActivity();
        assertEquals(AllFoldersActivity.class.getName(), show.getComponent().getClassName());
        // The list is sorted before comparing, so the test does not depend on the order the walk
        // finds folders in.
        List<String> shown = show.getStringArrayListExtra("listofFiles");
        Collections.sort(shown);
        assertEquals(Arrays.asList(new File(sdcard, "A/Empty2").getPath(), new File(sdcard, "Empty1").getPath()), shown);

        click(screen.findViewById(R.id.tvClean));
        assertEquals("Folder Clean Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(sdcard, "Empty1").exists());
        assertFalse(new File(sdcard, "A/Empty2").exists());
        // A itself stays: only the listed folders are deleted, and the count then reads 0.
        assertTrue(new File(sdcard, "A").exists());
        assertEquals("0", text(screen, R.id.tvSize));

        click(screen.findViewById(R.id.llCache));
        assertEquals("2", text(screen, R.id.tvSize));
        // The two cache files are 1000 + 1000 = 2000 bytes, and 2000 / 1024 = 1.953, shown as 1.95
        // KB.
        assertEquals("Memory 1.95 KB", text(screen, R.id.tvShow));
        click(screen.findViewById(R.id.tvClean));
        assertEquals("Cache Clean Successfully", ShadowToast.getTextOfLatestToast());
        // Each cache folder is removed as a whole, while the package folder above it stays.
        assertFalse(new File(sdcard, "Android/data/p/cache").exists());
        assertFalse(new File(sdcard, "Android/data/q/cache").exists());
        assertTrue(new File(sdcard, "Android/data/p").exists());
        // A second clean on the same tab finds nothing left and says so.
        click(screen.findViewById(R.id.tvClean));
        assertEquals("No Cache Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFolderWalkRunsInTheBackgroundAndTheLabelsFollow() throws Exception {
        new File(StorageHost.sdcard(tmp), "Empty").mkdirs();
        List<Runnable> walks = new ArrayList<>();
        // Background tasks are collected instead of run, so the screen can be checked before the
        // walk happens.
        ShadowPausedAsyncTask.overrideExecutor(walks::add);
        FileCleanerActivity screen = Robolectric.buildActivity(FileCleanerActivity.class).setup().get();
        assertEquals("0", text(screen, R.id.tvSize));
        // The walk runs here, after setup, and its result reaches the label once the main looper
        // is idled.
        walks.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(screen, R.id.tvSize));
    }

    @Test
    public void withNothingToCleanEachTabSaysSo() throws Exception {
        File sdcard = StorageHost.sdcard(tmp);
        // The only file is outside any cache folder and its folders are not empty, so neither tab
        // finds anything.
        file(sdcard, "Android/data/p/files/f.txt", 10);
        FileCleanerActivity screen = StorageHost.openFromHome(R.id.ivEmptyFileCleaner, FileCleanerActivity.class);
        assertEquals("0", text(screen, R.id.tvSize));
        click(screen.findViewById(R.id.tvClean));
        assertEquals("No Folder Available", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.llCache));
        // With no cache the size is zero bytes, formatted as 0.00 B.
        assertEquals("Memory 0.00 B", text(screen, R.id.tvShow));
        click(screen.findViewById(R.id.tvClean));
        assertEquals("No Cache Available", ShadowToast.getTextOfLatestToast());
    }
}
