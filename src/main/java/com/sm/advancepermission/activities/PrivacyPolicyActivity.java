/*
 * Shows a web page in a WebView with JavaScript turned on; the page address comes from the
 * launching intent's "url" extra. onCreate calls init. init sets up the toolbar, which is then
 * hidden, tints the status bar on Lollipop and later, gives the WebView 20-pixel side margins and
 * loads the page. onCreate then runs setUpToolbar and loadUrl again after init returns.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.sm.advancepermission.R;

/**
 * Silences the lint warning raised because loadUrl turns on JavaScript for the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.tbMain)
    Toolbar tbMain;

    @BindView(R.id.wvAll)
    WebView wvAll;

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;


    private void init() {
        setUpToolbar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // The cast expects the WebView's parent to supply margin params, and the values are
        // pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        layoutParams.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(layoutParams);
        loadUrl();
    }

    private void loadUrl() {
        if (getIntent() == null) {
            finish();
        }
        // The cache, including disk files, is cleared before each load.
        wvAll.clearCache(true);
        wvAll.getSettings().setJavaScriptEnabled(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        wvAll.setInitialScale(1);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);

        // The address comes from the "url" extra, so whoever starts this screen has to supply it.
        wvAll.loadUrl(getIntent().getStringExtra("url"));
    }

    private void setUpToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(tbMain);
        // The toolbar still becomes the action bar so that home handling works, but it is hidden
        // from view.
        tbMain.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.ad_privacy_policy));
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
        setUpToolbar();
        loadUrl();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item acts as a back press, and the superclass result is still returned.
            case android.R.id.home: {
                super.onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
