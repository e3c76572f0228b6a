/*
 * Binds MainActivity's toolbar, title, icons and ad container by id, and wires seven clickable
 * views to the activity's onViewClicked. ivEnd, ivAppCenter and ivInApp each need both a field and
 * a click handler. Each is looked up once, cast for its field and given a listener. ltAnimation,
 * ivScanApk, ivEmptyFileCleaner and ivJunkCleaner get only a listener. Every clickable view is
 * also kept in a private field so that unbind can remove its listener after the activity's fields
 * are cleared. unbind may run only once; a second call throws.
 */
package com.sm.advancepermission.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These references let unbind remove the listeners; four of the views have no activity field, so
   * these are their only references.
   */
  private View ivEndView;

  private View ivAppCenterView;

  private View ivInAppView;

  private View ltAnimationView;

  private View ivScanApkView;

  private View ivEmptyFileCleanerView;

  private View ivJunkCleanerView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    // The description names both the field and the method; it is used in the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.ivEnd, "field 'ivEnd' and method 'onViewClicked'");
    target.ivEnd = Utils.castView(view, R.id.ivEnd, "field 'ivEnd'", AppCompatImageView.class);
    ivEndView = view;
    // The listener forwards the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivAppCenter, "field 'ivAppCenter' and method 'onViewClicked'");
    target.ivAppCenter = Utils.castView(view, R.id.ivAppCenter, "field 'ivAppCenter'", AppCompatImageView.class);
    ivAppCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInApp, "field 'ivInApp' and method 'onViewClicked'");
    target.ivInApp = Utils.castView(view, R.id.ivInApp, "field 'ivInApp'", AppCompatImageView.class);
    ivInAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    // ltAnimation has no field in MainActivity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.ltAnimation, "method 'onViewClicked'");
    ltAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScanApk, "method 'onViewClicked'");
    ivScanApkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEmptyFileCleaner, "method 'onViewClicked'");
    ivEmptyFileCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivJunkCleaner, "method 'onViewClicked'");
    ivJunkCleanerView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind twice hits the check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivEnd = null;
    target.tbMain = null;
    target.ivAppCenter = null;
    target.ivInApp = null;
    target.rlAds = null;

    // Each anonymous listener holds the captured activity, so removing it stops the view from
    // keeping the activity alive.
    ivEndView.setOnClickListener(null);
    ivEndView = null;
    ivAppCenterView.setOnClickListener(null);
    ivAppCenterView = null;
    ivInAppView.setOnClickListener(null);
    ivInAppView = null;
    ltAnimationView.setOnClickListener(null);
    ltAnimationView = null;
    ivScanApkView.setOnClickListener(null);
    ivScanApkView = null;
    ivEmptyFileCleanerView.setOnClickListener(null);
    ivEmptyFileCleanerView = null;
    ivJunkCleanerView.setOnClickListener(null);
    ivJunkCleanerView = null;
  }
}
