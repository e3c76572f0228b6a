/*
 * Binds the junk cleaner screen's views into JunkCleanerActivity's fields and sends clicks on the
 * clean button and the back icon to the activity's onViewClicked. The one-argument constructor
 * searches from the window's decor view and hands off to the two-argument constructor. That
 * constructor looks up each required view by id and casts it to the field's type. unbind must be
 * called once when the binding is no longer needed: it nulls the activity's fields and removes
 * both click listeners, and a second call throws IllegalStateException.
 */
package com.sm.advancepermission.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;
import com.sm.advancepermission.utils.view.CustomRecyclerView;

public class JunkCleanerActivity_ViewBinding implements Unbinder {
  private JunkCleanerActivity target;

  /**
   * Kept apart from target.tvClean so that unbind can still remove the listener after it has
   * nulled the activity's field.
   */
  private View tvCleanView;

  /**
   * ivBack has no field in the activity, so this reference is the only one unbind has for removing
   * its listener.
   */
  private View ivBackView;

  @UiThread
  public JunkCleanerActivity_ViewBinding(JunkCleanerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JunkCleanerActivity_ViewBinding(final JunkCleanerActivity target, View source) {
    this.target = target;

    View view;
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", AppCompatCheckBox.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", AppCompatTextView.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener; the
    // description names both uses, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tvClean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tvClean, "field 'tvClean'", AppCompatTextView.class);
    tvCleanView = view;
    // The clean button and the back icon both call the same onViewClicked, which has to tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvJunkCleaner = Utils.findRequiredViewAsType(source, R.id.rvJunkCleaner, "field 'rvJunkCleaner'", CustomRecyclerView.class);
    target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
    target.rlSelection = Utils.findRequiredViewAsType(source, R.id.rlSelection, "field 'rlSelection'", RelativeLayout.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkCleanerActivity target = this.target;
    // target is cleared before the fields, so a second unbind call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelectAll = null;
    target.tvSize = null;
    target.tvClean = null;
    target.rvJunkCleaner = null;
    target.llEmptyViewMain = null;
    target.rlSelection = null;
    target.rlAds = null;

    // Removing the listeners drops the anonymous classes, which hold the captured activity.
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
