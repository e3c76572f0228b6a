/*
 * Binds DemoActivity's logo, name, description and navigate views by id, and sends navigate clicks
 * through a DebouncingOnClickListener to onViewClicked. unbind undoes this once and throws on a
 * second call.
 */
package com.sm.advancepermission.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class DemoActivity_ViewBinding implements Unbinder {
  private DemoActivity target;

  private View tvNavigateView;

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target) {
    // Resolves the views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoActivity_ViewBinding(final DemoActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    // The navigate view is both a field and a click target, so it is found once and cast to
    // AppCompatTextView, failing if the id is missing or of another type.
    view = Utils.findRequiredView(source, R.id.tvNavigate, "field 'tvNavigate' and method 'onViewClicked'");
    target.tvNavigate = Utils.castView(view, R.id.tvNavigate, "field 'tvNavigate'", AppCompatTextView.class);
    tvNavigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvNavigate = null;

    // Detaching the listener drops its reference to the activity along with the view.
    tvNavigateView.setOnClickListener(null);
    tvNavigateView = null;
  }
}
