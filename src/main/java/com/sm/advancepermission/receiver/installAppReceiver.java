/*
 * Reacts to a package broadcast whose data URI names a package. It reads the permissions that
 * package requests and sorts each one into a fixed high-risk list, a fixed low-risk list, or no
 * risk for everything else. It then posts one notification that names the app and its worst
 * category. The lists and counters are instance fields that onReceive resets and rebuilds at the
 * start of every broadcast before counting.
 */
package com.sm.advancepermission.receiver;

import app.base.common.util.NotificationUtils;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.sm.advancepermission.R;
import com.sm.advancepermission.activities.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class installAppReceiver extends BroadcastReceiver {
    /**
     * Per-broadcast counts of requested permissions in each category; onReceive sets them to zero
     * before counting.
     */
    int highRiskCount, lowRiskCount, noRiskCount;

    ArrayList<String> highRiskPermissions;

    ArrayList<String> lowRiskPermissions;

    ArrayList<String> noRiskPermissions;
    /**
     * Rebuilds the lists on every call: eight high-risk and seven low-risk permission strings.
     * Membership is tested by exact string match against the requested permission names.
     */
    private void initPermissionLists() {
        highRiskPermissions = new ArrayList<>();
        lowRiskPermissions = new ArrayList<>();
        noRiskPermissions = new ArrayList<>();

        highRiskPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        highRiskPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        highRiskPermissions.add(Manifest.permission.READ_CONTACTS);
        highRiskPermissions.add(Manifest.permission.WRITE_CONTACTS);
        highRiskPermissions.add(Manifest.permission.READ_SMS);
        highRiskPermissions.add(Manifest.permission.SEND_SMS);
        highRiskPermissions.add(Manifest.permission.RECEIVE_SMS);
        highRiskPermissions.add(Manifest.permission.RECEIVE_MMS);
        lowRiskPermissions.add(Manifest.permission.CAMERA);
        lowRiskPermissions.add(Manifest.permission.WRITE_CALENDAR);
        lowRiskPermissions.add("android.permission.CALL_PRIVILEGED");
        lowRiskPermissions.add(Manifest.permission.READ_CALENDAR);
        lowRiskPermissions.add(Manifest.permission.READ_PHONE_STATE);
        lowRiskPermissions.add(Manifest.permission.CALL_PHONE);
        lowRiskPermissions.add(Manifest.permission.READ_CALL_LOG);



    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The scheme-specific part of a URI such as "package:com.example.app" is the bare package
        // name "com.example.app".
        String pkgName  = intent . getData () . getEncodedSchemeSpecificPart ();
        highRiskCount=0;
        noRiskCount = 0;
        lowRiskCount =0;
        initPermissionLists();
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(pkgName,PackageManager.GET_PERMISSIONS);

        } catch (PackageManager.NameNotFoundException e) {
            // The package is gone again, so there is nothing to report.
            e.printStackTrace();
            // If the package cannot be found, the method returns early and posts no notification.
            return;
        }

        if (info.requestedPermissions != null) {
            for (int j = 0; j < info.requestedPermissions.length; j++) {
                getPermissionInfo(context, info.requestedPermissions[j]);

                // Example: a request for CAMERA, READ_SMS and INTERNET gives high 1, low 1 and
                // no-risk 1; a permission is counted only in the first list that contains it.
                if (highRiskPermissions.contains(info.requestedPermissions[j])) {
                    highRiskCount++;
                } else if (lowRiskPermissions.contains(info.requestedPermissions[j])) {
                    lowRiskCount++;
                } else  {
                    noRiskCount++;
                }
            }

        }
        PackageManager pm = context.getApplicationContext().getPackageManager();
        // If the label lookup fails, AppName stays empty and the subtext starts with ". ".
        String AppName = "";
        try {
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            AppName = (String) pm.getApplicationLabel(ai);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only the highest category with a non-zero count decides the text, so a package that
        // requests no permissions is reported as "No Risk".
        if(highRiskCount > 0) {
            showNotification(context,AppName,"You have recently installed ", " it contains High Risk");

        } else if(lowRiskCount > 0){

            showNotification(context,AppName,"You have recently installed ", " it contains Low Risk");
        } else {
            showNotification(context,AppName,"You have recently installed ", " it contains No Risk");
        }

    }


    /**
     * Returns true only when some running process has this app's package name as its process name
     * and foreground importance. A null process list counts as not in the foreground.
     */
    public boolean isAppInForeground(Context context) {

        ActivityManager myActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> myProcesses = myActivityManager
                .getRunningAppProcesses();
        if (myProcesses == null) {
            return false;
        }
        final String PACKAGE_NAME = context.getPackageName();

        for (ActivityManager.RunningAppProcessInfo appProcess : myProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(PACKAGE_NAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the system knows no permission with that name, for example a custom
     * permission whose defining app is not installed.
     */
    public static PermissionInfo getPermissionInfo(@NonNull Context context, @NonNull String permissionWeSearchFor) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPermissionInfo(permissionWeSearchFor, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void showNotification(Context context, String AppName,String message, String risk) {



        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        PendingIntent contentIntent = null;
        // In the foreground, tapping opens an empty intent; otherwise it opens SplashActivity. The
        // request code is the current time in milliseconds truncated to an int.
        if(isAppInForeground(context)) {
            contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                    new Intent(), PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent launchIntent = new Intent(context, SplashActivity.class);
            contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                    launchIntent, PendingIntent.FLAG_IMMUTABLE);
        }

        String channelId = context.getPackageName().concat("ANDROID");
        // The channel is created before the builder uses its id, so the notification has a channel
        // to post on.
        NotificationUtils.createChannel(context, channelId);
        Notification n  = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSubText(AppName+". "+risk)
                .setContentIntent(contentIntent)
                .setSound(defaultSoundUri)
                .setAutoCancel(true).build();


        NotificationManager notificationManager =
                (NotificationManager) context .getSystemService(Context.NOTIFICATION_SERVICE);

        n.flags |= Notification.FLAG_AUTO_CANCEL;

        // The fixed id 0 means each new install notification replaces the previous one posted
        // here.
        notificationManager.notify(0, n);

    }
}
