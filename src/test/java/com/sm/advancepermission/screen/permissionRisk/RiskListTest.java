/*
 * Tests the permission risk list screen, reached from MainActivity, with four tabs of apps grouped
 * by risk. The AsyncTask executor is replaced by a queue, so the test decides when each tab's scan
 * runs and can check the header and pages before and after. It also checks the tab colours,
 * opening the detail screen from a row, and the rescan that a returning detail result starts.
 */
package com.sm.advancepermission.screen.permissionRisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.activities.MainActivity;
import com.sm.advancepermission.screen.RiskScanTestBase;
import com.sm.advancepermission.screen.detail.DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RiskListTest extends RiskScanTestBase {
    /**
     * AsyncTask work is collected here instead of running, once the executor is overridden.
     */
    private final List<Runnable> scans = new ArrayList<>();
    private PermissionRiskListActivity list;

    /**
     * Runs queued scans first in, first out until none are left, including any queued while
     * running, then settles so the results reach the UI.
     */
    private void runScans() throws InterruptedException {
        while (!scans.isEmpty()) {
            scans.remove(0).run();
        }
        TestHost.settle(300);
    }

    /**
     * Returns the root view of the fragment at that pager position, so its texts or rows can be
     * read.
     */
    private View page(int position) {
        return ((FragmentStatePagerAdapter) ((ViewPager) list.findViewById(R.id.vpApp)).getAdapter()).getItem(position).getView();
    }

    private List<String> pages() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            texts.add(String.join(",", TestHost.texts(page(i))));
        }
        return texts;
    }

    /**
     * The count text and the size message joined by a space. Before any count is set this is "
     * Scanning…".
     */
    private String header() {
        return list.view.tvAppCount.getText() + " " + ((android.widget.TextView) list.findViewById(R.id.tvSizeMessage)).getText();
    }

    @Test
    public void tabsListAppsByRiskOpenDetailAndRescanAfterAChange() throws Exception {
        // There are three apps with one dangerous permission each, Contacts App also requesting
        // INTERNET, and two apps with only normal permissions.
        install("com.example.contacts", "Contacts App", "READ_CONTACTS", "INTERNET");
        install("com.example.files", "Files", "READ_EXTERNAL_STORAGE");
        install("com.example.alerts", "Alerts", "POST_NOTIFICATIONS");
        install("com.example.sync", "Sync", "READ_SYNC_SETTINGS");
        install("com.example.plain", "Plain", "INTERNET");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The executor must be replaced before the list screen starts, or its scans would run at
        // once.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        // Tapping the animation on the main screen starts the list screen; the list screen is
        // built from the intent captured there.
        main.findViewById(R.id.ltAnimation).performClick();
        list = Robolectric.buildActivity(PermissionRiskListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertEquals(" Scanning…", header());
        assertEquals(Arrays.asList("Please wait…", "Please wait…", "Please wait…", "Please wait…"), pages());
        // The selected high-risk tab shows its count once its own scan is done.
        scans.remove(0).run();
        TestHost.settle(300);
        assertEquals("1 Apps found", header());
        runScans();
        assertEquals("1 Apps found", header());
        // Each of the first three pages holds one app, and the fourth holds both apps that request
        // only normal permissions.
        assertEquals(Arrays.asList("Contacts App", "Files", "Alerts", "Sync,Plain"), pages());

        TabLayout tabs = list.findViewById(R.id.tlApp);
        // Tab 2 (low risk) puts its own count in the header and paints the header and the status
        // bar color_low.
        tabs.getTabAt(2).select();
        assertEquals("1 Apps found", header());
        int low = ContextCompat.getColor(list, R.color.color_low);
        assertEquals(low, ((ColorDrawable) list.findViewById(R.id.llHeader).getBackground()).getColor());
        assertEquals(low, list.getWindow().getStatusBarColor());
        tabs.getTabAt(0).select();

        ((RecyclerView) page(0).findViewById(R.id.rvAppList)).getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("com.example.contacts", detail.getStringExtra("PACKAGE_NAME"));

        // The user turned the contacts off in the detail screen's settings and comes back.
        install("com.example.contacts", "Contacts App", "-READ_CONTACTS", "INTERNET");
        shadowOf(list).receiveResult(detail, Activity.RESULT_OK, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        runScans();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0 Apps found", header());
        assertEquals(Arrays.asList("No app found", "Files", "Alerts", "Contacts App,Sync,Plain"), pages());
    }
}
