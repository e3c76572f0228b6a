/*
 * Holds process-wide mutable static settings and keys that other classes read and write directly,
 * with no synchronization. The dialog helpers read screenWidth from here to size their windows.
 */
package permission.dialog;

import android.os.Environment;

import com.sm.advancepermission.datalayers.model.Consent;

public class AppConfig {
    /**
     * Resolved once, when the class is first loaded, as a dot-prefixed folder under the external
     * storage root.
     */
    public static String dataDirectory = Environment.getExternalStorageDirectory()
            .getPath() + "/.AppManagerPermission/";

    public static boolean isDataLoaded;

    public static Consent consent = null;

    public static boolean reloadAllTabs = false;

    /**
     * Must be set before any dialog sized from it is shown. At its default of 0, those windows get
     * a width of 0.
     */
    public static int screenWidth;

    public static int launchCount;

    public static String TOOLBAR_VISIBLE_KEY = "isToolbarVisible";
    public static String AD_DATA_FILE_KEY = "adDataFile";
    public static String APP_DATA_SENT_KEY = "appDataFileSent";
    public static String LAST_APP_VERSION_KEY = "lastAppVersion";
    public static String LAUNCHED_FROM_NOTIF_KEY = "launchedFromNotif";

    /**
     * Server settings: the ad server, the consent server and the store's app page.
     */
    public static String AD_SERVER_URL = "http://ads.example/";
    public static String CONSENT_SERVER_URL = "http://consent.example:8081/";
    public static String STORE_URL = "https://play.google.com/store/apps/details?id=";
}
