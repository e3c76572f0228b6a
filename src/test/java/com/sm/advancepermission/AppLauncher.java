/*
 * Walks the app screen by screen from SplashActivity, at most six screens: each is built from the
 * intent the previous one started, given app time, captured, and watched until it starts another
 * screen or finishes. The walk ends when nothing is started or the started intent names no
 * component.
 */
package com.sm.advancepermission;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.sm.advancepermission.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * Starts the app as its launcher would: stand-in servers on this machine, SplashActivity in
 * Robolectric, time passing, each started screen followed. Prints each screen's activity and
 * visible texts and writes a PNG of each under target/screens. A dialog that asks the user is
 * answered with its positive button, as a user going on would.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The server is kept so the consent choices it received can be printed at the end.
        StubServer server = TestHost.startServers();
        // The user allows storage when the system asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int screen = 1; intent != null && screen <= 6; screen++) {
            // The screen's class comes from the component of the intent that started it.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("== screen " + screen + ": " + type.getSimpleName());
            // 1.5 s of app time lets startup work and network answers land before the screenshot.
            TestHost.settle(1500);
            TestHost.screenshot(TestHost.root(activity), screen + "-" + type.getSimpleName());
            System.out.println("   texts: " + TestHost.texts(TestHost.root(activity)));
            Intent next = null;
            Dialog answered = null;
            // Up to 200 steps of 100 ms, 20 s of app time per screen, ending early once a started
            // activity appears or the screen finishes.
            for (int step = 0; step < 200 && next == null && !activity.isFinishing(); step++) {
                TestHost.settle(100);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // answered holds the dialog already handled, so a dialog that stays the latest one
                // is printed, pictured and tapped only once.
                if (dialog != null && dialog != answered && dialog.isShowing()) {
                    answered = dialog;
                    System.out.println("   dialog: " + TestHost.texts(TestHost.root(dialog)));
                    TestHost.screenshot(TestHost.root(dialog), screen + "-" + type.getSimpleName() + "-dialog");
                    // Only AlertDialogs get their positive button tapped; other dialogs are just
                    // printed and pictured.
                    if (dialog instanceof AlertDialog) {
                        System.out.println("   user taps: " + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText());
                        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    }
                }
                next = shadowOf(activity).getNextStartedActivity();
            }
            // When the screen was already finishing after the first settle, the loop body never
            // ran, so its started intent is read here.
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("   next: " + (next == null ? "none" : next.getComponent() == null ? next : next.getComponent().getShortClassName()));
            // An intent without a component cannot be built into a screen here, so it ends the
            // walk.
            intent = next != null && next.getComponent() != null ? next : null;
        }
        System.out.println("consent choices the server received: " + server.postedChoices);
    }
}
