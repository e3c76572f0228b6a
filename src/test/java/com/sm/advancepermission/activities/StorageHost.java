package com.sm.advancepermission.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.sm.advancepermission.TestHost;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;


/** External storage that a cleaner test fills, and the home screen the cleaners open from. */
final class StorageHost {
    private StorageHost() {
    }

    /** An empty external storage the app may read and write. */
    static File sdcard(TemporaryFolder tmp) throws Exception {
        File root = tmp.newFolder("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return root;
    }

    static File file(File root, String path, int bytes) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /** Taps the home screen's tile and starts the screen it opens, once its work has settled. */
    static <T extends Activity> T openFromHome(int tile, Class<T> type) throws Exception {
        TestHost.startServers();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.click(main.findViewById(tile));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        TestHost.settle(1000);
        return screen;
    }
}
