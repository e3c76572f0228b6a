/*
 * Shows the first file in the app's "license" assets folder inside a WebView, below a toolbar with
 * the license credits title and a back arrow. onCreate calls init after super.onCreate. init sets
 * up the toolbar, gives the WebView 20-pixel side margins, tints the status bar on Lollipop and
 * later, and then loads the asset. The toolbar's home item acts as a back press.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.sm.advancepermission.R;

import java.io.IOException;

public class LicenseDetailActivity extends BaseActivity {

    @BindView(R.id.tbMain)
    Toolbar tbMain;

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @BindView(R.id.wvAll)
    WebView wvAll;

    String FOLDER_NAME = "license";
    String PATH_APPENDER = "/";

    private void init() {
        setUpToolbar();
        // The cast expects the WebView's parent to supply margin layout params, and the margins
        // are raw pixels, not dp.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        marginLayoutParams.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(marginLayoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        loadUrl();
    }

    private void loadUrl() {
        // Passing true clears disk-cached files too, not only memory, before the page loads.
        wvAll.clearCache(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        wvAll.setInitialScale(2);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);
        try {
            // Only the first name returned by list() is loaded, in whatever order AssetManager
            // returns them.
            String[] files = getAssets().list(FOLDER_NAME);
            if (!TextUtils.isEmpty(files[0])) {
                wvAll.loadUrl("file:///android_asset" + PATH_APPENDER + FOLDER_NAME + PATH_APPENDER + files[0]);
            }
        } catch (IOException e) {
            // If listing the assets fails, the error is only logged and the WebView stays empty.
            e.printStackTrace();
        }

    }

    private void setUpToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(tbMain);
        // Must run after setSupportActionBar so that the action bar settings below have a bar to
        // act on.
        tvToolbarTitle.setText(getString(R.string.license_credits));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_webview_all;
    }

    @Override
    protected CompletionListener getCallBack() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow behaves like the back button, and the superclass result is still
            // returned afterwards.
            case android.R.id.home: {
                super.onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
