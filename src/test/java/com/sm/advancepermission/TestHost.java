package com.sm.advancepermission;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import permission.dialog.AppConfig;
import stubs.server.StubServer;

/** The host's part for tests and the launcher: stand-in servers, passing time, reading screens. */
public final class TestHost {
    private TestHost() {
    }

    private static StubServer server;

    /**
     * Starts the stand-in servers, once, as the app keeps the first server address it uses, and
     * points the app's server settings at them; a later call gives them back as new. Retrofit
     * answers on the main thread only on Android's VM, so the host says it is one.
     */
    public static StubServer startServers() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = new StubServer().start();
        }
        server.postedChoices.clear();
        server.adsFile = "ads.json";
        AppConfig.AD_SERVER_URL = server.baseUrl();
        AppConfig.CONSENT_SERVER_URL = server.baseUrl();
        AppConfig.STORE_URL = server.storeUrl();
        return server;
    }

    /** Lets the given app time pass on the main looper, in steps that leave room for network answers. */
    public static void settle(long appMillis) throws InterruptedException {
        for (long t = 0; t < appMillis; t += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Takes the device off the network. */
    public static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Clicks and runs what the click posts: ButterKnife lets the next click through by a post. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets app time pass until done, or 30 s of it. */
    public static void settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            settle(100);
        }
    }

    /** The texts of the visible TextViews (buttons included) under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the view into target/screens/NAME.png. */
    public static void screenshot(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }
}
