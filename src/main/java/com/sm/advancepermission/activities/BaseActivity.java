package com.sm.advancepermission.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import app.listener.CompletionListener;
import app.listener.PrivacySource;
import butterknife.ButterKnife;
import permission.dialog.AppConfig;
import permission.dialog.ConnectivityHelper;
import permission.dialog.PermissionHelper;

import com.android.vending.billing.InAppBillingService;
import com.google.gson.Gson;
import com.sm.advancepermission.datalayers.model.Account;
import com.sm.advancepermission.datalayers.model.AdDataResponse;
import com.sm.advancepermission.datalayers.model.Consent;
import com.sm.advancepermission.datalayers.model.ConsentResponse;
import com.sm.advancepermission.datalayers.retrofit.ApiInterface;
import com.sm.advancepermission.datalayers.retrofit.RetrofitProvider;
import com.sm.advancepermission.datalayers.serverad.OnAdLoaded;
import com.sm.advancepermission.datalayers.storage.AppPref;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of every screen: sets the layout and binds its views, asks for ad consent once (the choice
 * ends in getCallBack().onComplete()), requests the server ads and privacy data, and runs the
 * ad-removal purchase.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    /**
     * The permissions the app needs, requested with the code PERMISSION.
     */
    protected String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected int PERMISSION = 1001;

    /**
     * The layout to show, or null when the subclass sets its own content view.
     */
    protected abstract Integer getLayoutId();

    protected abstract CompletionListener getCallBack();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Integer layoutId = getLayoutId();
        if (layoutId != null) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        AppPref appPref = AppPref.getInstance(this);
        if (getCallBack() != null && ConnectivityHelper.isNetworkAvailable(this)
                && !appPref.getValue("ADS_CONSENT_SET_KEY", false) && !appPref.getValue("REMOVE_ADS_KEY", false)) {
            requestForServerConsent(getCallBack());
        }
    }

    protected void shouldShowRequestPermissions() {
        PermissionHelper.requestPermissions(this, PERMISSIONS, PERMISSION);
    }

    protected void navigateToDifferentScreen(Intent intent) {
        startActivity(intent);
    }

    /**
     * Requests the server ads, caches the answer for the screens that read it offline and stores
     * whether the server changed the app's status.
     */
    protected void requestForServerAd(OnAdLoaded onAdLoaded) {
        RetrofitProvider.createAdService(ApiInterface.class).getServerAdsUsingAppKey(getPackageName()).enqueue(new Callback<AdDataResponse>() {
            @Override
            public void onResponse(Call<AdDataResponse> call, Response<AdDataResponse> response) {
                AdDataResponse body = response.body();
                if (body == null || body.getIsError()) {
                    onAdLoaded.adLoad(false);
                    return;
                }
                new File(AppConfig.dataDirectory).mkdirs();
                try (FileWriter writer = new FileWriter(new File(AppConfig.dataDirectory, AppConfig.AD_DATA_FILE_KEY))) {
                    writer.write(new Gson().toJson(body));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppPref.getInstance(context).setValue("isStatusChanged", body.getChangeStatus() != null && body.getChangeStatus().getIsSuspended());
                onAdLoaded.adLoad(true);
            }

            @Override
            public void onFailure(Call<AdDataResponse> call, Throwable t) {
                onAdLoaded.adLoad(false);
            }
        });
    }

    private void requestConsent(Callback<Consent> callback) {
        HashMap<String, Object> options = new HashMap<>();
        options.put("packageName", getPackageName());
        RetrofitProvider.createConsentService(ApiInterface.class).getConsent(options).enqueue(callback);
    }

    /**
     * Fetches the consent data into AppConfig.consent, then opens the privacy page through the
     * source.
     */
    protected void requestForServerPrivacy(PrivacySource privacySource) {
        requestConsent(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {
                if (response.body() != null && response.body().getData() != null) {
                    AppConfig.consent = response.body();
                    privacySource.getPrivacy();
                }
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the consent data and asks for the choice; when it can't be had, the listener is
     * told at once so the screen goes on without it.
     */
    protected void requestForServerConsent(CompletionListener listener) {
        requestConsent(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {
                Consent consent = response.body();
                if (consent == null || consent.getData() == null || isFinishing()) {
                    listener.onComplete();
                    return;
                }
                AppConfig.consent = consent;
                AppPref.getInstance(context).setValue("EEA_USER", true);
                ShowAdMobConsentDialog(false, listener, consent);
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {
                listener.onComplete();
            }
        });
    }

    /**
     * Shows the consent text with a choice of personalised or non-personalised ads, stores and
     * posts the choice, then tells the listener.
     */
    protected void ShowAdMobConsentDialog(boolean isCancelable, CompletionListener listener, Consent consent) {
        Account account = consent.getData().getAccount();
        new AlertDialog.Builder(this)
                .setTitle(account.getTitle())
                .setMessage(account.getDescription())
                .setCancelable(isCancelable)
                .setPositiveButton(account.getButton1(), (dialog, which) -> saveConsent(false, listener))
                .setNegativeButton(account.getButton2(), (dialog, which) -> saveConsent(true, listener))
                .show();
    }

    private void saveConsent(boolean nonPersonalized, CompletionListener listener) {
        AppPref appPref = AppPref.getInstance(context);
        appPref.setValue("ADS_CONSENT_SET_KEY", true);
        appPref.setValue("SHOW_NON_PERSONALIZE_ADS_KEY", nonPersonalized);
        HashMap<String, Object> selection = new HashMap<>();
        selection.put("packageName", getPackageName());
        selection.put("nonPersonalizedAds", nonPersonalized);
        RetrofitProvider.createConsentService(ApiInterface.class).postSelection(selection).enqueue(new Callback<ConsentResponse>() {
            @Override
            public void onResponse(Call<ConsentResponse> call, Response<ConsentResponse> response) {
            }

            @Override
            public void onFailure(Call<ConsentResponse> call, Throwable t) {
            }
        });
        listener.onComplete();
    }

    /**
     * Buys the ad removal; once paid, REMOVE_ADS_KEY is stored and the screen hides its ads.
     */
    protected void inAppProductProcess() {
        InAppBillingService.purchase(this, "remove_ads", (response, message) -> {
            if (response == InAppBillingService.RESULT_OK) {
                AppPref.getInstance(context).setValue("REMOVE_ADS_KEY", true);
                if (getCallBack() != null) {
                    getCallBack().onComplete();
                }
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
