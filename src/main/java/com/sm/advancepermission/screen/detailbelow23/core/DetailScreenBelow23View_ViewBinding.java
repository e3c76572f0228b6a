/*
 * Connects DetailScreenBelow23View to the views of its inflated layout. Each annotated field is
 * looked up by id in source, checked for the expected type, and assigned directly on the target.
 * The four clickable views (back, apply, keep, uninstall) get debounced listeners that all call
 * the target's onViewClicked, and they are kept in fields so unbind can detach them. unbind works
 * only once: it nulls the target's view fields and listeners, and a second call throws.
 */
package com.sm.advancepermission.screen.detailbelow23.core;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class DetailScreenBelow23View_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; clearing it is what marks the binding as used.
     */
    private DetailScreenBelow23View target;

    private View ivBackView;

    private View tvKeepView;

    private View tvApplyView;

    private View tvUninstallView;

    /**
     * Must run on the main thread. The required lookups throw with the quoted description if an id
     * is missing from source or its view has another type.
     */
    @UiThread
    public DetailScreenBelow23View_ViewBinding(final DetailScreenBelow23View target, View source) {
        this.target = target;

        // Reused for each clickable view so it can be cast into its field, stored for unbind and
        // given its listener.
        View view;
        target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.ivAppIcon, "field 'ivAppIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", AppCompatTextView.class);
        target.elvPermissions = Utils.findRequiredViewAsType(source, R.id.elvPermissions, "field 'elvPermissions'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", AppCompatTextView.class);
        tvApplyView = view;
        view.setOnClickListener(new ApplyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvKeep, "field 'tvKeep' and method 'onViewClicked'");
        target.tvKeep = Utils.castView(view, R.id.tvKeep, "field 'tvKeep'", AppCompatTextView.class);
        tvKeepView = view;
        view.setOnClickListener(new KeepClickListener(this, target));
        target.tvPackageNotFound = Utils.findRequiredViewAsType(source, R.id.tvPackageNotFound, "field 'tvPackageNotFound'", AppCompatTextView.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvUninstall, "field 'tvUninstall' and method 'onViewClicked'");
        target.tvUninstall = Utils.castView(view, R.id.tvUninstall, "field 'tvUninstall'", AppCompatTextView.class);
        tvUninstallView = view;
        view.setOnClickListener(new UninstallClickListener(this, target));
        target.llTopAppDetails = Utils.findRequiredViewAsType(source, R.id.llTopAppDetails, "field 'llTopAppDetails'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailScreenBelow23View target = this.target;
        // Checked before anything is cleared, so a second unbind fails at once instead of nulling
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppIcon = null;
        target.ivBack = null;
        target.tvAppName = null;
        target.elvPermissions = null;
        target.tvApply = null;
        target.tvKeep = null;
        target.tvPackageNotFound = null;
        target.llBottomContainer = null;
        target.tvUninstall = null;
        target.llTopAppDetails = null;

        // Removing the listeners stops later clicks from reaching onViewClicked after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
        tvKeepView.setOnClickListener(null);
        tvKeepView = null;
        tvUninstallView.setOnClickListener(null);
        tvUninstallView = null;
    }
}
