/*
 * ButterKnife view binding for ExitActivity: the constructor looks up each required view by id in
 * the source view, casts it to its field type and writes it into the activity's fields. Seven
 * clickable views also get a debouncing listener that forwards to onViewClicked, and their View
 * objects are kept so unbind can detach those listeners. unbind clears every field it set and
 * detaches every listener, and a second call throws.
 */
package com.sm.advancepermission.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class ExitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which makes it the marker for bindings already
   * cleared.
   */
  private ExitActivity target;

  /**
   * Kept only so unbind can remove the click listeners it attached; views without click handling
   * are not stored here.
   */
  private View btnYesView;
  private View btnNoView;
  private View rlPolicyView;
  private View llAds1View;
  private View llAds2View;
  private View llAds3View;
  private View llAds4View;

  @UiThread
  public ExitActivity_ViewBinding(ExitActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitActivity_ViewBinding(final ExitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error; castView likewise reports a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.btnYes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btnYes, "field 'btnYes'", AppCompatTextView.class);
    btnYesView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // reset, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = Utils.castView(view, R.id.btnNo, "field 'btnNo'", AppCompatTextView.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in a single
    // step.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rlExitActivityRoot = Utils.findRequiredViewAsType(source, R.id.rlExitActivityRoot, "field 'rlExitActivityRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlPolicy, "field 'rlpolicy' and method 'onViewClicked'");
    target.rlpolicy = Utils.castView(view, R.id.rlPolicy, "field 'rlpolicy'", RelativeLayout.class);
    rlPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAds1 = Utils.findRequiredViewAsType(source, R.id.ivAds1, "field 'ivAds1'", ImageView.class);
    target.tvAds1 = Utils.findRequiredViewAsType(source, R.id.tvAds1, "field 'tvAds1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAds1, "field 'llAds1' and method 'onViewClicked'");
    target.llAds1 = Utils.castView(view, R.id.llAds1, "field 'llAds1'", LinearLayout.class);
    llAds1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAds2 = Utils.findRequiredViewAsType(source, R.id.ivAds2, "field 'ivAds2'", ImageView.class);
    target.tvAds2 = Utils.findRequiredViewAsType(source, R.id.tvAds2, "field 'tvAds2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAds2, "field 'llAds2' and method 'onViewClicked'");
    target.llAds2 = Utils.castView(view, R.id.llAds2, "field 'llAds2'", LinearLayout.class);
    llAds2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHorizontal1 = Utils.findRequiredViewAsType(source, R.id.llHorizontal1, "field 'llHorizontal1'", LinearLayout.class);
    target.ivAds3 = Utils.findRequiredViewAsType(source, R.id.ivAds3, "field 'ivAds3'", ImageView.class);
    target.tvAds3 = Utils.findRequiredViewAsType(source, R.id.tvAds3, "field 'tvAds3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAds3, "field 'llAds3' and method 'onViewClicked'");
    target.llAds3 = Utils.castView(view, R.id.llAds3, "field 'llAds3'", LinearLayout.class);
    llAds3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAds4 = Utils.findRequiredViewAsType(source, R.id.ivAds4, "field 'ivAds4'", ImageView.class);
    target.tvAds4 = Utils.findRequiredViewAsType(source, R.id.tvAds4, "field 'tvAds4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAds4, "field 'llAds4' and method 'onViewClicked'");
    target.llAds4 = Utils.castView(view, R.id.llAds4, "field 'llAds4'", LinearLayout.class);
    llAds4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHorizontal2 = Utils.findRequiredViewAsType(source, R.id.llHorizontal2, "field 'llHorizontal2'", LinearLayout.class);
    target.rlAdLayout = Utils.findRequiredViewAsType(source, R.id.rlAdLayout, "field 'rlAdLayout'", RelativeLayout.class);
    target.flNativeAd = Utils.findRequiredViewAsType(source, R.id.flNativeAd, "field 'flNativeAd'", FrameLayout.class);
    target.rlServerAdvertise = Utils.findRequiredViewAsType(source, R.id.rlServerAdvertise, "field 'rlServerAdvertise'", RelativeLayout.class);
    target.llExitButtonLayout = Utils.findRequiredViewAsType(source, R.id.llExitButtonLayout, "field 'llExitButtonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast at the check above.
    this.target = null;

    // Nulling the fields lets callers such as adLoad detect, by a null check, that views are gone.
    target.btnYes = null;
    target.btnNo = null;
    target.rlContent = null;
    target.rlExitActivityRoot = null;
    target.rlpolicy = null;
    target.ivAds1 = null;
    target.tvAds1 = null;
    target.llAds1 = null;
    target.ivAds2 = null;
    target.tvAds2 = null;
    target.llAds2 = null;
    target.llHorizontal1 = null;
    target.ivAds3 = null;
    target.tvAds3 = null;
    target.llAds3 = null;
    target.ivAds4 = null;
    target.tvAds4 = null;
    target.llAds4 = null;
    target.llHorizontal2 = null;
    target.rlAdLayout = null;
    target.flNativeAd = null;
    target.rlServerAdvertise = null;
    target.llExitButtonLayout = null;

    // Each stored view has its listener removed so it no longer holds a reference back to the
    // activity.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    rlPolicyView.setOnClickListener(null);
    rlPolicyView = null;
    llAds1View.setOnClickListener(null);
    llAds1View = null;
    llAds2View.setOnClickListener(null);
    llAds2View = null;
    llAds3View.setOnClickListener(null);
    llAds3View = null;
    llAds4View.setOnClickListener(null);
    llAds4View = null;
  }
}
