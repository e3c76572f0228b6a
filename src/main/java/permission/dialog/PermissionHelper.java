/*
 * Checks and requests runtime permissions, and shows the app's own prompt ahead of the system
 * request. The prompt is held in a static field so hideDialog can close it from elsewhere;
 * showPermissionDialog replaces that reference on each call. Checks go through ContextCompat and
 * requests through ActivityCompat. The rationale check runs only on Marshmallow and later.
 */
package permission.dialog;

import permission.dialog.log.DebugLogger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sm.advancepermission.R;

public class PermissionHelper {
    /**
     * The last prompt built by showPermissionDialog, or null after hideDialog.
     */
    static Dialog dialog;

    /**
     * True only when every listed permission is granted; the loop stops at the first one that is
     * not. An empty array returns true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(context, per) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first permission not granted, in array order, or an empty string when all are
     * granted; shouldShowRationale reads that as nothing denied.
     */
    private static String findFirstDenied (Context context, String[] permissions) {
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(context, per) !=
                    PackageManager.PERMISSION_GRANTED) {
                return per;
            }
        }
        return "";
    }

    /**
     * Thin pass-through. The result arrives later in the activity's onRequestPermissionsResult,
     * carrying the same reqCode.
     */
    public static void requestPermissions (Activity activity, String[] permissions, int reqCode) {
        ActivityCompat.requestPermissions(activity, permissions, reqCode);
    }

    /**
     * Closes the prompt if it is showing, logs, and clears the reference. Calling it again with
     * nothing shown only logs.
     */
    public static void hideDialog () {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            DebugLogger.log("hideDialogWhenDeniedPermission", "dismiss");
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable permission prompt: allowListener runs on Allow, skipListener on Skip
     * after the dialog closes.
     */
    public static void showPermissionDialog (Activity activity, String title, String desc, View.OnClickListener allowListener, View.OnClickListener skipListener) {
        // Overwrites the shared reference; an older permission dialog still on screen is closed by
        // its own buttons.
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_external_permisions);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Same nine-tenths width rule as the other dialogs: 720 px becomes 720 - 72 = 648.
            lp.width = AppConfig.screenWidth - AppConfig.screenWidth / 10;
            window.setAttributes(lp);
        }

        TextView tvAllow = dialog.findViewById(R.id.tvAllow);
        TextView tvSkip = dialog.findViewById(R.id.tvSkip);

        TextView tvPermissionMsg = dialog.findViewById(R.id.tvPermissionMsg);
        TextView tvPurposePermissionMsg = dialog.findViewById(R.id.tvPurposePermissionMsg);

        tvPermissionMsg.setText(title);
        tvPurposePermissionMsg.setText(desc);

        // Neither Back nor an outside touch can close the prompt, so the user must choose Allow or
        // Skip.
        dialog.setCancelable(false);

        tvAllow.setOnClickListener(new AllowClickListener(dialog, allowListener));
        // Skip closes this dialog before passing the click on to skipListener.
        tvSkip.setOnClickListener(new DismissClickListener(dialog, skipListener));

        dialog.show();
    }

    /**
     * Checks only the first denied permission. It returns true when one exists and the system says
     * a rationale should be shown for it; it returns false when all are granted or the device is
     * below Marshmallow.
     */
    public static boolean shouldShowRationale(Activity activity, String[] permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String per = findFirstDenied(activity, permission);
            return !TextUtils.isEmpty(per) &&
                    activity.shouldShowRequestPermissionRationale(per);
        } else {
            return false;
        }
    }

}
