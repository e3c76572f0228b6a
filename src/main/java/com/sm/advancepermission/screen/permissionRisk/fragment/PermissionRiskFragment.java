/*
 * One page of the risk tab pager. newInstance stores the tab position in the arguments, and
 * onCreate turns it into a riskLevel. onCreateView builds a per-fragment Dagger component that
 * injects a view and presenter, starts the presenter and returns the view's root. refresh rescans
 * through the presenter, and getItemCount reads the app count from the view.
 */
package com.sm.advancepermission.screen.permissionRisk.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sm.advancepermission.application.BaseApplication;
import com.sm.advancepermission.screen.permissionRisk.PermissionRiskListActivity;
import com.sm.advancepermission.screen.permissionRisk.fragment.injection.DaggerPermissionRiskComponent;
import com.sm.advancepermission.screen.permissionRisk.fragment.injection.PermissionRiskComponent;
import com.sm.advancepermission.screen.permissionRisk.fragment.injection.PermissionRiskModule;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskFragmentView;
import com.sm.advancepermission.screen.permissionRisk.fragmentlist.core.PermissionRiskPresenter;

import javax.inject.Inject;

public class PermissionRiskFragment extends Fragment {
    @Inject
    PermissionRiskFragmentView view;
    @Inject
    PermissionRiskPresenter presenter;


    int position;

    public int riskLevel;

    /**
     * The position travels in the arguments bundle, which the framework restores when it recreates
     * the fragment.
     */
    public static PermissionRiskFragment newInstance(int position) {
        PermissionRiskFragment f = new PermissionRiskFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

    public void refresh() {
        presenter.startScan();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, position stays 0, so the fragment acts as the high-risk tab with
        // riskLevel 3.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }

        // Tabs are ordered from highest to lowest risk
        switch (position) {
            case 0:
                riskLevel = 3;
                break;
            case 1:
                riskLevel = 2;
                break;
            case 2:
                riskLevel = 1;
                break;
            // Position 3 and any position outside 0 to 3 both end with riskLevel 0, the field's
            // default.
            case 3:
                riskLevel = 0;
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection happens here, so view and presenter stay null until the first onCreateView;
        // refresh and getItemCount need it to have run. Each call builds a new component, and so a
        // new view and presenter.
        initInjector().inject(this);
        presenter.start();
        return view.getRootView();
    }

    private PermissionRiskComponent initInjector() {
        // The host activity must be a PermissionRiskListActivity, or the cast throws
        // ClassCastException.
        return DaggerPermissionRiskComponent.builder()
                .setApplicationComponent(BaseApplication.getAppComponent())
                .setModule(new PermissionRiskModule((PermissionRiskListActivity)getActivity(), this))
                .build();
    }

    public int getItemCount() {
        return view.getAppCount();
    }
}
