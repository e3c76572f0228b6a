/*
 * Tests the list of empty folders reached from the file cleaner. The list deletes the checked
 * folders and reports the count to the result screen. Its back button hands a count back to the
 * cleaner, which then counts again from the disk. open builds the fixture and keeps the cleaner
 * and the Show intent in fields, so the back test can deliver the result to that same cleaner.
 */
package com.sm.advancepermission.activities;

import static com.sm.advancepermission.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AllFoldersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File sdcard;
    /**
     * The cleaner and its Show intent are kept so a result can later be delivered against the
     * request that opened the list.
     */
    private FileCleanerActivity cleaner;
    private Intent show;

    /** Three empty folders, listed from the file cleaner's Show button. */
    private AllFoldersActivity open() throws Exception {
        sdcard = StorageHost.sdcard(tmp);
        for (String name : new String[]{"E0", "E1", "E2"}) {
            new File(sdcard, name).mkdirs();
        }
        // The cleaner is reached from the home screen, and tapping its Show button produces the
        // intent the folder list is then built with.
        cleaner = StorageHost.openFromHome(R.id.ivEmptyFileCleaner, FileCleanerActivity.class);
        click(cleaner.findViewById(R.id.tvShow));
        show = shadowOf(cleaner).getNextStartedActivity();
        return Robolectric.buildActivity(AllFoldersActivity.class, show).setup().get();
    }

    /**
     * Returns the bound holder at that position; the position must be one the list has laid out.
     */
    private static RecyclerView.ViewHolder row(AllFoldersActivity folders, int position) {
        return ((RecyclerView) folders.findViewById(R.id.rvAllFolders)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theSelectedFoldersAreDeletedAndReported() throws Exception {
        AllFoldersActivity folders = open();
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            paths[i] = ((TextView) row(folders, i).itemView.findViewById(R.id.tvFileName)).getText().toString();
        }
        // Select all checks the three rows, then tapping row 1 unchecks it, leaving rows 0 and 2
        // for deletion.
        click(folders.findViewById(R.id.cbSelectAll));
        click(row(folders, 1).itemView.findViewById(R.id.cbJunkFile));
        click(folders.findViewById(R.id.tvClean));

        assertFalse(new File(paths[0]).exists());
        assertTrue(new File(paths[1]).exists());
        assertFalse(new File(paths[2]).exists());
        Intent result = shadowOf(folders).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // called_from 5 marks the empty-folder flow, and count 2 is the two folders deleted.
        assertEquals(5, result.getIntExtra("called_from", 0));
        assertEquals(2, result.getIntExtra("count", 0));
        assertTrue(folders.isFinishing());
    }

    @Test
    public void backReturnsTheRemainingCountAndTheCleanerCountsAgain() throws Exception {
        AllFoldersActivity folders = open();
        // E3 is made after the list was built, so the list still holds three folders while the
        // disk holds four.
        new File(sdcard, "E3").mkdirs();
        click(folders.findViewById(R.id.ivBack));
        assertTrue(folders.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(folders).getResultCode());
        Intent back = shadowOf(folders).getResultIntent();
        // The returned data carries the list's own count, 3, not a fresh count of the disk.
        assertEquals("3", back.getData().toString());

        shadowOf(cleaner).receiveResult(show, Activity.RESULT_OK, back);
        TextView count = cleaner.findViewById(R.id.tvSize);
        // The label reads 3 before the recount, so waiting until it changes waits for the recount,
        // which finds E0 to E3.
        TestHost.settleUntil(() -> !count.getText().toString().equals("3"));
        assertEquals("4", count.getText().toString());
    }
}
