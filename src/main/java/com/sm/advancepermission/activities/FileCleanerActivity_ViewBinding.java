/*
 * Connects FileCleanerActivity to its layout for ButterKnife. The constructor looks up each view
 * by id, stores it in the activity's fields and routes taps on five views to onViewClicked; unbind
 * undoes all of it. It keeps its own references to the clickable views so unbind can remove their
 * listeners after the activity fields are cleared.
 */
package com.sm.advancepermission.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class FileCleanerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FileCleanerActivity target;

  private View tvShowView;
  private View ivBackView;
  private View llFolderView;
  private View llCacheView;
  private View tvCleanView;

  @UiThread
  public FileCleanerActivity_ViewBinding(FileCleanerActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileCleanerActivity_ViewBinding(final FileCleanerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without one of these views fails at binding rather than later.
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", AppCompatTextView.class);
    // tvShow is both a field and a click target, so it is looked up once and reused for both.
    view = Utils.findRequiredView(source, R.id.tvShow, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tvShow, "field 'tvShow'", AppCompatTextView.class);
    tvShowView = view;
    // DebouncingOnClickListener drops a second tap that arrives right after the first, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFolder = Utils.findRequiredViewAsType(source, R.id.ivFolder, "field 'ivFolder'", ImageView.class);
    target.tvFolder = Utils.findRequiredViewAsType(source, R.id.tvFolder, "field 'tvFolder'", AppCompatTextView.class);
    target.ivCache = Utils.findRequiredViewAsType(source, R.id.ivCache, "field 'ivCache'", ImageView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", AppCompatTextView.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    // ivBack, llFolder, llCache and tvClean get only listeners; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFolder, "method 'onViewClicked'");
    llFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCache, "method 'onViewClicked'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    FileCleanerActivity target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSize = null;
    target.tvShow = null;
    target.ivFolder = null;
    target.tvFolder = null;
    target.ivCache = null;
    target.tvCache = null;
    target.rlAds = null;

    // Listeners are removed so the views no longer reach the activity through them.
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llFolderView.setOnClickListener(null);
    llFolderView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
