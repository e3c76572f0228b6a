/*
 * Finds the file-name text view and checkbox of an AllFolderAdapter.ViewHolder by id in its row
 * view and assigns them. It clears both fields on unbind, which works only once per instance.
 */
package com.sm.advancepermission.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class AllFolderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllFolderAdapter.ViewHolder target;

  @UiThread
  public AllFolderAdapter$ViewHolder_ViewBinding(AllFolderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", AppCompatTextView.class);
    target.cbJunkFile = Utils.findRequiredViewAsType(source, R.id.cbJunkFile, "field 'cbJunkFile'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFolderAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.cbJunkFile = null;
  }
}
