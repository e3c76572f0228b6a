package permission.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.sm.advancepermission.R;
import com.sm.advancepermission.application.BaseApplication;
import com.sm.advancepermission.datalayers.model.AppDetail;
import com.sm.advancepermission.datalayers.storage.AppPref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers for the network, the store, installed apps and risk levels (3 high, 2 medium,
 * 1 low, anything else no risk).
 */
public class ConnectivityHelper {

    /**
     * Stores the screen width that the dialogs are sized from.
     */
    public static void init(Application app) {
        AppConfig.screenWidth = app.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        return ((BaseApplication) context.getApplicationContext()).isNetworkConnected();
    }

    public static boolean isFromPlayStore(Context context) {
        return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    /**
     * Opens this app's system settings; the return arrives in onActivityResult with requestCode.
     */
    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens this app in the store app, or its store web page when no store app is there.
     */
    public static void openAppInPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.STORE_URL + context.getPackageName())));
        }
    }

    /**
     * Shares the message followed by the app's store link.
     */
    public static void shareApp(Context context, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, message + AppConfig.STORE_URL + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    /**
     * The tab name of the level, tabs ordered from high to no risk.
     */
    public static String getRiskLevelName(Context context, int riskLevel) {
        String[] names = context.getResources().getStringArray(R.array.tab_name);
        return riskLevel >= 1 && riskLevel <= 3 ? names[3 - riskLevel] : names[3];
    }

    public static int getRiskLevelColor(Context context, int riskLevel) {
        int color;
        switch (riskLevel) {
            case 3:
                color = R.color.color_high;
                break;
            case 2:
                color = R.color.color_medium;
                break;
            case 1:
                color = R.color.color_low;
                break;
            default:
                color = R.color.color_no;
        }
        return ContextCompat.getColor(context, color);
    }

    /**
     * Tells the open detail screens that the permission changes were applied.
     */
    public static void notifyChangesApplied(Context context) {
        context.sendBroadcast(new Intent("riskManager.CHANGES_APPLIED"));
    }

    public static View inflateLayout(Activity activity, int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, null);
    }

    /**
     * The app's icon, or the default icon when the package is not installed.
     */
    public static Drawable loadAppIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }

    /**
     * The app's label, or "" when the package is not installed.
     */
    public static String getAppLabel(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isPackageInstalled(PackageManager pm, String packageName) {
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSystemApp(PackageManager pm, String packageName) {
        try {
            return (pm.getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppEnabled(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The offset from UTC at that time, e.g. "+0530".
     */
    public static String getTimeDifference(Context context, long time) {
        return new SimpleDateFormat("Z", Locale.US).format(new Date(time));
    }

    /**
     * The date in the user's date format.
     */
    public static String formatDate(Context context, long time) {
        return android.text.format.DateFormat.getDateFormat(context).format(new Date(time));
    }

    /**
     * Every installed app but this one, with risk level and value 0 and its install time.
     */
    public static List<AppDetail> getInstalledApps(PackageManager pm, AppPref appPref, String ownPackage) {
        List<AppDetail> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            if (info.packageName.equals(ownPackage)) {
                continue;
            }
            apps.add(new AppDetail(info.applicationInfo.loadLabel(pm).toString(), info.packageName,
                    info.applicationInfo.loadIcon(pm), 0, 0, info.firstInstallTime));
        }
        return apps;
    }

    public static int getTargetSdkVersion(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationInfo(packageName, 0).targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Only the platform's permission groups count.
     */
    public static boolean isValidGroup(String group) {
        return group.startsWith("android.permission-group.");
    }

    /**
     * "read your contacts" becomes "Read your contacts".
     */
    public static String cleanLabel(String label) {
        label = label.trim();
        return label.isEmpty() ? label : label.substring(0, 1).toUpperCase() + label.substring(1);
    }
}
