package permission.dialog.log;

import android.util.Log;

/**
 * Writes debug messages to the Android log.
 */
public class DebugLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
