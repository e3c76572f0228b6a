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
     * Short names (after "android.permission.") of the platform's dangerous permissions by risk
     * level: low 1, medium 2, high 3. Normal permissions are left out, so they score 0 and the
     * detail screen lists them under "Other Permissions".
     */
    private static final String[] RISK_TABLE = {
            "POST_NOTIFICATIONS ACTIVITY_RECOGNITION BLUETOOTH_SCAN BLUETOOTH_CONNECT BLUETOOTH_ADVERTISE"
                    + " NEARBY_WIFI_DEVICES UWB_RANGING",
            "READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE READ_MEDIA_IMAGES READ_MEDIA_VIDEO READ_MEDIA_AUDIO"
                    + " ACCESS_MEDIA_LOCATION READ_CALENDAR WRITE_CALENDAR CAMERA READ_PHONE_STATE READ_PHONE_NUMBERS"
                    + " CALL_PHONE ANSWER_PHONE_CALLS ADD_VOICEMAIL USE_SIP ACCEPT_HANDOVER READ_CALL_LOG WRITE_CALL_LOG",
            "READ_SMS SEND_SMS RECEIVE_SMS RECEIVE_MMS RECEIVE_WAP_PUSH PROCESS_OUTGOING_CALLS READ_CONTACTS"
                    + " WRITE_CONTACTS GET_ACCOUNTS ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION ACCESS_BACKGROUND_LOCATION"
                    + " RECORD_AUDIO BODY_SENSORS BODY_SENSORS_BACKGROUND"};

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
