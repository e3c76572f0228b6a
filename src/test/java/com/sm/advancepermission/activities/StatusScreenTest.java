/*
 * Tests of the change-status flow: when the ad data carries a change status, both the start and
 * home screens finish and open DemoActivity, which shows the name, description and button from
 * that status and links to the store.
 */
package com.sm.advancepermission.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sm.advancepermission.TestHost;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StatusScreenTest extends AdServerTestBase {

    @Test
    public void aChangedStatusHandsStartAndHomeOverToTheStatusScreen() throws Exception {
        server.adsFile = "ads-status.json";
        // Both screens are checked against the same server file, and each must finish itself and
        // open DemoActivity.
        for (Class<? extends Activity> screen : new Class[]{StartActivity.class, MainActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            TestHost.settle(1500);
            assertTrue(activity.isFinishing());
            assertEquals(DemoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        TestHost.settle(1000);
        // The demo reads the status from the ad data cached by the runs above, and shows name,
        // description and button text in order.
        assertEquals("[New Cleaner, This app has moved. Get the new version from the store., Install]",
                TestHost.texts(TestHost.root(demo)).toString());
        assertNotNull(demo.ivLogo.getDrawable());
        TestHost.click(demo.tvNavigate);
        Intent store = shadowOf(demo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.newapp", store.getDataString());
    }

    @Test
    public void buttonTextSplitsIntoNameAndLabelOnlyWhenItHasTwoParts() throws Exception {
        // A button text with three parts instead of two leaves the name empty and shows the whole
        // text on the button.
        cache("{\"data\":[],\"changeStatus\":{\"description\":\"Moved\",\"buttonText\":\"A##B##C\"}}");
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals("", demo.tvName.getText().toString());
        assertEquals("A##B##C", demo.tvNavigate.getText().toString());
    }
}
