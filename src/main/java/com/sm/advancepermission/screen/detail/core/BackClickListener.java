package com.sm.advancepermission.screen.detail.core;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Debounced click listener of the back button; it sends every click to the view's onViewClicked.
  */
 class BackClickListener  extends DebouncingOnClickListener {
    final DetailScreenView_ViewBinding binding;
    final DetailScreenView view;

    /**
     * The binding is stored but never read here. Only the view is used.
     */
    BackClickListener(DetailScreenView_ViewBinding detailScreenView_ViewBinding, DetailScreenView detailScreenView) {
        this.binding = detailScreenView_ViewBinding;
        this.view = detailScreenView;
    }

    @Override
    public void doClick(View view) {
        this.view.onViewClicked(view);
    }
}
