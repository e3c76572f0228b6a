/*
 * Connects a ResultActivity to its views. The constructor fills the two text-view fields by ID and
 * routes clicks on the close icon and the done button to onViewClicked. It keeps those two views
 * so that unbind can detach their listeners and null every reference. The one-argument constructor
 * searches from the window's decor view.
 */
package com.sm.advancepermission.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View ivCloseView;

  private View tvDoneView;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppClear = Utils.findRequiredViewAsType(source, R.id.tvAppClear, "field 'tvAppClear'", AppCompatTextView.class);
    target.tvAppCount = Utils.findRequiredViewAsType(source, R.id.tvAppCount, "field 'tvAppCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener drops further clicks until the main thread has moved past the first
    // one, so a double tap does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDone, "method 'onViewClicked'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppClear = null;
    target.tvAppCount = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
