/*
 * Builds and drives the app detail screen for one package named in the launching intent: a header
 * with icon, label and risk level, an expandable list of permission groups, and Apply, Keep,
 * Uninstall and back buttons. Construction inflates the layout, binds the views, then reads the
 * intent before anything that needs the package name. Button clicks are not handled here but
 * pushed as view ids onto a subject for a subscriber to act on. refresh re-reads the risk level
 * and the permission list after changes, and may show a dialog when the level moves.
 */
package com.sm.advancepermission.screen.detail.core;

import permission.dialog.ConnectivityHelper;
import permission.dialog.DialogHelper;
import permission.dialog.result.PermissionResult;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.subjects.PublishSubject;

import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.storage.AppPref;
import com.sm.advancepermission.inapp.PermissionGroup;
import com.sm.advancepermission.screen.detail.DetailActivity;
import com.sm.advancepermission.screen.detail.adapter.PermissionAdapter;
import com.sm.advancepermission.utils.view.PackageInfoLoader;
import com.sm.advancepermission.utils.view.PermissionListLoader;

import java.util.ArrayList;
import java.util.List;

public class DetailScreenView {

    @BindView(R.id.ivBack) AppCompatImageView ivBack;
    @BindView(R.id.tvAppName) AppCompatTextView tvAppName;
    @BindView(R.id.tvPackageNotFound) AppCompatTextView tvPackageNotFound;
    @BindView(R.id.elvPermissions) ExpandableListView elvPermissions;
    @BindView(R.id.ivAppIcon) ImageView ivAppIcon;
    @BindView(R.id.tvApply) AppCompatTextView tvApply;
    @BindView(R.id.tvKeep) AppCompatTextView tvKeep;
    @BindView(R.id.tvUninstall) AppCompatTextView tvUninstall;
    @BindView(R.id.llBottomContainer) LinearLayout llBottomContainer;
    @BindView(R.id.llTopAppDetails) LinearLayout llTopAppDetails;

    private final PublishSubject<Integer> clickSubject = PublishSubject.create();
    private View rootView;
    private DetailActivity activity;
    private PermissionAdapter adapter;
    /**
     * Replaced, not edited, on each load; the adapter is given the same list object, and the
     * child-click handler reads whatever list this field holds.
     */
    List<PermissionGroup> groups = new ArrayList<>();
    /**
     * Parallel to groups by index: entry i is group i's allowed flag as loaded, so later switch
     * edits to the groups do not change it.
     */
    List<Boolean> allowedStates = new ArrayList<>();
    private String packageName;
    private int riskLevel;
    /**
     * Risk level held before the last apply-time reload; only updateRiskLevel(true) sets it.
     */
    int previousRiskLevel;
    public boolean untrusted = false;

    /**
     * True only when the intent carries both a package name and a true launch-from-install extra.
     */
    public boolean launchedFromInstall;

    public DetailScreenView(DetailActivity activity) {
        this.activity = activity;
        rootView = ConnectivityHelper.inflateLayout(this.activity, R.layout.activity_detail);
        // Views must be bound before setup, which reads and writes them.
        ButterKnife.bind(this, rootView);
        setup();
    }

    private void readIntent() {
        // Reset first so a missing extra leaves false; without a PACKAGE_NAME extra the package
        // name stays null and the install flag is not read.
        launchedFromInstall = false;
        if (activity.getIntent().hasExtra("PACKAGE_NAME")) {
            this.packageName = activity.getIntent().getStringExtra("PACKAGE_NAME");
            if (activity.getIntent().hasExtra("LAUNCHED_FROM_INSTALL_NOTIFICATION")) {
                this.launchedFromInstall = activity.getIntent().getBooleanExtra("LAUNCHED_FROM_INSTALL_NOTIFICATION", false);
            }
        }
    }

    private void setup() {
        // The intent must be read first, because the header and the list both look up
        // this.packageName.
        readIntent();
        bindHeader();
        setupList();
    }

    private void bindHeader() {
        ivAppIcon.setImageDrawable(ConnectivityHelper.loadAppIcon(activity, this.packageName));
        this.tvAppName.setText(ConnectivityHelper.getAppLabel(activity.getPackageManager(), this.packageName));
        // Passing false skips the change dialog on first show, since there is no earlier level to
        // compare.
        updateRiskLevel(false);
    }

    // Remembers the allowed state of each group as currently loaded.
    private void snapshotAllowed() {
        allowedStates.clear();
        for (PermissionGroup permissionGroup : this.groups) {
            allowedStates.add(permissionGroup.isAllowed());
        }
    }

    /**
     * Reloads after a change, recaptures allowed states against the new list, and collapses every
     * group.
     */
    private void loadPermissions() {
        PermissionListLoader loader = new PermissionListLoader();
        this.groups = loader.getPermissionGroups(activity.getPackageManager(), this.packageName);
        snapshotAllowed();
        adapter.updateGroups(this.groups);
        for (int i = 0; i < this.groups.size(); i++) {
            elvPermissions.collapseGroup(i);
        }
    }

    private void setupList() {
        PermissionListLoader loader = new PermissionListLoader();
        this.groups = loader.getPermissionGroups(activity.getPackageManager(), this.packageName);
        snapshotAllowed();
        // A list holding only the "Other Permissions" group leaves nothing to apply, so Apply is
        // disabled; with zero groups this check is skipped.
        if (groups.size() == 1) {
            if (groups.get(0).getGroupName().equalsIgnoreCase("Other Permissions")) {
                tvApply.setEnabled(false);
            }
        }
        this.adapter = new PermissionAdapter(activity, this.groups);
        this.elvPermissions.setAdapter(adapter);

        this.elvPermissions.setOnGroupExpandListener(new ExclusiveGroupExpandListener(this));
        this.elvPermissions.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Reads the groups field at click time, so after a reload a click maps into the new
            // list.
            DialogHelper.showPermissionDetails(activity, groups.get(groupPosition).getChildList().get(childPosition));
            return false;
        });
    }

    /**
     * markUntrusted and enableKeep both enable Keep and differ only in the label and the untrusted
     * flag.
     */
    void markUntrusted() {
        tvKeep.setEnabled(true);
        tvKeep.setText("UnTrusted");
        untrusted = true;
    }

    void enableKeep() {
        tvKeep.setEnabled(true);
        tvKeep.setText("Trusted");
        untrusted = false;
    }

    String getPackageName() {
        // A null or empty package name comes back as "".
        return TextUtils.isEmpty(packageName) ? "" : packageName;
    }

    int getRiskLevel() {
        return riskLevel;
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public View getRootView() {
        return rootView;
    }

    public void trackAdsConsent() {
        AppPref.getInstance(this.activity).getValue("ADS_CONSENT_SET_KEY", false);
    }

    /**
     * Exposed as Observable so callers can subscribe but not emit.
     */
    io.reactivex.Observable<Integer> getClickSubject() {
        return clickSubject;
    }

    /**
     * Each handled id is forwarded unchanged; as a PublishSubject, clicks reach only subscribers
     * present at the time, so taps before subscription are lost.
     */
    @OnClick({ R.id.ivBack, R.id.tvApply, R.id.tvKeep, R.id.tvUninstall }) void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                clickSubject.onNext(R.id.ivBack);
                break;
            case R.id.tvApply:
                clickSubject.onNext(R.id.tvApply);
                break;
            case R.id.tvKeep:
                clickSubject.onNext(R.id.tvKeep);
                break;
            case R.id.tvUninstall:
                clickSubject.onNext(R.id.tvUninstall);
                break;
        }
    }

    void refresh(final boolean isApply) {
        // The risk level updates first, then the list reloads; isApply decides whether a level
        // change raises a dialog.
        updateRiskLevel(isApply);
        loadPermissions();
    }

    private void updateRiskLevel(final boolean isApply) {
        PackageInfoLoader loader = new PackageInfoLoader();
        PermissionResult info = loader.loadPermissions(activity.getPackageManager(), this.packageName);
        // On apply a change is reported: a level of 2 before and 1 after calls the dialog with 2
        // and 1, while equal levels show nothing.
        if (isApply) {
            previousRiskLevel = riskLevel;
            riskLevel = info.getRiskLevel();
            if (previousRiskLevel != riskLevel) {
                DialogHelper.showRiskLevelChangeDialog(activity, tvAppName.getText().toString(), previousRiskLevel, riskLevel);
            }
        } else {
            riskLevel = info.getRiskLevel();
        }

        // An uninstalled package hides the list and bottom buttons; a level of -1 instead hides
        // only the list and disables Apply and Keep. Neither branch makes views visible again, so
        // hidden views stay hidden on later refreshes.
        if (!ConnectivityHelper.isPackageInstalled(activity.getPackageManager(), packageName)) {
            elvPermissions.setVisibility(View.GONE);
            llBottomContainer.setVisibility(View.GONE);
            tvPackageNotFound.setVisibility(View.VISIBLE);
        } else if (riskLevel == -1) {
            elvPermissions.setVisibility(View.GONE);
            tvApply.setEnabled(false);
            tvKeep.setEnabled(false);
            tvPackageNotFound.setVisibility(View.VISIBLE);
            tvPackageNotFound.setText(activity.getString(R.string.app_does_not_have_permissions));
        }
    }
}
