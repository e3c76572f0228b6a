/*
 * Builds and shows the app's modal dialogs: a progress spinner, update and rate prompts,
 * permission and risk-level explanations, a store-redirect confirmation, a buy-ad-free offer and a
 * generic alert. Only the progress dialog is kept in the shared static field, which
 * BackDismissListener also closes; every other method creates a local Dialog that its own buttons
 * dismiss. Most custom dialogs share one window setup: a transparent background, wrap-content
 * height and a width of nine tenths of AppConfig.screenWidth. The user's choice is handed back
 * through the caller's listener, or goes to ConnectivityHelper to open the store page.
 */
package permission.dialog;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hsalf.smilerating.SmileRating;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.model.AdsOfThisCategory;
import com.sm.advancepermission.inapp.PermissionChild;

public class DialogHelper {
    /**
     * Current progress dialog, or null. It is package-visible so BackDismissListener can close it.
     */
    static Dialog dialog;

    /**
     * Closes the tracked progress dialog if it is showing and clears the reference, so calling it
     * again with nothing shown changes nothing. Exceptions from dismiss are printed and ignored.
     */
    public static void dismissProgress () {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            // Cleared even when the dialog was not showing, so a later showProgress starts from an
            // empty field.
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a spinner and stores it in the shared field so dismissProgress can close it later from
     * anywhere.
     */
    public static void showProgress (Context context) {
        try {
            // Closing any earlier spinner first keeps at most one tracked; otherwise the old one
            // would stay on screen with no reference left to close it.
            dismissProgress();
            dialog = new Dialog(context, R.style.AlertDialogCustom);
            dialog.setContentView(R.layout.dialog_progress);
            ProgressWheel progressBar = dialog.findViewById(R.id.progressBar);
            progressBar.setBarColor(context.getResources().getColor(R.color.colorPrimary));
            // Outside touches and the default Back cancel are both turned off, so the only ways
            // out are dismissProgress and the key listener set next.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Needed because setCancelable(false) also blocks Back; this listener lets Back close
            // the spinner again.
            dialog.setOnKeyListener(new BackDismissListener());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers to open the store page. Both buttons cancel the dialog, and Update first calls
     * ConnectivityHelper.openAppInPlayStore.
     */
    public static void showUpdateCheckDialog (Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_update_check);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            // Starting from the window's current attributes keeps its other settings while only
            // the size is overridden.
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Nine tenths of the screen width, using integer division: a 1080 px screen gives 1080
            // - 108 = 972 px, and 1075 gives 1075 - 107 = 968.
            lp.width = AppConfig.screenWidth - AppConfig.screenWidth / 10;
            window.setAttributes(lp);
        }

        TextView tvUpdateNow = dialog.findViewById(R.id.tvUpdateNow);
        TextView tvLater = dialog.findViewById(R.id.tvLater);

        tvUpdateNow.setOnClickListener(v -> {
            ConnectivityHelper.openAppInPlayStore(context);
            dialog.cancel();
        });

        tvLater.setOnClickListener(v -> {
            dialog.cancel();
        });

        dialog.show();
    }

    /**
     * Shows a rating prompt whose smiley row zooms in and then steps through its faces on its own
     * before the rate row appears. Rate and any smiley tap open the store; Later and the cancel
     * icon only close the dialog.
     */
    public static void showRateAppDialog (Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rate_app);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppCompatImageView ivCancel = dialog.findViewById(R.id.ivCancel);
        AppCompatTextView tvLater = dialog.findViewById(R.id.tvLater);
        AppCompatTextView tvRateApp = dialog.findViewById(R.id.tvRateApp);
        LinearLayout llRateApp = dialog.findViewById(R.id.llRateApp);

        RelativeLayout rlMain = dialog.findViewById(R.id.rlMain);
        // Animates size changes of the main layout, so its resize is animated when the rate row
        // becomes visible later.
        rlMain.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.list_item_zoom);

        SmileRating ratingView = dialog.findViewById(R.id.ratingView);

        // Clears any leftover animation before starting the zoom. The zoom's end starts the smiley
        // sequence through SmileAnimationListener.
        ratingView.clearAnimation();
        ratingView.startAnimation(animation);

        // This Handler is bound to the current thread's Looper and drives the repeating smiley
        // steps at 200 ms intervals.
        final Handler handler = new Handler();
        // The same runnable instance is both posted and removed, so removeCallbacks in each exit
        // handler can find and stop it.
        final Runnable runnable = new SmileSelectionRunnable(ratingView, handler, llRateApp);
        tvLater.setOnClickListener(v -> {
            dialog.dismiss();
            // Removing the pending step stops the runnable from touching the views of a dismissed
            // dialog.
            handler.removeCallbacks(runnable);
        });

        tvRateApp.setOnClickListener(v -> {
            ConnectivityHelper.openAppInPlayStore(context);
            handler.removeCallbacks(runnable);
            dialog.dismiss();
        });

        // When the zoom ends, this listener resets the rating to the first face and posts the
        // runnable, which starts the stepping sequence.
        animation.setAnimationListener(new SmileAnimationListener(ratingView, handler, runnable));

        ivCancel.setOnClickListener(v -> {
            dialog.dismiss();
            handler.removeCallbacks(runnable);
        });

        // Any face the user picks, reselected or not, is treated as agreement to rate: it opens
        // the store, stops the stepping and closes the dialog.
        ratingView.setOnSmileySelectionListener((smiley, reselected) -> {
            ConnectivityHelper.openAppInPlayStore(context);
            handler.removeCallbacks(runnable);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Explains why a permission is needed. Proceed runs the caller's listener and then closes the
     * dialog; Cancel only closes it.
     */
    public static void showAskPermissionDialog (Context context, String message, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_ask_permission);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConfig.screenWidth - AppConfig.screenWidth / 10;
            window.setAttributes(lp);
        }

        AppCompatTextView tvDesc = dialog.findViewById(R.id.tvDesc);
        tvDesc.setText(message);

        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvProceed = dialog.findViewById(R.id.tvProceed);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvProceed.setOnClickListener(v -> {
            // The listener runs first, while the dialog is still on screen, and the dialog closes
            // afterwards.
            listener.onClick(v);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Announces a new version. Update is wired straight to the caller's listener, which therefore
     * decides whether to close the dialog; Later cancels it.
     */
    public static void showAppUpdateDialog (Context context, String version, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_app_update_available);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConfig.screenWidth - AppConfig.screenWidth / 10;
            window.setAttributes(lp);
        }

        TextView tvAppVersion = dialog.findViewById(R.id.tvAppVersion);
        TextView tvUpdateNow = dialog.findViewById(R.id.tvUpdateNow);
        TextView tvLater = dialog.findViewById(R.id.tvLater);

        // The version text is appended directly to the localized prefix, so any separator must
        // come from the resource or from the version string.
        tvAppVersion.setText(context.getResources().getString(R.string.new_version).concat(version));

        tvUpdateNow.setOnClickListener(listener);

        tvLater.setOnClickListener(v -> {
            dialog.cancel();
        });

        dialog.show();
    }

    /**
     * Public entry for plain alerts. It always builds with outside-touch cancel turned off, and a
     * button appears only when its listener is non-null.
     */
    public static void showAlertDialog(Context context, String title,
                                       String msg, String pBtnText, String nBtnText, boolean isColorNegative,
                                      android.content.DialogInterface.OnClickListener okListener, android.content.DialogInterface.OnClickListener cancelListener) {
        buildAlertDialog(context, title, msg, pBtnText, nBtnText, false, isColorNegative, okListener, cancelListener);
    }

    /**
     * Builds a themed AlertDialog and shows it. A null context does nothing, and any exception
     * while building or showing is printed and ignored.
     */
    private static void buildAlertDialog(Context context, String title,
                                        String msg, String pBtnText, String nBtnText, boolean canceledOnTouchOutside, boolean colorNegative,
                                        android.content.DialogInterface.OnClickListener okListener, android.content.DialogInterface.OnClickListener cancelListener) {
        if (context != null) {
            try {
                // Uses the platform Material light alert theme on Lollipop and later, and the
                // app's own DialogTheme below that.
                AlertDialog.Builder alertDialogBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert) :
                        new AlertDialog.Builder(context, R.style.DialogTheme);
                alertDialogBuilder.setMessage(msg);
                // A null or empty title falls back to the app name.
                if (TextUtils.isEmpty(title)) {
                    alertDialogBuilder.setTitle(context.getResources().getString(R.string.app_name));
                } else {
                    alertDialogBuilder.setTitle(title);
                }
                // A null listener leaves its button out, so two nulls give a message with no
                // buttons that Back can still close, since the dialog stays cancelable.
                if (okListener != null) {
                    alertDialogBuilder.setPositiveButton(pBtnText, okListener);
                }
                if (cancelListener != null) {
                    alertDialogBuilder.setNegativeButton(nBtnText, cancelListener);
                }
                alertDialogBuilder.setCancelable(true);
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (colorNegative) {
                    try {
                        // Buttons exist only once the dialog is shown, so the negative button's
                        // text is recoloured red from the show callback rather than here.
                        alertDialog.setOnShowListener(dialog ->
                                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // showAlertDialog always passes false, so that path never cancels on an outside
                // touch.
                if (canceledOnTouchOutside) {
                    alertDialog.setCanceledOnTouchOutside(true);
                } else {
                    alertDialog.setCanceledOnTouchOutside(false);
                }
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a notice with a single close icon, wired through DialogDismissListener.
     */
    public static void showNoInternetDialog (Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_internet_connection);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = AppConfig.screenWidth - (AppConfig.screenWidth / 10);
            window.setAttributes(lp);
        }

        AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new DialogDismissListener(dialog));

        dialog.show();
    }

    /**
     * Shows a before-and-after comparison of a risk level. Each side gets the name and colour that
     * ConnectivityHelper maps from its level, and that colour tints both the icon and the text.
     */
    public static void showRiskLevelChangeDialog (Context context, String riskNameGroup, int oldRisk, int newRisk) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_changes);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConfig.screenWidth - (AppConfig.screenWidth / 10);
            window.setAttributes(lp);
        }

        AppCompatTextView tvKeep = dialog.findViewById(R.id.tvKeep);
        AppCompatTextView tvPreLevel = dialog.findViewById(R.id.tvPreLevel);
        AppCompatTextView tvPostLevel = dialog.findViewById(R.id.tvPostLevel);
        ImageView ivPostLevelImg = dialog.findViewById(R.id.ivPostLevel);
        ImageView ivPreLevelImg = dialog.findViewById(R.id.ivPreLevel);

        tvPostLevel.setText(ConnectivityHelper.getRiskLevelName(context, newRisk));
        ivPostLevelImg.setColorFilter(ConnectivityHelper.getRiskLevelColor(context, newRisk));

        tvPreLevel.setText(ConnectivityHelper.getRiskLevelName(context, oldRisk));
        ivPreLevelImg.setColorFilter(ConnectivityHelper.getRiskLevelColor(context, oldRisk));
        tvPreLevel.setTextColor(ConnectivityHelper.getRiskLevelColor(context, oldRisk));
        tvPostLevel.setTextColor(ConnectivityHelper.getRiskLevelColor(context, newRisk));

        AppCompatTextView tvDesc = dialog.findViewById(R.id.tvDesc);
        // The message is the group name, a space, then the fixed localized sentence.
        tvDesc.setText(riskNameGroup + " " + context.getString(R.string.txt_risklevalmessage));

        tvKeep.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Asks before leaving for an advertised app's store page. Yes closes the dialog first and then
     * calls the listener; No only closes it.
     */
    public static void showNavigatePlaystoreDialog (Activity activity, AdsOfThisCategory adObj, View.OnClickListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_navigate_playstore);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConfig.screenWidth - (AppConfig.screenWidth / 10);
            window.setAttributes(lp);
        }

        AppCompatImageView ivAdvAppLogo = dialog.findViewById(R.id.ivAdvAppLogo);
        AppCompatTextView tvAdvAppName = dialog.findViewById(R.id.tvAdvAppName);
        AppCompatTextView tvAdvDescription = dialog.findViewById(R.id.tvAdvDescription);
        AppCompatTextView tvYes = dialog.findViewById(R.id.tvYes);
        AppCompatTextView tvNo = dialog.findViewById(R.id.tvNo);

        // Loads the logo from the ad's URL into the icon, passing the name view and the app name
        // along to AppLogoLoader.
        AppLogoLoader.loadImageUsingURLAdImg(ivAdvAppLogo, adObj.getAppLogo(), adObj.getAppName(), tvAdvAppName, activity);

        // The sentence is built as prefix resource + app name + suffix resource, with no
        // separators added here.
        tvAdvDescription.setText(activity.getResources().getString(R.string.are_you_sure_you_want_to_open).concat(adObj.getAppName()).concat(activity.getResources().getString(R.string.in_playstore)));

        // Dismissing first means the dialog is already gone by the time the listener acts.
        tvYes.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onClick(view);
        });

        tvNo.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
        // Setting this after show still governs later outside touches on the showing dialog.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows one permission's name, label and description, with the icon and name tinted in the
     * colour of its risk level. OK closes the dialog.
     */
    public static void showPermissionDetails (Context context, PermissionChild permissionChild) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_permission_details);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConfig.screenWidth - (AppConfig.screenWidth / 10);
            window.setAttributes(lp);
        }

        ImageView ivInfo = dialog.findViewById(R.id.ivInfo);
        AppCompatTextView tvPermissionName = dialog.findViewById(R.id.tvPermissionName);
        AppCompatTextView tvPermissionLabel = dialog.findViewById(R.id.tvPermissionLabel);
        AppCompatTextView tvPermissionDesc = dialog.findViewById(R.id.tvPermissionDesc);
        AppCompatTextView tvOk = dialog.findViewById(R.id.tvOk);

        // One colour lookup serves both the icon tint and the name text.
        int color = ConnectivityHelper.getRiskLevelColor(context, permissionChild.getRiskLevel());
        ivInfo.setColorFilter(color);
        tvPermissionName.setTextColor(color);

        tvPermissionName.setText(permissionChild.getName());
        tvPermissionLabel.setText(permissionChild.getLabel());
        tvPermissionDesc.setText(permissionChild.getDescription());

        tvOk.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Offers the ad-free purchase. Buy runs the caller's listener before closing, Cancel only
     * closes, and outside touches are ignored.
     */
    public static void showBuyAdFreeDialog (Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_buy_adfree);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConfig.screenWidth - (AppConfig.screenWidth / 10);
            window.setAttributes(lp);
        }

        dialog.setCanceledOnTouchOutside(false);

        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvBuy = dialog.findViewById(R.id.tvBuy);

        tvBuy.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
