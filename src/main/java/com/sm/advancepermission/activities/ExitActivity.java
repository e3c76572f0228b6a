/*
 * Shows a full-screen exit prompt with Yes/No buttons, an optional native ad and up to four
 * promoted apps taken from cached ad JSON. Each onResume reloads the native ad when consent is
 * stored. Unless ads are removed, it also parses the cached response into mAdsThisCategoryList and
 * lays out tiles through displayAdds. When nothing is cached it requests server ads and repeats
 * the parse once adLoad reports success. displayAdds stores the random indices it shows in
 * mPositionForAds1 to 4, and onViewClicked reads the same indices to pick the entry a tapped tile
 * opens.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import permission.dialog.DialogHelper;
import permission.dialog.ActivityUtils;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.model.AdDataResponse;
import com.sm.advancepermission.datalayers.model.AdsOfThisCategory;
import com.sm.advancepermission.datalayers.serverad.OnAdLoaded;
import com.sm.advancepermission.datalayers.storage.AppPref;
import permission.dialog.AppLogoLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExitActivity extends BaseActivity implements OnAdLoaded, CompletionListener {

    @BindView(R.id.btnNo)
    AppCompatTextView btnNo;
    @BindView(R.id.btnYes)
    AppCompatTextView btnYes;
    @BindView(R.id.rlExitActivityRoot)
    RelativeLayout rlExitActivityRoot;
    @BindView(R.id.ivAds1)
    ImageView ivAds1;
    @BindView(R.id.tvAds1)
    TextView tvAds1;
    @BindView(R.id.llAds1)
    LinearLayout llAds1;
    @BindView(R.id.ivAds2)
    ImageView ivAds2;
    @BindView(R.id.tvAds2)
    TextView tvAds2;
    @BindView(R.id.llAds2)
    LinearLayout llAds2;
    @BindView(R.id.llHorizontal1)
    LinearLayout llHorizontal1;
    @BindView(R.id.ivAds3)
    ImageView ivAds3;
    @BindView(R.id.tvAds3)
    TextView tvAds3;
    @BindView(R.id.llAds3)
    LinearLayout llAds3;
    @BindView(R.id.ivAds4)
    ImageView ivAds4;
    @BindView(R.id.tvAds4)
    TextView tvAds4;
    @BindView(R.id.llAds4)
    LinearLayout llAds4;
    @BindView(R.id.llHorizontal2)
    LinearLayout llHorizontal2;
    @BindView(R.id.rlAdLayout)
    RelativeLayout rlAdLayout;
    @BindView(R.id.flNativeAd)
    FrameLayout flNativeAd;
    @BindView(R.id.rlServerAdvertise)
    RelativeLayout rlServerAdvertise;
    @BindView(R.id.rlPolicy)
    RelativeLayout rlpolicy;
    @BindView(R.id.llExitButtonLayout)
    LinearLayout llExitButtonLayout;
    /**
     * Starts empty, so a displayAdds call made before any data is parsed hides the ad block
     * instead of indexing into nothing.
     */
    List<AdsOfThisCategory> mAdsThisCategoryList = new ArrayList<>();
    Animation zoomAnimationIvAdd1, zoomAnimationIvAdd2, zoomAnimationIvAdd3, zoomAnimationIvAdd4;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    /**
     * Indices into mAdsThisCategoryList written by displayAdds and read by onViewClicked. They
     * stay 0 until a list of at least two entries (slots 1 and 2) or four entries (slots 3 and 4)
     * has been shown.
     */
    int mPositionForAds1, mPositionForAds2, mPositionForAds3, mPositionForAds4;
    /**
     * Stays null until cached JSON has been parsed in getServerData; sendIntentToWebView relies on
     * that null check.
     */
    AdDataResponse mAdDataResponse;
    /**
     * Code points above 0xFFFF, turned into label text by getEmojiByUnicode.
     */
    int sad= 0x1F61E, happy=0x1F60A;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_exit;
    }

    @Override
    protected CompletionListener getCallBack() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature only takes effect if it is requested before content is set, so this
        // call comes before the superclass setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so the superclass setup must
        // already have bound them by this point.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // getLayoutTransition returns null unless the root layout declares a transition; enabling
        // CHANGING also animates size changes such as tiles appearing or hiding.
        rlExitActivityRoot.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        // animation for advertisement
        zoomAnimationIvAdd1 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        // Each image gets its own Animation instance, so every view runs an independent copy
        // rather than sharing one object's timing state.
        zoomAnimationIvAdd2 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        zoomAnimationIvAdd3 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        zoomAnimationIvAdd4 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        // The emoji strings are appended after padded words to form the two button labels.
        btnYes.setText(" Yes " +getEmojiByUnicode(sad));
        btnNo.setText(" No "+getEmojiByUnicode(happy));
    }

    @Override
    protected void onResume() {
        // The native ad is refreshed on every resume, whatever the REMOVE_ADS_KEY setting is.
        loadAd();
        if (!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            getServerData();
        } else {
            // With ads removed no tiles are filled, so the button row is re-laid out to sit
            // centred in its parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            llExitButtonLayout.setLayoutParams(layoutParams);
        }
        super.onResume();
    }

    private void getServerData() {
        // An empty or null cache leads to a server request; otherwise the stored JSON is parsed
        // straight away.
        String data = AppLogoLoader.getAdResponseJson(this);
        if (TextUtils.isEmpty(data)) {
            // displayAdds below still runs with whatever list is current, which on a first visit
            // is empty and hides the ad block; adLoad later calls back into this method to fill
            // it.
            requestForServerAd(this);
        } else {
            mAdDataResponse = new Gson().fromJson(data, AdDataResponse.class);
            // Only the first category's ads are shown; without a category the list is empty.
            mAdsThisCategoryList = mAdDataResponse.getFirstCategoryAds();
        }
        displayAdds();
    }


    private void loadAd() {
        // The native ad is only requested after the consent flag has been stored as true;
        // otherwise its container is removed from layout.
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            ActivityUtils.loadNativeAd(flNativeAd, true,this);
        } else {
            flNativeAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onComplete() {
        // getCallBack hands this listener to the base class, and completion triggers a fresh
        // native-ad load.
        loadAd();
    }

    @OnClick({R.id.btnYes, R.id.btnNo, R.id.llAds1,R.id.rlPolicy,
            R.id.llAds2, R.id.llAds3, R.id.llAds4})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.btnYes:
                // finishAffinity closes this activity and those below it in the task, and
                // System.exit(0) then ends the process.
                finishAffinity();
                System.exit(0);
                break;

            case R.id.btnNo:
                finish();
                break;

            case R.id.rlPolicy:
                sendIntentToWebView();
                break;

            case R.id.llAds1:
                // The size check keeps taps from indexing an empty list; the index itself is the
                // one displayAdds last chose for this tile.
                if(mAdsThisCategoryList.size()>0)
                    openPlayStore(mAdsThisCategoryList.get(mPositionForAds1));
                break;

            case R.id.llAds2:
                if(mAdsThisCategoryList.size()>0)
                    openPlayStore(mAdsThisCategoryList.get(mPositionForAds2));
                break;

            case R.id.llAds3:
                if(mAdsThisCategoryList.size()>0)
                    openPlayStore(mAdsThisCategoryList.get(mPositionForAds3));
                break;
            case R.id.llAds4:
                if(mAdsThisCategoryList.size()>0)
                    openPlayStore(mAdsThisCategoryList.get(mPositionForAds4));
                break;
        }
    }

    private void openPlayStore(AdsOfThisCategory adsOfThisCategory) {
         // The dialog's click listener performs the actual navigation with the chosen entry's Play
         // Store URL.
         DialogHelper.showNavigatePlaystoreDialog(this, adsOfThisCategory, new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // An empty URL makes the confirm tap do nothing.
                 if (!TextUtils.isEmpty(adsOfThisCategory.getPlayStoreUrl())) {
                     // Any exception from parsing or starting the view intent is caught and
                     // dropped, so the tap simply has no effect.
                     try {
                         final Intent intent = new Intent(Intent.ACTION_VIEW);
                         intent.setData(Uri.parse(adsOfThisCategory.getPlayStoreUrl()));
                         startActivity(intent);
                     } catch (Exception e) {
                     }
                 }
             }
         });
    }

    private void sendIntentToWebView() {
        // The privacy link is only available once cached ad data has been read; taps before then,
        // or with ads removed, are ignored.
        if (mAdDataResponse == null)
            return;
        // The privacy URL from the parsed response travels under the extra key "url".
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("url", mAdDataResponse.getPrivacyUrl());
        navigateToDifferentScreen(intent);
    }

    @Override
    public void adLoad(boolean adLoaded) {
        // Once bindings are cleared the views are null, so a callback arriving after that is
        // ignored instead of touching missing views.
        if (adLoaded && rlAdLayout != null)
         getServerData();
    }

    public void displayAdds() {

        // Made visible first; the final branch hides it again when fewer than two entries exist.
        rlAdLayout.setVisibility(View.VISIBLE);
        // get first and second value
        if (mAdsThisCategoryList.size() >= 2) {
            mPositionForAds1 = getRandom();
            AppLogoLoader.loadImageUsingURLAdImg(ivAds1, mAdsThisCategoryList.get(mPositionForAds1).getAppLogo(),
                    mAdsThisCategoryList.get(mPositionForAds1).getAppName(), tvAds1, this);
            mPositionForAds2 = getRandom();
            // Rejection sampling: with 2 entries, if slot 1 drew index 1, draws repeat until slot
            // 2 gets 0.
            while (mPositionForAds1 == mPositionForAds2) {
                mPositionForAds2 = getRandom();
            }
            AppLogoLoader.loadImageUsingURLAdImg(ivAds2, mAdsThisCategoryList.get(mPositionForAds2).getAppLogo(),
                    mAdsThisCategoryList.get(mPositionForAds2).getAppName(), tvAds2, this);
        }

        //  get third and fourth value
        if (mAdsThisCategoryList.size() > 3) {
            // Slots 3 and 4 are filled only with four or more entries; with exactly 3 they keep
            // old values and their row is hidden below.
            mPositionForAds3 = getRandom();
            while ((mPositionForAds1 == mPositionForAds3 || mPositionForAds2 == mPositionForAds3)) {
                mPositionForAds3 = getRandom();
            }
            AppLogoLoader.loadImageUsingURLAdImg(ivAds3, mAdsThisCategoryList.get(mPositionForAds3).getAppLogo(),
                    mAdsThisCategoryList.get(mPositionForAds3).getAppName(), tvAds3, this);

            mPositionForAds4 = getRandom();
            // With size at least 4, three taken indices always leave one free, so this loop can
            // end. For size 4 with 0, 2 and 3 taken, only a draw of 1 exits.
            while ((mPositionForAds1 == mPositionForAds4 || mPositionForAds2 == mPositionForAds4 || mPositionForAds3 == mPositionForAds4)) {
                mPositionForAds4 = getRandom();
            }
            AppLogoLoader.loadImageUsingURLAdImg(ivAds4, mAdsThisCategoryList.get(mPositionForAds4).getAppLogo(),
                    mAdsThisCategoryList.get(mPositionForAds4).getAppName(), tvAds4, this);
        }

        // With 4 or more entries both rows show, with 2 or 3 only the first row shows, and fewer
        // hide the whole ad block.
        if (mAdsThisCategoryList.size() > 3) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.VISIBLE);
        } else if (mAdsThisCategoryList.size() >= 2) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        } else {
            rlAdLayout.setVisibility(View.GONE);
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        }
        // All four images start animating even when their row is hidden.
        ivAds1.startAnimation(zoomAnimationIvAdd1);
        ivAds4.startAnimation(zoomAnimationIvAdd4);
        ivAds2.startAnimation(zoomAnimationIvAdd2);
        ivAds3.startAnimation(zoomAnimationIvAdd3);
    }
    public String getEmojiByUnicode(int unicode){
        // Character.toChars yields a surrogate pair for code points above 0xFFFF, so the string
        // holds two chars for one symbol.
        return new String(Character.toChars(unicode));
    }

    public int getRandom() {
        // Returns 0 to size minus 1; for 5 entries max is 4 and nextInt(5) gives 0 to 4. Callers
        // only use it with at least two entries.
        int max = mAdsThisCategoryList.size() - 1;
        return new Random().nextInt(max + 1);
    }
}
