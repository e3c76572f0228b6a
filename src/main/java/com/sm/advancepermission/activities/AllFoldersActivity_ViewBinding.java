/*
 * Binds AllFoldersActivity's select-all box, folder list, selection bar, ad container and empty
 * view by id. Clicks on the back and clean buttons go through debouncing listeners to the one
 * onViewClicked(View) method. unbind nulls every bound field and detaches both click listeners,
 * and throws if called a second time.
 */
package com.sm.advancepermission.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;
import com.sm.advancepermission.utils.view.CustomRecyclerView;

public class AllFoldersActivity_ViewBinding implements Unbinder {
  private AllFoldersActivity target;

  private View ivBackView;

  private View tvCleanView;

  @UiThread
  public AllFoldersActivity_ViewBinding(AllFoldersActivity target) {
    // Resolves the views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllFoldersActivity_ViewBinding(final AllFoldersActivity target, View source) {
    this.target = target;

    View view;
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
    target.rvAllFolders = Utils.findRequiredViewAsType(source, R.id.rvAllFolders, "field 'rvAllFolders'", CustomRecyclerView.class);
    target.rlSelection = Utils.findRequiredViewAsType(source, R.id.rlSelection, "field 'rlSelection'", RelativeLayout.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    // Each button is kept in a field so unbind can clear its listener; otherwise the listener
    // would keep holding the activity.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell back from clean by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClean, "method 'onViewClicked'");
    tvCleanView = view;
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
    AllFoldersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail with the exception above.
    this.target = null;

    target.cbSelectAll = null;
    target.rvAllFolders = null;
    target.rlSelection = null;
    target.rlAds = null;
    target.llEmptyViewMain = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
