package com.sm.advancepermission.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.datalayers.storage.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class I4bLook {
    void show(String name, Activity a) throws Exception {
        TestHost.settle(300);
        System.out.println("== " + name + " " + TestHost.texts(TestHost.root(a)));
        TestHost.screenshot(TestHost.root(a), "i4b-" + name);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("   dialog " + TestHost.texts(TestHost.root(d)));
            TestHost.screenshot(TestHost.root(d), "i4b-" + name + "-dialog");
            d.dismiss();
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("   next " + next + " " + (next == null ? "" : next.getExtras()));
        System.out.println("   toast " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void look() throws Exception {
        StubServer server = TestHost.startServers();
        AppPref p = AppPref.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        p.setValue("IS_FROM_PLAY_STORE", true);
        p.setValue("EEA_USER", true);
        p.setValue("ADS_CONSENT_SET_KEY", true);
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        show("settings", s);
        int[] ids = {R.id.rlLicence, R.id.rlPrivacy, R.id.rlConsent, R.id.rlInApp, R.id.rlCheckUpdate, R.id.rlShareApp, R.id.rlRateApp};
        for (int id : ids) {
            s.findViewById(id).performClick();
            TestHost.settle(1500);
            show(s.getResources().getResourceEntryName(id), s);
        }
        LicenseDetailActivity l = Robolectric.buildActivity(LicenseDetailActivity.class).setup().get();
        show("license", l);
        System.out.println(shadowOf((android.webkit.WebView) l.findViewById(R.id.wvAll)).getLastLoadedUrl());
        server.stop();
    }
}
