/*
 * Binds and clears the three widget fields of PermissionRiskViewHolder for a row view.
 * ButterKnife.bind in that holder's constructor creates it.
 */
package com.sm.advancepermission.screen.permissionRisk.fragmentlist.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class PermissionRiskViewHolder_ViewBinding implements Unbinder {
  private PermissionRiskViewHolder target;

  @UiThread
  public PermissionRiskViewHolder_ViewBinding(PermissionRiskViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if item_app_list lacks the id or the view there has
    // another type.
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.ivAppIcon, "field 'ivAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", AppCompatTextView.class);
    target.tvAppRiskValue = Utils.findRequiredViewAsType(source, R.id.tvAppRiskValue, "field 'tvAppRiskValue'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionRiskViewHolder target = this.target;
    // target is cleared just below, before the fields are nulled, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
    target.tvAppName = null;
    target.tvAppRiskValue = null;
  }
}
