package permission.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.Scanner;

/**
 * The cached server-ad JSON, ad logos, and the permission risk map.
 */
public class AppLogoLoader {
    /**
     * Short permission names (after "android.permission.") by risk level: low 1, medium 2, high 3.
     */
    private static final String[] RISK_TABLE = {
            "INTERNET ACCESS_NETWORK_STATE ACCESS_WIFI_STATE CHANGE_WIFI_STATE CHANGE_NETWORK_STATE VIBRATE"
                    + " WAKE_LOCK BLUETOOTH BLUETOOTH_ADMIN NFC RECEIVE_BOOT_COMPLETED FOREGROUND_SERVICE"
                    + " SET_WALLPAPER POST_NOTIFICATIONS USE_FINGERPRINT USE_BIOMETRIC",
            "READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE READ_MEDIA_IMAGES READ_MEDIA_VIDEO READ_MEDIA_AUDIO"
                    + " ACCESS_MEDIA_LOCATION READ_CALENDAR WRITE_CALENDAR ACTIVITY_RECOGNITION BLUETOOTH_SCAN"
                    + " BLUETOOTH_CONNECT BLUETOOTH_ADVERTISE NEARBY_WIFI_DEVICES UWB_RANGING SYSTEM_ALERT_WINDOW"
                    + " REQUEST_INSTALL_PACKAGES",
            "READ_SMS SEND_SMS RECEIVE_SMS RECEIVE_MMS RECEIVE_WAP_PUSH READ_CALL_LOG WRITE_CALL_LOG"
                    + " PROCESS_OUTGOING_CALLS READ_CONTACTS WRITE_CONTACTS GET_ACCOUNTS ACCESS_FINE_LOCATION"
                    + " ACCESS_COARSE_LOCATION ACCESS_BACKGROUND_LOCATION CAMERA RECORD_AUDIO READ_PHONE_STATE"
                    + " READ_PHONE_NUMBERS CALL_PHONE ANSWER_PHONE_CALLS ADD_VOICEMAIL USE_SIP ACCEPT_HANDOVER"
                    + " BODY_SENSORS BODY_SENSORS_BACKGROUND"};

    private static final HashMap<String, Integer> RISK_LEVELS = new HashMap<>();

    static {
        for (int level = 1; level <= RISK_TABLE.length; level++) {
            for (String permission : RISK_TABLE[level - 1].split(" ")) {
                RISK_LEVELS.put(permission, level);
            }
        }
    }

    public static HashMap<String, Integer> getRiskLevels() {
        return RISK_LEVELS;
    }

    /**
     * The raw AdDataResponse JSON of the last successful ad request, which BaseActivity writes to
     * AppConfig.dataDirectory/AppConfig.AD_DATA_FILE_KEY; "" when there is none.
     */
    public static String getAdResponseJson(Context context) {
        try (Scanner scanner = new Scanner(new File(AppConfig.dataDirectory, AppConfig.AD_DATA_FILE_KEY), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        } catch (Exception e) {
            return "";
        }
    }

    public static void loadImageUsingURLAdImg(ImageView imageView, String url, String name, TextView textView, Activity activity) {
        Glide.with(activity).load(url).into(imageView);
        textView.setText(name);
    }
}
