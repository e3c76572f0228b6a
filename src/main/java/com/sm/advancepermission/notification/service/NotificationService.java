/*
 * Started, unbindable service. Each start command arms an inexact daily alarm that broadcasts to
 * NotificationReceiver, and a runtime receiver for package-added broadcasts stays registered from
 * onCreate until onDestroy.
 */
package com.sm.advancepermission.notification.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.sm.advancepermission.notification.receiver.NotificationReceiver;
import com.sm.advancepermission.receiver.installAppReceiver;

/**
 * Background service: schedules the daily reminder that NotificationReceiver shows and listens for
 * newly installed packages with installAppReceiver while it runs.
 */
public class NotificationService extends Service {
    private installAppReceiver installReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        installReceiver = new installAppReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data URI, and a filter without this scheme would not
        // match them.
        filter.addDataScheme("package");
        registerReceiver(installReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Request code 0 with the same intent yields an equal PendingIntent on every start, so a
        // repeated start replaces the alarm instead of adding a second one.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The first trigger comes one day after now, then roughly once a day after that;
        // RTC_WAKEUP wakes the device for it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, reminder);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(installReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
