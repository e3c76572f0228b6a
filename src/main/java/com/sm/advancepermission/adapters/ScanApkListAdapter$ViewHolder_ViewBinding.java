/*
 * Binds the seven views of a ScanApkListAdapter.ViewHolder (four text views, two images and a
 * checkbox) by looking each id up in the row view. unbind sets all seven fields back to null. The
 * target reference is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.sm.advancepermission.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class ScanApkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanApkListAdapter.ViewHolder target;

  @UiThread
  public ScanApkListAdapter$ViewHolder_ViewBinding(ScanApkListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is not under source or the view has another class. The row
    // layout must therefore contain all seven ids with matching view types.
    target.tvApkName = Utils.findRequiredViewAsType(source, R.id.tvApkName, "field 'tvApkName'", AppCompatTextView.class);
    target.tvApkSize = Utils.findRequiredViewAsType(source, R.id.tvApkSize, "field 'tvApkSize'", AppCompatTextView.class);
    target.tvApkDate = Utils.findRequiredViewAsType(source, R.id.tvApkDate, "field 'tvApkDate'", AppCompatTextView.class);
    target.tvApkVersion = Utils.findRequiredViewAsType(source, R.id.tvApkVersion, "field 'tvApkVersion'", AppCompatTextView.class);
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.ivAppIcon, "field 'ivAppIcon'", ImageView.class);
    target.ivInstallApk = Utils.findRequiredViewAsType(source, R.id.ivInstallApk, "field 'ivInstallApk'", ImageView.class);
    target.cbApk = Utils.findRequiredViewAsType(source, R.id.cbApk, "field 'cbApk'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanApkListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the null check above.
    this.target = null;

    target.tvApkName = null;
    target.tvApkSize = null;
    target.tvApkDate = null;
    target.tvApkVersion = null;
    target.ivAppIcon = null;
    target.ivInstallApk = null;
    target.cbApk = null;
  }
}
