/*
 * Binds the inflated layout's views into PermissionRiskView's fields and wires the back icon's
 * click, then undoes both on unbind. ButterKnife.bind finds this class by its name, so this
 * constructor runs inside PermissionRiskView's constructor, before setupTabs reads any field.
 */
package com.sm.advancepermission.screen.permissionRisk.core;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class
PermissionRiskView_ViewBinding implements Unbinder {
  private PermissionRiskView target;

  private View ivBackView;

  @UiThread
  public PermissionRiskView_ViewBinding(final PermissionRiskView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from source, so
    // a layout lacking any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // The raw view is kept so that unbind can detach the click listener after the field has been
    // nulled.
    ivBackView = view;
    view.setOnClickListener(new ViewClickListener(this, target));
    target.tvSizeMessage = Utils.findRequiredViewAsType(source, R.id.tvSizeMessage, "field 'tvSizeMessage'", AppCompatTextView.class);
    target.tvAppCount = Utils.findRequiredViewAsType(source, R.id.tvAppCount, "field 'tvAppCount'", AppCompatTextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tlApp = Utils.findRequiredViewAsType(source, R.id.tlApp, "field 'tlApp'", TabLayout.class);
    target.vpApp = Utils.findRequiredViewAsType(source, R.id.vpApp, "field 'vpApp'", ViewPager.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvTittle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionRiskView target = this.target;
    // target is cleared first, so a second unbind call finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSizeMessage = null;
    target.tvAppCount = null;
    target.llHeader = null;
    target.tlApp = null;
    target.vpApp = null;
    target.rlAds = null;
    target.tvTittle = null;

    // Removing the listener drops the ViewClickListener, which holds both this binding and the
    // target view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
