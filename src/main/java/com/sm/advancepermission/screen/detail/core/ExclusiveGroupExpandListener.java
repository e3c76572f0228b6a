/*
 * Keeps at most one group of the permissions list open: when a new group expands, the one opened
 * before is collapsed.
 */
package com.sm.advancepermission.screen.detail.core;

import android.widget.ExpandableListView;

class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    int expandedGroup;
    final DetailScreenView view;

    ExclusiveGroupExpandListener(DetailScreenView view) {
        this.view = view;
        // -1 means no group yet, so the first expansion calls collapseGroup(-1).
        expandedGroup = -1;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        if (groupPosition != expandedGroup) {
            view.elvPermissions.collapseGroup(expandedGroup);
        }
        expandedGroup = groupPosition;
    }
}
