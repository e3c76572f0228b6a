/*
 * Application subclass that, on creation, stores itself in a static field, builds the injection
 * component from an AppModule wrapping this application, and initialises ConnectivityHelper with
 * it. It also offers two helpers: an int id taken from the current time in seconds, and a check of
 * whether the active network is connected or connecting. getAppComponent and instance stay null
 * until onCreate has run.
 */
package com.sm.advancepermission.application;

import permission.dialog.ConnectivityHelper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.sm.advancepermission.application.injection.AppComponent;
import com.sm.advancepermission.application.injection.AppModule;
import com.sm.advancepermission.application.injection.DaggerAppComponent;

import java.util.Date;
import java.util.Random;

public class BaseApplication extends MultiDexApplication {
    public static boolean enabled = true;
    public static BaseApplication instance;
    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    private void initAppComponent() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.setAppModule(new AppModule(this));
        appComponent = builder.build();
    }

    public int generateId() {
        int id;
        try {
            // Milliseconds are divided by 1000 to get seconds, then reduced modulo
            // Integer.MAX_VALUE so the int cast cannot overflow. For example, 5000 ms gives 5. Two
            // calls within the same second return the same id.
            id = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback id always lies in 10..9008, because nextInt(8999) yields 0..8998 and 10
            // is added.
            id = new Random().nextInt(8999) + 10;
        }
        return id;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getSystemService can return null, and that case is reported as no connection.
        if (cm == null) {
            return false;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static reference is set first, so code run by the later steps can already reach the
        // application through instance.
        instance = this;
        MultiDex.install(this);
        initAppComponent();
        ConnectivityHelper.init(this);
    }
}
