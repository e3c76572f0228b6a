/*
 * While the service is alive, it keeps a text banner at the bottom of the screen in its own
 * overlay window, added in onCreate and removed in onDestroy. It supports no binding.
 */
package com.sm.advancepermission.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.sm.advancepermission.R;

/**
 * Shows a hint over the system settings screen while the user changes an app's permissions; the
 * detail screen stops it when it comes back.
 */
public class FloatingViewService extends Service {
    private WindowManager windowManager;
    private TextView hintView;

    @Override
    public void onCreate() {
        super.onCreate();
        hintView = new TextView(this);
        hintView.setText("Open Permissions and turn off the ones this app does not need, then come back.");
        hintView.setTextColor(ContextCompat.getColor(this, R.color.white));
        hintView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Converts 16 dp to pixels. With density 1.5 the padding is 24 px; the int cast truncates
        // any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        hintView.setPadding(padding, padding, padding, padding);

        // API 26 and up require TYPE_APPLICATION_OVERLAY in place of TYPE_PHONE, and the overlay
        // permission is needed either way. FLAG_NOT_TOUCHABLE lets touches fall through to the
        // settings screen underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(hintView, params);
    }

    @Override
    public void onDestroy() {
        // This undoes the addView in onCreate; without it, the banner would stay on screen after
        // the service stops.
        windowManager.removeView(hintView);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
