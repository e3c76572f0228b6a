/*
 * Debounced listener on the apply button. It forwards the clicked view to the screen view's
 * onViewClicked, which publishes its id for the presenter.
 */
package com.sm.advancepermission.screen.detailbelow23.core;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyClickListener extends DebouncingOnClickListener {
  final DetailScreenBelow23View_ViewBinding binding;
  final DetailScreenBelow23View view;

  ApplyClickListener(DetailScreenBelow23View_ViewBinding binding,
      DetailScreenBelow23View target) {
    this.binding = binding;
    this.view = target;
  }

  @Override
  public void doClick(View view) {
    this.view.onViewClicked(view);
  }
}
