/*
 * Builds and fills the view for one risk tab. The constructor inflates fragment_app_risk, binds
 * its widgets through ButterKnife and sets up an empty list that shows a please-wait message. The
 * presenter reads riskLevel and subscribes to row clicks through getClickStream. Scan results come
 * back through showApps, which replaces the list and tells the activity that this risk level is
 * loaded.
 */
package com.sm.advancepermission.screen.permissionRisk.fragmentlist.core;

import permission.dialog.ConnectivityHelper;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.subjects.PublishSubject;

import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.model.AppDetail;
import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;
import com.sm.advancepermission.screen.permissionRisk.fragment.PermissionRiskFragment;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.list.AppListAdapter;
import com.sm.advancepermission.utils.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionRiskFragmentView {

    @BindView(R.id.ivEmptyImage) ImageView ivEmptyImage;
    @BindView(R.id.tvEmptyTitle) AppCompatTextView tvEmptyTitle;
    @BindView(R.id.tvEmptyDescription) AppCompatTextView tvEmptyDescription;
    @BindView(R.id.btnEmpty) AppCompatButton btnEmpty;
    @BindView(R.id.llEmptyViewMain) LinearLayout llEmptyViewMain;
    @BindView(R.id.rvAppList) CustomRecyclerView rvAppList;
    @BindView(R.id.pbLoader) ProgressBar pbLoader;

    private final PublishSubject<Integer> levelSubject = PublishSubject.create();
    public int riskLevel = -1;
    List<AppDetail> apps =new ArrayList<>();
    private AppListAdapter adapter;
    private PermissionRiskListActivity activity;
    private View rootView;
    PermissionRiskFragment fragment;

    /**
     * riskLevel is copied from the fragment once here, so later changes to fragment.riskLevel are
     * not seen by this view.
     */
    public PermissionRiskFragmentView(PermissionRiskListActivity activity, PermissionRiskFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        riskLevel = fragment.riskLevel;
        rootView = ConnectivityHelper.inflateLayout(activity, R.layout.fragment_app_risk);
        // Binding has to come before init, because setupList uses rvAppList and llEmptyViewMain.
        ButterKnife.bind(this, rootView);
        init();
    }

    private void init() {
        setupList();
    }

    private void setupList() {
        // Starts with an empty list so the empty view, titled please wait, shows until the first
        // scan result arrives.
        adapter = new AppListAdapter(activity, new ArrayList<>());
        rvAppList.setAdapter(adapter);
        rvAppList.setEmptyView(llEmptyViewMain);
        rvAppList.setEmptyTitle(activity.getString(R.string.please_wait), true);
        rvAppList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
    }

    public View getRootView() {
        return rootView;
    }

    public int getAppCount() {
        return apps.size();
    }

    io.reactivex.Observable<String> getClickStream() {
        return adapter.getClickStream();
    }

    void showApps(List<AppDetail> items) {
        // An empty result empties the list (a rescan may have moved its apps to another tab) and
        // switches the empty message to no_app_found.
        if (items.size() > 0) {
            apps = items;
            // Boolean.compare puts false before true, so apps targeting SDK 23 or higher come
            // first: [below23=true, below23=false] becomes [false, true]. The sort reorders the
            // caller's list in place, because apps is that same object.
            Collections.sort(apps, (p1, p2) -> Boolean.compare(p1.isBelow23(), p2.isBelow23()));
            adapter.updateApps(apps);
        } else {
            apps = items;
            adapter.updateApps(apps);
            rvAppList.setEmptyTitle(activity.getString(R.string.no_app_found), false);
        }
        // Runs for empty and non-empty results alike, so the activity records this level as loaded
        // either way.
        activity.markLoaded(riskLevel);
    }
}
