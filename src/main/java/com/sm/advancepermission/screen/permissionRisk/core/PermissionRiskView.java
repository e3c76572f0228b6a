/*
 * Builds the permission risk screen: it inflates the layout, binds its views, tints the status bar
 * and links a tab strip to a pager of risk fragments. The header shows either a scanning message
 * or the selected tab's app count, chosen by one loaded flag per tab that markLoaded sets. On each
 * selection TabSelectionListener recolors the screen and calls refreshCurrentTab, which also
 * reloads every tab once while AppConfig.reloadAllTabs is set. Back clicks leave through
 * clickRelay for PermissionRiskController.
 */
package com.sm.advancepermission.screen.permissionRisk.core;

import permission.dialog.AppConfig;
import permission.dialog.ActivityUtils;
import permission.dialog.ConnectivityHelper;
import permission.dialog.DialogHelper;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.subjects.PublishSubject;

import com.sm.advancepermission.R;
import com.sm.advancepermission.adapters.FragmentTabviewPagerAdapter;
import com.sm.advancepermission.datalayers.storage.AppPref;
import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;
import com.sm.advancepermission.screen.permissionRisk.fragment.PermissionRiskFragment;

public class PermissionRiskView {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvSizeMessage)
    AppCompatTextView tvSizeMessage;
    @BindView(R.id.tvAppCount)
    public AppCompatTextView tvAppCount;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.tlApp)
    TabLayout tlApp;
    @BindView(R.id.vpApp)
    ViewPager vpApp;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    /**
     * A PublishSubject passes on only events emitted after someone subscribes, so back clicks
     * before PermissionRiskController.bind are lost.
     */
    private final PublishSubject<Integer> clickRelay = PublishSubject.create();

    /**
     * Last position recorded by TabSelectionListener. It starts at 0, the tab shown first, and
     * refreshCurrentTab and markLoaded pass it to updateCounts.
     */
    int selectedTab = 0;
    /**
     * One flag per tab, set only by markLoaded in this class and read by updateCounts; nothing
     * here clears them.
     */
    public boolean highLoaded, mediumLoaded, lowLoaded, noneLoaded;

    private View rootView;

    @BindView(R.id.tvTittle)
    AppCompatTextView tvTittle;

    PermissionRiskListActivity activity;
    FragmentTabviewPagerAdapter adapter;
    String tabNames[];

    public PermissionRiskView(PermissionRiskListActivity activity) {
        this.activity = activity;
        rootView =  ConnectivityHelper.inflateLayout(this.activity, R.layout.activity_permission_list);
        // The bound fields stay null until this call, so it must come before the status bar and
        // tab setup.
        ButterKnife.bind(this, rootView);

        // setStatusBarColor exists from API 21 on; the starting color matches the high-risk color
        // TabSelectionListener uses for tab 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.color_high));
        }

        setupTabs();

    }


    private void setupTabs() {
        // The array's length sets both the number of tabs and the adapter's page count.
        tabNames = activity.getResources().getStringArray(R.array.tab_name);

        for (String tabName : tabNames) {
            tlApp.addTab(tlApp.newTab().setText(tabName));
        }

        adapter
                = new FragmentTabviewPagerAdapter
                (activity.getSupportFragmentManager(), tabNames.length, tabNames);
        vpApp.setAdapter(adapter);
        // A limit of 4 keeps up to four pages on each side alive, so with four tabs no page is
        // torn down when switching.
        vpApp.setOffscreenPageLimit(4);
        // With the listener below, this links both ways: swipes select the matching tab, and tab
        // taps move the pager.
        vpApp.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tlApp));

        tlApp.addOnTabSelectedListener(new TabSelectionListener(this));
    }



    public View getView() {
        return rootView;
    }

    public void loadAds(){
        ActivityUtils.initAds(activity);
        ActivityUtils.loadBannerAd(rlAds, activity);
    }

    public void loadAdsIfConsented(){
        // Ads load only when the stored consent flag is true. While the key has never been
        // written, the default false keeps ads off. loadAds above skips this check.
        boolean isSet = AppPref.getInstance(activity).getValue("ADS_CONSENT_SET_KEY", false);
        if(isSet){
            ActivityUtils.initAds(activity);
            ActivityUtils.loadBannerAd(rlAds, activity);
        }
    }

    io.reactivex.Observable<Integer> getClickRelay() {
        return clickRelay;
    }

    @OnClick(R.id.ivBack)
    void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            clickRelay.onNext(R.id.ivBack);
        }
    }

    public void refreshCurrentTab() {
        // The fragment comes from the tab strip's position, but the header uses selectedTab, so
        // the two must agree.
        PermissionRiskFragment currentFragment = ((PermissionRiskFragment) adapter.getItem(tlApp.getSelectedTabPosition()));
        // AppConfig.reloadAllTabs works as a one-shot flag. It is cleared before the reloads, so the
        // next tab change does not reload again.
        if (AppConfig.reloadAllTabs) {
            DialogHelper.showProgress(rootView.getContext());
            // The fixed indices 0 to 3 expect four pages, the same positions that updateCounts
            // handles.
            PermissionRiskFragment high = ((PermissionRiskFragment) adapter.getItem(0));
            PermissionRiskFragment medium = ((PermissionRiskFragment) adapter.getItem(1));
            PermissionRiskFragment low = ((PermissionRiskFragment) adapter.getItem(2));
            PermissionRiskFragment none = ((PermissionRiskFragment) adapter.getItem(3));
            AppConfig.reloadAllTabs = false;
            high.refresh();
            medium.refresh();
            low.refresh();
            none.refresh();
        }
        updateCounts(currentFragment, selectedTab);
    }

    /**
     * Tabs run from high risk (0) to no risk (3). While the tab's flag is false, the count is
     * cleared and the scanning text is shown.
     */
    public void updateCounts(PermissionRiskFragment fragment, int position) {
        // Example: position 1 with mediumLoaded true and a fragment holding 12 apps shows
        // txt_apps_found and the text 12. With mediumLoaded false, it shows scanning and an empty
        // count. Positions outside 0 to 3 change nothing.
        switch (position) {
            case 0:
                if (!highLoaded) {
                    tvAppCount.setText("");
                    tvSizeMessage.setText(R.string.scanning);
                } else {
                    tvSizeMessage.setText(R.string.txt_apps_found);
                    tvAppCount.setText(String.valueOf(fragment.getItemCount()));
                }
                break;
            case 1:
               if (!mediumLoaded) {
                    tvAppCount.setText("");
                    tvSizeMessage.setText(R.string.scanning);
                } else {
                    tvSizeMessage.setText(R.string.txt_apps_found);
                    tvAppCount.setText(String.valueOf(fragment.getItemCount()));
                }

                break;
            case 2:
                if (!lowLoaded) {
                    tvAppCount.setText("");
                    tvSizeMessage.setText(R.string.scanning);
                } else {
                    tvSizeMessage.setText(R.string.txt_apps_found);
                    tvAppCount.setText(String.valueOf(fragment.getItemCount()));
                }
                break;
            case 3:
                if (!noneLoaded) {
                    tvAppCount.setText("");
                    tvSizeMessage.setText(R.string.scanning);
                } else {
                    tvSizeMessage.setText(R.string.txt_apps_found);
                    tvAppCount.setText(String.valueOf(fragment.getItemCount()));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Sets the flag for the given risk level (0 none up to 3 high), then refreshes the header for
     * whichever tab is selected, which may not be the one that just loaded.
     */
    public void markLoaded(int riskLevel) {
        PermissionRiskFragment currentFragment = ((PermissionRiskFragment) adapter.getItem(tlApp.getSelectedTabPosition()));
        // Risk levels run opposite to tab positions, as in PermissionRiskFragment: level 3 marks
        // highLoaded for tab 0, and level 2 marks mediumLoaded for tab 1. Any other level sets no
        // flag, but the header is still refreshed.
        switch (riskLevel) {
            case 0:
                noneLoaded = true;
                break;
            case 1:
                lowLoaded = true;
                break;
            case 2:
                mediumLoaded = true;
                break;
            case 3:
                highLoaded = true;
                break;
        }
        updateCounts(currentFragment, selectedTab);
    }

}
