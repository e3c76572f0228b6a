/*
 * Orders permission groups for display. Each group gets a risk value summed over its children and
 * a risk level taken from its first child. The list is sorted by these two through RiskComparator,
 * and then allowed groups are moved ahead. The app's own permissions, if any, are added at the end
 * as an "Other Permissions" group. The list passed in is changed in place and returned.
 */
package com.sm.advancepermission.screen.permissionRisk.core;

import com.sm.advancepermission.inapp.PermissionChild;
import com.sm.advancepermission.inapp.PermissionGroup;

import java.util.Collections;
import java.util.List;

public class PermissionGroupSorter {


    public List<PermissionGroup> sortGroups(List<PermissionGroup> permissionGroupList, List<PermissionChild> ownPermission){

       for(int index = 0 ;index < permissionGroupList.size();index++){
           int value=0;
           List<PermissionChild> childList = permissionGroupList.get(index).getChildList();
           for(PermissionChild permissionChild:childList){
               value = value + permissionChild.getRiskLevel();
           }
           permissionGroupList.get(index).setRiskValue(value);
       }
        for(int index = 0 ;index < permissionGroupList.size();index++){
            // A group with no children keeps whatever risk level it already had.
            if(permissionGroupList.get(index).getChildList().size() > 0)
                permissionGroupList.get(index).setRiskLevel(permissionGroupList.get(index).getChildList().get(0).getRiskLevel());
        }

        Collections.sort(permissionGroupList,new RiskComparator(this));
        // Collections.sort is stable, so allowed groups come first and each half keeps its risk
        // order; for example, [A denied, B allowed, C allowed] becomes [B, C, A].
        Collections.sort(permissionGroupList,(o1,o2)-> Boolean.compare(o2.isAllowed(),o1.isAllowed()));

        if(ownPermission.size()>0){
            PermissionGroup permissionGroup = new PermissionGroup("android.permission.OTHER","Other Permissions",false,0,0,ownPermission);
            permissionGroupList.add(permissionGroup);
        }

        return  permissionGroupList;

    }
}
