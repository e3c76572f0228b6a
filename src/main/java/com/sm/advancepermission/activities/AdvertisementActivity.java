/*
 * Shows a list of advertised apps read from cached ad JSON. onCreate installs an adapter with an
 * empty list and a "please wait" empty view, then asks for server ad data with this activity as
 * the OnAdLoaded callback. adLoad then fills the list or shows an error. Tapping an ad opens a
 * dialog whose listener launches that ad's Play Store URL. Tapping the ads banner opens
 * PrivacyPolicyActivity with the privacy URL, but only once a response has been parsed.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import permission.dialog.AppLogoLoader;
import permission.dialog.DialogHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sm.advancepermission.R;
import com.sm.advancepermission.adapters.AdvertiseAdapter;
import com.sm.advancepermission.datalayers.model.AdDataResponse;
import com.sm.advancepermission.datalayers.model.AdsOfThisCategory;
import com.sm.advancepermission.datalayers.serverad.OnAdLoaded;
import com.sm.advancepermission.utils.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementActivity extends BaseActivity implements OnAdLoaded {
    @BindView(R.id.rvAdvertise)
    CustomRecyclerView rvAdvertise;
    @BindView(R.id.rlAdsbyAdtorque)
    RelativeLayout rlAdsbyAdtorque;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    /**
     * Ads of the first category in the last parsed response; replaced as a whole on each
     * successful load.
     */
    List<AdsOfThisCategory> lstAdsThisCategory = new ArrayList<>();
    AdvertiseAdapter advertiseAdapter;
    /**
     * Stays null until adLoad(true) parses something, which is why sendIntentToWebView checks it.
     */
    AdDataResponse adDataResponse;

    @OnClick(R.id.rlAdsbyAdtorque)
    public void onViewClicked() {
        sendIntentToWebView();
    }

    @Override
    protected CompletionListener getCallBack() {
        return null;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setAdapter();
        getServerData();
    }

    private void getServerData() {
        requestForServerAd(this);
    }

    private void openPlayStore(String playStoreUrl) {
        // Null or empty URLs are ignored; any failure to start the viewer, such as no app handling
        // the URI, is swallowed so the screen stays open.
        if (!TextUtils.isEmpty(playStoreUrl)) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(playStoreUrl));
                startActivity(browserIntent);
            } catch (Exception exce) {
            }
        }

    }

    private void sendIntentToWebView() {
        if (adDataResponse == null)
            return;
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("url", adDataResponse.getPrivacyUrl());
        navigateToDifferentScreen(intent);
    }

    private void setAdapter() {
        // Starts with an empty list so the empty view is what shows until updateAdapter hands over
        // the loaded ads.
        advertiseAdapter = new AdvertiseAdapter(this, new ArrayList<>()) {
            @Override
            public void onClickOfAdvItem(int position, AdsOfThisCategory adsOfThisCategory) {
                DialogHelper.showNavigatePlaystoreDialog(AdvertisementActivity.this, adsOfThisCategory, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPlayStore(adsOfThisCategory.getPlayStoreUrl());
                    }
                });

            }
        };
        rvAdvertise.setAdapter(advertiseAdapter);
        rvAdvertise.setEmptyView(llEmptyViewMain);
        rvAdvertise.setEmptyTitle(getString(R.string.please_wait), true);
    }

    private void updateAdapter() {
        advertiseAdapter.updateList(lstAdsThisCategory);
    }


    @Override
    public void adLoad(boolean loadOrNot) {
        if (loadOrNot) {
            // The bound views are null once the binding has been unbound, so a callback arriving
            // after that does nothing.
            if (rvAdvertise != null) {
                String jsonValue = AppLogoLoader.getAdResponseJson(this);
                // Only the first category of the parsed response is shown; an empty list leaves
                // the "please wait" state in place, and a missing cache or no category the error.
                adDataResponse = new Gson().fromJson(jsonValue, AdDataResponse.class);
                if (adDataResponse == null || adDataResponse.getData() == null || adDataResponse.getData().isEmpty()) {
                    // Routes to the failure branch so the error text has one source;
                    // adDataResponse keeps the parsed value, so a response with no categories
                    // still lets the banner open the privacy URL.
                    adLoad(false);
                    return;
                }
                // get(0) is safe here because the check above ensures at least one category.
                lstAdsThisCategory = adDataResponse.getData().get(0).getAdsOfThisCategory();
                if (lstAdsThisCategory.size() > 0)
                    updateAdapter();
            }
        } else {
            if (rvAdvertise != null) {
                rvAdvertise.setEmptyView(llEmptyViewMain);
                rvAdvertise.setEmptyTitle("Store Error", false);
            }
        }
    }
}
