/*
 * Forwards the adapter's full-change, insert and remove notifications to
 * CustomRecyclerView.checkEmptyState so the empty view tracks the item count; range changes and
 * moves keep the inherited no-op handlers.
 */
package com.sm.advancepermission.utils.view;

import android.support.v7.widget.RecyclerView;

class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    final CustomRecyclerView view;

    EmptyViewObserver(CustomRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        view.checkEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        view.checkEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        view.checkEmptyState();
    }
}
