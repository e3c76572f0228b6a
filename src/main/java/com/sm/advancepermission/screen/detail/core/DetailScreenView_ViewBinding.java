/*
 * Binds the detail view's widget fields to views found by id in the given root, and wires click
 * listeners on back, Apply, Keep and Uninstall. Lookups are required, so a layout missing any id
 * fails at construction rather than later. The four clickable views are kept so unbind can remove
 * their listeners; unbind then clears every field and may run only once.
 */
package com.sm.advancepermission.screen.detail.core;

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

public class DetailScreenView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a second unbind throw.
     */
    private DetailScreenView target;

    /**
     * Held only so unbind can detach listeners; the target's own fields are nulled separately.
     */
    private View backView;
    private View applyView;
    private View keepView;
    private View uninstallView;

    @UiThread public DetailScreenView_ViewBinding(DetailScreenView target, View source) {
        this.target = target;

        View view;
        target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.ivAppIcon, "field 'ivAppIcon'", ImageView.class);
        // Clickable views are fetched as plain View first so the same object can both fill the
        // field and get a listener.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        backView = view;
        backView.setOnClickListener(new BackClickListener(this, target));
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", AppCompatTextView.class);
        target.elvPermissions = Utils.findRequiredViewAsType(source, R.id.elvPermissions, "field 'elvPermissions'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", AppCompatTextView.class);
        applyView = view;
        applyView.setOnClickListener(new ApplyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvKeep, "field 'tvKeep' and method 'onViewClicked'");
        target.tvKeep = Utils.castView(view, R.id.tvKeep, "field 'tvKeep'", AppCompatTextView.class);
        keepView = view;
        keepView.setOnClickListener(new KeepClickListener(this, target));
        target.tvPackageNotFound = Utils.findRequiredViewAsType(source, R.id.tvPackageNotFound, "field 'tvPackageNotFound'", AppCompatTextView.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvUninstall, "field 'tvUninstall' and method 'onViewClicked'");
        target.tvUninstall = Utils.castView(view, R.id.tvUninstall, "field 'tvUninstall'", AppCompatTextView.class);
        uninstallView = view;
        uninstallView.setOnClickListener(new UninstallClickListener(this, target));
        target.llTopAppDetails = Utils.findRequiredViewAsType(source, R.id.llTopAppDetails, "field 'llTopAppDetails'", LinearLayout.class);
    }

    @CallSuper @Override public void unbind() {
        DetailScreenView target = this.target;
        // Copied to a local before this.target is cleared, so the fields below can still be
        // reached.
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

        // Each listener was given this binding and the target, so detaching it stops the views
        // from referring to either.
        backView.setOnClickListener(null);
        backView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        keepView.setOnClickListener(null);
        keepView = null;
        uninstallView.setOnClickListener(null);
        uninstallView = null;
    }
}
