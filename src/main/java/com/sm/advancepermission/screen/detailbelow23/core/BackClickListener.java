/*
 * Debounced listener on the back icon. doClick passes the clicked view to the screen view's
 * onViewClicked, which publishes the back id to the presenter.
 */
package com.sm.advancepermission.screen.detailbelow23.core;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final DetailScreenBelow23View_ViewBinding binding;
  final DetailScreenBelow23View view;

  BackClickListener(DetailScreenBelow23View_ViewBinding binding, DetailScreenBelow23View target) {
    this.binding = binding;
    this.view = target;
  }

  @Override
  public void doClick(View view) {
    this.view.onViewClicked(view);
  }
}
