/*
 * Checks the name filter of AppListAdapter. A query is trimmed and matched case-insensitively as a
 * substring of each app name, and a blank query shows every app. Results reach visibleApps only
 * through publishResults on the main looper; the filter helper waits for that and also checks that
 * getItemCount agrees with the visible list.
 */
package com.sm.advancepermission.screen.permissionRisk.fragmentlist.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sm.advancepermission.datalayers.model.AppDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppNameFilterTest {

    /**
     * Filtering runs off the main thread and publishes its results on the main looper. The loop
     * therefore idles the main looper every 10 ms until the filter listener counts the latch down.
     */
    private static List<String> filter(AppListAdapter adapter, String query) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        adapter.getFilter().filter(query, count -> done.countDown());
        while (!done.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (AppDetail app : adapter.visibleApps) {
            names.add(app.getName());
        }
        assertEquals(names.size(), adapter.getItemCount());
        return names;
    }

    @Test
    public void trimmedCaseInsensitiveSubstringAndBlankShowsAll() throws Exception {
        List<AppDetail> apps = new ArrayList<>();
        for (String name : new String[]{"Camera", "Files", "My camera"}) {
            // Only the name matters here; every other field is left empty, zero or false.
            apps.add(new AppDetail(name, name, null, 0, 0, 0, false));
        }
        AppListAdapter adapter = new AppListAdapter(RuntimeEnvironment.getApplication(), apps);
        // " CAM " is trimmed to "CAM" and matches "Camera" and "My camera" regardless of case.
        assertEquals(Arrays.asList("Camera", "My camera"), filter(adapter, " CAM "));
        assertEquals(Arrays.asList(), filter(adapter, "maps"));
        assertEquals(Arrays.asList("Camera", "Files", "My camera"), filter(adapter, "   "));

        // The filtering, off the main thread, leaves the shown list to publishResults.
        new AppFilter(adapter).performFiltering("files");
        assertEquals(3, adapter.getItemCount());
    }
}
