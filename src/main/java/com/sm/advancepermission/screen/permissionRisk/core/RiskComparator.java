/*
 * Orders permission groups from highest risk level to lowest, and breaks ties by putting the
 * higher summed risk value first.
 */
package com.sm.advancepermission.screen.permissionRisk.core;

import com.sm.advancepermission.inapp.PermissionGroup;

import java.util.Comparator;

class RiskComparator implements Comparator<PermissionGroup> {

    final PermissionGroupSorter sorter;

    RiskComparator(PermissionGroupSorter permissionGroupSorter) {
        sorter = permissionGroupSorter;
    }

    @Override
    public int compare(PermissionGroup o1, PermissionGroup o2) {
        // For example, two groups at level 2 with values 5 and 3 put the value-5 group first.
        if(o2.getRiskLevel() == o1.getRiskLevel() )
            return Integer.compare( o2.getRiskValue(),o1.getRiskValue());
        else
            return Integer.compare( o2.getRiskLevel(),o1.getRiskLevel());
    }
}
