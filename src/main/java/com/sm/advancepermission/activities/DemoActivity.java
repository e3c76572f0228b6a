/*
 * Shows a single promotion screen built from the change-status part of the cached ad JSON: a logo
 * loaded with Glide, a description, and button text that can also fill the name field. Tapping the
 * button opens that section's Play Store URL. Back closes this activity together with the
 * activities below it in the task that share its affinity.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import permission.dialog.AppLogoLoader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.model.AdDataResponse;
import com.sm.advancepermission.datalayers.model.ChangeStatus;

public class DemoActivity extends BaseActivity {

    @BindView(R.id.ivLogo)
    AppCompatImageView ivLogo;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvDescription)
    AppCompatTextView tvDescription;
    @BindView(R.id.tvNavigate)
    AppCompatTextView tvNavigate;

    AdDataResponse adDataResponse;

    @Override
    protected CompletionListener getCallBack() {
        return null;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        String jsonValue = AppLogoLoader.getAdResponseJson(this);
        adDataResponse = new Gson().fromJson(jsonValue, AdDataResponse.class);
        ChangeStatus changeStatus = adDataResponse.getChangeStatus();
        // A failure inside Glide is only printed, so the text fields below are still filled.
        try {
            Glide.with(this)
                    .load(changeStatus.getAppLogo())
                    .into(ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvDescription.setText(changeStatus.getDescription());
        // The button text may carry a name and a label separated by "##"
        if (changeStatus.getButtonText().split("##").length == 2) {
            // For example "Cleaner##Install" puts "Cleaner" in tvName and "Install" on the button;
            // "Install" or "a##b##c" puts the whole text on the button and leaves tvName
            // unchanged.
            String[] buttonDetails = changeStatus.getButtonText().split("##");
            tvName.setText(buttonDetails[0]);
            tvNavigate.setText(buttonDetails[1]);
        } else {
            tvNavigate.setText(changeStatus.getButtonText());
        }
    }

    private void openPlayStore(String playStoreUrl) {
        // Empty or null URLs do nothing, and any exception from starting the viewer is swallowed.
        if (!TextUtils.isEmpty(playStoreUrl)) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(playStoreUrl));
                startActivity(browserIntent);
            } catch (Exception exception) {
            }
        }

    }

    @Override
    public void onBackPressed() {
        // finishAffinity rather than finish, so Back does not return to the screens that opened
        // this one.
        finishAffinity();
    }

    @OnClick(R.id.tvNavigate)
    public void onViewClicked() {
        openPlayStore(adDataResponse.getChangeStatus().getPlayStoreUrl());
    }
}
