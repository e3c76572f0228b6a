/*
 * Looks up three views by id in a given root view and stores them into the icon, name and
 * container fields of an AdvertiseAdapter.MyViewHolder. unbind later sets those fields back to
 * null. The held target is dropped on the first unbind, so each instance can be unbound only once.
 */
package com.sm.advancepermission.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class AdvertiseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AdvertiseAdapter.MyViewHolder target;

  @UiThread
  public AdvertiseAdapter$MyViewHolder_ViewBinding(AdvertiseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted field name is used only in that error message.
    target.ivAdvAppIcon = Utils.findRequiredViewAsType(source, R.id.ivAdvAppIcon, "field 'ivAdvAppIcon'", AppCompatImageView.class);
    target.tvAdvAppName = Utils.findRequiredViewAsType(source, R.id.tvAdvAppName, "field 'tvAdvAppName'", AppCompatTextView.class);
    target.rlAppAdv = Utils.findRequiredViewAsType(source, R.id.rlAppAdv, "field 'rlAppAdv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertiseAdapter.MyViewHolder target = this.target;
    // A second unbind reaches this throw because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvAppIcon = null;
    target.tvAdvAppName = null;
    target.rlAppAdv = null;
  }
}
