package com.sm.advancepermission.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenTest {
    @Test
    public void explore() throws Exception {
        StubServer server = TestHost.startServers();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("texts0 " + TestHost.texts(TestHost.root(activity)));
        for (int i = 0; i < 10; i++) {
            TestHost.settle(500);
            System.out.println("drawable " + ((ImageView) activity.findViewById(R.id.ivAds1)).getDrawable());
        }
        System.out.println("texts " + TestHost.texts(TestHost.root(activity)));
        TestHost.screenshot(TestHost.root(activity), "i4a-start");
        server.stop();
    }
}
