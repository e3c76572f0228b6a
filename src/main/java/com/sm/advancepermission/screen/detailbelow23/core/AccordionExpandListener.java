/*
 * Makes the permission list behave like an accordion: each time a group expands, the group that
 * was expanded before it is collapsed.
 */
package com.sm.advancepermission.screen.detailbelow23.core;

import android.widget.ExpandableListView;

// This class will make the ExpandableList functional as behaving like Accordion
class AccordionExpandListener implements ExpandableListView.OnGroupExpandListener {

    int expandedGroup;
    final DetailScreenBelow23View view;

    AccordionExpandListener(DetailScreenBelow23View view) {
        this.view = view;
        expandedGroup = -1;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // For example, opening group 2 and then group 5 collapses 2 and records 5. Expanding the
        // recorded group again skips the collapse.
        if (groupPosition != expandedGroup)
            view.elvPermissions.collapseGroup(expandedGroup);

        expandedGroup = groupPosition;
    }
}
