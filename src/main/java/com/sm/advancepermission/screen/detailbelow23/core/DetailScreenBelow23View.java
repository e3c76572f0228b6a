/*
 * Builds the app detail screen. It inflates activity_detail, lets ButterKnife fill the @BindView
 * fields and click handlers, then reads the package name from the launching intent and fills the
 * header and the permission list. The constructor's order matters: initialize reads bound views,
 * and bindAppHeader and setupPermissionList need packageName. Clicks are not acted on here.
 * onViewClicked publishes the view id on clickSubject for DetailPresenter, which calls back into
 * updateToggleText, resetState and collapseAllGroups.
 */
package com.sm.advancepermission.screen.detailbelow23.core;

import permission.dialog.DialogHelper;
import permission.dialog.ConnectivityHelper;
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

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.storage.AppPref;
import com.sm.advancepermission.inapp.PermissionChild;
import com.sm.advancepermission.inapp.PermissionGroup;
import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;
import com.sm.advancepermission.screen.detailbelow23.adapter.PermissionExpandableAdapter;
import com.sm.advancepermission.utils.view.PackageInfoLoader;
import com.sm.advancepermission.utils.view.PermissionListLoader;

import java.util.List;

public class DetailScreenBelow23View {

    PermissionExpandableAdapter adapter;
    public boolean launchedFromInstall;
    private boolean isSystemApp;
    private String packageName;
    /**
     * PublishSubject keeps no replay, so an id emitted before the presenter subscribes is dropped.
     */
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();
    private DetailBelow23Activity activity;
    private View rootView;

    @BindView(R.id.ivAppIcon)
    ImageView ivAppIcon;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvAppName)
    AppCompatTextView tvAppName;
    @BindView(R.id.elvPermissions)
    ExpandableListView elvPermissions;
    @BindView(R.id.tvApply)
    AppCompatTextView tvApply;
    @BindView(R.id.tvKeep)
    AppCompatTextView tvKeep;
    @BindView(R.id.tvPackageNotFound)
    AppCompatTextView tvPackageNotFound;
    @BindView(R.id.llBottomContainer)
    LinearLayout llBottomContainer;
    @BindView(R.id.tvUninstall)
    AppCompatTextView tvUninstall;
    @BindView(R.id.llTopAppDetails)
    LinearLayout llTopAppDetails;


    public DetailScreenBelow23View(DetailBelow23Activity activity) {
        this.activity = activity;
        this.rootView = ConnectivityHelper.inflateLayout(activity, R.layout.activity_detail);
        // ButterKnife.bind locates DetailScreenBelow23View_ViewBinding for this class. That
        // binding assigns the fields above and attaches click listeners that end in onViewClicked.
        ButterKnife.bind(this, rootView);
        initViews();
        initialize();
    }

    private void readIntentExtras() {
        // Reset on every read, so a missing extra always means false.
        launchedFromInstall = false;

        // Without PACKAGE_NAME, packageName keeps its previous value (null on a new view), and the
        // install-notification flag is not read.
        if (activity.getIntent().hasExtra("PACKAGE_NAME")) {
            this.packageName = activity.getIntent().getStringExtra("PACKAGE_NAME");

            if (activity.getIntent().hasExtra("LAUNCHED_FROM_INSTALL_NOTIFICATION"))
                launchedFromInstall = activity.getIntent().getBooleanExtra("LAUNCHED_FROM_INSTALL_NOTIFICATION", false);

        }
    }

    private void initialize() {
        readIntentExtras();
        bindAppHeader();
        setupPermissionList();
    }

    private void bindAppHeader() {
        ivAppIcon.setImageDrawable(ConnectivityHelper.loadAppIcon(this.activity, this.packageName));
        tvAppName.setText(ConnectivityHelper.getAppLabel(this.activity.getPackageManager(), this.packageName));

        // The separate uninstall link is always hidden. Uninstalling goes through tvApply for
        // non-system apps.
        tvUninstall.setVisibility(View.GONE);
        isSystemApp = ConnectivityHelper.isSystemApp(activity.getPackageManager(), packageName);

        // The apply button is labelled by app type: Uninstall for user apps, or the current
        // Enable/Disable action for system apps.
        if (!isSystemApp) {
            tvApply.setText(activity.getString(R.string.uninstall));
        } else {
            updateToggleText();
        }

        PackageInfoLoader infoLoader = new PackageInfoLoader();
        PermissionResult permissionResult = infoLoader.loadPermissions(activity.getPackageManager(), packageName);
        String utcDifference = ConnectivityHelper.getTimeDifference(activity, permissionResult.getTime());
        String date = ConnectivityHelper.formatDate(activity, permissionResult.getTime());
        String timeString = utcDifference.substring(0, utcDifference.length() - 1);

        // There are three outcomes. An installed app with a load time of -1 keeps its header and
        // bottom bar, but the list is hidden, both buttons are disabled and the no-permissions
        // message is shown. An app that is not installed has its list and bottom bar hidden and
        // the not-found text shown. Any other case leaves the screen as set up.
        if (ConnectivityHelper.isPackageInstalled(activity.getPackageManager(), packageName)) {
            if (permissionResult.getTime() == -1) {
                elvPermissions.setVisibility(View.GONE);
                tvApply.setEnabled(false);
                tvKeep.setEnabled(false);
                tvPackageNotFound.setVisibility(View.VISIBLE);
                tvPackageNotFound.setText(activity.getString(R.string.app_does_not_have_permissions));
            }
        } else {
            elvPermissions.setVisibility(View.GONE);
            llBottomContainer.setVisibility(View.GONE);
            tvPackageNotFound.setVisibility(View.VISIBLE);
        }
    }

    private List<PermissionGroup> permissionGroups;


    private void setupPermissionList() {
        PermissionListLoader permissionListLoader = new PermissionListLoader();
        // The same list object goes to the adapter and to the child-click lambda, so positions
        // from a click index the rows that were drawn.
        permissionGroups = permissionListLoader.getPermissionGroups(activity.getPackageManager(), packageName);

        adapter = new PermissionExpandableAdapter(activity, permissionGroups);
        elvPermissions.setAdapter(adapter);

        elvPermissions.setOnGroupExpandListener(new AccordionExpandListener(this));

        elvPermissions.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, l) -> {
            DialogHelper.showPermissionDetails(activity, permissionGroups.get(groupPosition).getChildList().get(childPosition));
            // Returning false leaves the click unconsumed, so ExpandableListView's default
            // child-click handling still runs after the dialog is shown.
            return false;
        });
    }

    private void initViews() {

    }


    public void checkAdsConsent() {

        AppPref appPref = AppPref.getInstance(activity);
        appPref.getValue("ADS_CONSENT_SET_KEY", false);
    }

    String getAppLabel() {
        // Falls back to this app's name resource when the header label is empty, so the
        // presenter's uninstall toast always has a name.
        if (TextUtils.isEmpty(tvAppName.getText()))
            return activity.getResources().getString(R.string.app_name);
        else
            return tvAppName.getText().toString();
    }

    String getPackageName() {
        // Null or empty becomes "", so callers never receive null.
        if (TextUtils.isEmpty(this.packageName))
            return "";
        else
            return this.packageName;
    }

    public View getRootView() {
        return rootView;
    }

    boolean isSystemApp() {
        return isSystemApp;
    }

    Observable<Integer> getClickSubject() {
        return clickSubject;
    }

    void updateToggleText() {
        // The label names the action a tap leads to: Disable while the package is enabled, Enable
        // otherwise.
        if (ConnectivityHelper.isAppEnabled(activity.getPackageManager(), packageName))
            tvApply.setText(activity.getString(R.string.disable));
        else
            tvApply.setText(activity.getString(R.string.enable));
    }

    void resetState() {
    }

    void collapseAllGroups() {
        // Collapses each group by position, using the list's current size.
        // AccordionExpandListener's remembered group is left unchanged.
        for (int i = 0; i < permissionGroups.size(); i++) {
            elvPermissions.collapseGroup(i);
        }
    }

    @OnClick({R.id.ivBack, R.id.tvApply, R.id.tvUninstall, R.id.tvKeep})
    void onViewClicked(View view) {
        // tvUninstall emits two ids in order, so the presenter requests the uninstall and then
        // runs the back action.
        switch (view.getId()) {
            case R.id.tvUninstall:
                clickSubject.onNext(R.id.tvUninstall);
                // falls through to the back action
            case R.id.ivBack:
                clickSubject.onNext(R.id.ivBack);
                break;
            case R.id.tvApply:
                clickSubject.onNext(R.id.tvApply);
                break;
            case R.id.tvKeep:
                clickSubject.onNext(R.id.tvKeep);
                break;
        }
    }

    public void onStop() {
    }


}
