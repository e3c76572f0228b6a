/*
 * Caches one AppPref in a static field, wrapping the private "AppPref" SharedPreferences file with
 * boolean and string-set getters and setters. getInstance always works from the application
 * context.
 */
package com.sm.advancepermission.datalayers.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's stored flags and sets, kept in one SharedPreferences file.
 */
public class AppPref {
    private static AppPref instance;
    private final Context context;
    private final SharedPreferences preferences;

    private AppPref(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context.
     */
    public static synchronized AppPref getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The contexts are compared by reference, so a call whose application context is a
        // different object replaces the cached instance. Calls through the same application reuse
        // it.
        if (instance == null || instance.context != appContext) {
            instance = new AppPref(appContext);
        }
        return instance;
    }

    public boolean getValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setValue(String key, boolean value) {
        // apply updates memory at once and writes to disk asynchronously, so a following getValue
        // already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    public void setStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }
}
