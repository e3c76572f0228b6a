/*
 * Tests of the splash screen's start-up path: the delayed hand-over to StartActivity when storage
 * is granted, the permission request and dialog when it is denied, and the consent prompt whose
 * choice is saved and posted to the stub server before start-up goes on. The static Retrofit
 * client and ad server URL are rewritten in place, which is why the consent test resets them
 * first.
 */
package com.sm.advancepermission.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.datalayers.retrofit.ApiInterface;
import com.sm.advancepermission.datalayers.retrofit.RetrofitProvider;
import com.sm.advancepermission.datalayers.storage.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import permission.dialog.AppConfig;
import permission.dialog.PermissionHelper;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Both storage permissions, in the same order in which the denial results are passed back
     * below.
     */
    private final String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void withStorageGrantedTheSplashHandsOverToTheStartScreen() throws Exception {
        // With the network off, only the splash's timed hand-over is being observed.
        TestHost.offline();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started at two seconds and StartActivity has started by three and a half, so
        // the hand-over delay falls between the two.
        TestHost.settle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestHost.settle(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStorageDeniedTheSplashAsksAndThenShowsThePermissionDialog() throws Exception {
        TestHost.offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestHost.settle(3500);
        assertEquals(splash.PERMISSION, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Robolectric does not answer a permission request, so the denial for both permissions is
        // delivered by hand.
        splash.onRequestPermissionsResult(splash.PERMISSION, storage,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestHost.texts(TestHost.root(dialog)).contains(splash.getString(R.string.allow_external_storage_permission_text1)));
        // The only activity started is the permission request itself; the denial opens no further
        // screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A second dialog shown over it: Skip on the first closes the first.
        PermissionHelper.showPermissionDialog(splash, "Again", "", view -> { }, view -> { });
        Dialog newer = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvSkip).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(newer.isShowing());
        assertTrue(splash.isFinishing());
        // Hides the newer dialog so it is not left showing after the test.
        PermissionHelper.hideDialog();
    }

    @Test
    public void theConsentChoiceIsStoredAndReportedBeforeStartUpGoesOn() throws Exception {
        StubServer server = TestHost.startServers();
        // A client made first for another base URL must not carry the consent calls.
        Field shared = RetrofitProvider.class.getDeclaredField("retrofit");
        // The shared client is cleared, then rebuilt against loopback port 1, where nothing
        // listens; the URL is then switched to the stub server. The consent calls can reach the
        // stub only if they do not reuse that first client.
        shared.setAccessible(true);
        shared.set(null, null);
        AppConfig.AD_SERVER_URL = "http://127.0.0.1:1/";
        new RetrofitProvider().createService(ApiInterface.class);
        AppConfig.AD_SERVER_URL = server.baseUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until start-up shows its first dialog, which should be the consent prompt.
        TestHost.settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestHost.texts(TestHost.root(consent)).contains("Your privacy"));
        AppPref pref = AppPref.getInstance(splash);
        // No choice is stored while the prompt is still open.
        assertFalse(pref.getValue("ADS_CONSENT_SET_KEY", false));

        // As the following asserts show, the negative button records the non-personalized choice.
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestHost.settle(4000);
        assertTrue(pref.getValue("ADS_CONSENT_SET_KEY", false));
        assertTrue(pref.getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false));
        // The stub server must receive exactly one choice, for this package, with non-personalized
        // ads set to true.
        assertEquals("[{\"packageName\":\"com.sm.advancepermission\",\"nonPersonalizedAds\":true}]", server.postedChoices.toString());
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
