/*
 * Connects a ScanApkListActivity to its views. The constructor fills seven fields by ID, and for
 * the clean button and the back icon it also attaches listeners that call onViewClicked. unbind
 * nulls every field, detaches both listeners and throws if called twice.
 */
package com.sm.advancepermission.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;
import com.sm.advancepermission.utils.view.CustomRecyclerView;
import com.tuyenmonkey.mkloader.MKLoader;

public class ScanApkListActivity_ViewBinding implements Unbinder {
  private ScanApkListActivity target;

  private View tvCleanView;

  private View ivBackView;

  @UiThread
  public ScanApkListActivity_ViewBinding(ScanApkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanApkListActivity_ViewBinding(final ScanApkListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing under the source view or the view is not of
    // the named class, so a layout lacking any of these views fails here rather than later.
    target.rvScanAPk = Utils.findRequiredViewAsType(source, R.id.rvScanAPk, "field 'rvScanAPk'", CustomRecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MKLoader.class);
    target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
    target.rlSelection = Utils.findRequiredViewAsType(source, R.id.rlSelection, "field 'rlSelection'", RelativeLayout.class);
    // tvClean is both a field and a click target. It is found once as a plain view, cast to
    // AppCompatTextView for the field, and kept as tvCleanView for unbind.
    view = Utils.findRequiredView(source, R.id.tvClean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tvClean, "field 'tvClean'", AppCompatTextView.class);
    tvCleanView = view;
    // Clicks are debounced: a second click that arrives before the main thread has moved past the
    // first one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    ScanApkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind hit the exception above. After unbind the
    // activity's fields are null, which ScanApkListActivity's onPostExecute checks on progressBar.
    this.target = null;

    target.rvScanAPk = null;
    target.cbSelectAll = null;
    target.progressBar = null;
    target.llEmptyViewMain = null;
    target.rlSelection = null;
    target.tvClean = null;
    target.rlAds = null;

    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
