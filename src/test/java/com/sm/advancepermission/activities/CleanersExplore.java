package com.sm.advancepermission.activities;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.sm.advancepermission.R;
import com.sm.advancepermission.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CleanersExplore {
    static void write(File f, int n) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[n]); }
    }

    Activity open(int id, String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle(300);
        main.findViewById(id).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("next " + next);
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestHost.settle(1500);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + (d == null ? null : d.isShowing() + " " + TestHost.texts(TestHost.root(d))));
        TestHost.screenshot(TestHost.root(a), name);
        System.out.println(name + " texts: " + TestHost.texts(TestHost.root(a)));
        return a;
    }

    @Test
    public void junk() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        System.out.println("ext " + ext);
        write(new File(ext, "Download/empty.txt"), 0);
        write(new File(ext, "Download/app.log"), 3000);
        write(new File(ext, "DCIM/.thumbnails/t1.jpg"), 5000);
        write(new File(ext, "Download/keep.txt"), 100);
        Activity a = open(R.id.ivJunkCleaner, "junk");
        a.findViewById(R.id.cbSelectAll).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle();
        TestHost.settle(200);
        TestHost.screenshot(TestHost.root(a), "junk-all");
        System.out.println("texts: " + TestHost.texts(TestHost.root(a)));
        a.findViewById(R.id.tvClean).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("next " + next + " " + next.getExtras());
        Activity r = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        TestHost.settle(1000);
        TestHost.screenshot(TestHost.root(r), "result-junk");
        System.out.println("result texts: " + TestHost.texts(TestHost.root(r)));
    }

    @Test
    public void files() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        new File(ext, "Empty1").mkdirs();
        new File(ext, "A/Empty2").mkdirs();
        new File(ext, "Android/data/com.x/cache").mkdirs();
        write(new File(ext, "Android/data/com.x/cache/c.bin"), 2000);
        Activity a = open(R.id.ivEmptyFileCleaner, "files");
        a.findViewById(R.id.llCache).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle();
        TestHost.settle(200);
        TestHost.screenshot(TestHost.root(a), "files-cache");
        System.out.println("cache texts: " + TestHost.texts(TestHost.root(a)));
        a.findViewById(R.id.llFolder).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.tvShow).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("next " + next + " " + next.getExtras());
        Activity f = Robolectric.buildActivity(AllFoldersActivity.class, next).setup().get();
        TestHost.settle(500);
        TestHost.screenshot(TestHost.root(f), "folders");
        System.out.println("folders texts: " + TestHost.texts(TestHost.root(f)));
    }

    @Test
    public void apk() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        write(new File(ext, "Download/x.apk"), 100);
        Activity a = open(R.id.ivScanApk, "apk");
        a.findViewById(R.id.tvClean).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }
}
