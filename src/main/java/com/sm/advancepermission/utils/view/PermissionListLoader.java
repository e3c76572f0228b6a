/*
 * Groups one package's requested permissions by permission group. Each requested name is looked
 * up, and only platform permissions whose group passes ConnectivityHelper.isValidGroup are kept.
 * Those listed in the risk-level map become PermissionChild entries inside a PermissionGroup, with
 * children ordered by descending risk level, while unlisted ones are gathered as uncategorized.
 * Both lists go to PermissionGroupSorter.sortGroups before the groups are returned.
 */
package com.sm.advancepermission.utils.view;

import permission.dialog.ConnectivityHelper;
import permission.dialog.AppLogoLoader;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;

import com.sm.advancepermission.inapp.PermissionChild;
import com.sm.advancepermission.inapp.PermissionGroup;
import com.sm.advancepermission.screen.permissionRisk.core.PermissionGroupSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionListLoader {
    public List<PermissionGroup> getPermissionGroups(PackageManager pm, String packageName) {

        List<PermissionGroup> groups = new ArrayList<>();
        List<PermissionChild> uncategorizedChilds = new ArrayList<>();
        PackageInfo packageInfo;
        try {
            // A missing package returns an empty list without calling the sorter.
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            if (packageInfo == null) {
                return groups;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return groups;
        }

        PermissionGroupSorter groupSorter = new PermissionGroupSorter();

        String[] rp = packageInfo.requestedPermissions;

        // requestedPermissions is null when the package requests nothing; the sorter then receives
        // two empty lists.
        if (rp != null) {
            // The index is kept because requestedPermissionsFlags is read at the same position.
            for (int i = 0; i < rp.length; i++) {
                String p = rp[i];
                PermissionInfo pi;
                String group = null;
                String permission = null;
                String permissionName = null;
                String permissionDescription = null;
                int level = 0;
                boolean granted = false;
                try {
                    pi = pm.getPermissionInfo(p, PackageManager.GET_META_DATA);
                    // Permissions without a group are dropped entirely, not even counted as
                    // uncategorized.
                    if ((pi == null) || (pi.group == null)) {
                        continue;
                    }

                    group = pi.group;
                    if (!ConnectivityHelper.isValidGroup(group)) {
                        continue;
                    }

                    if (pi.name.startsWith("android.permission.")) {
                        // Keeps the text after the last dot, so android.permission.CAMERA becomes
                        // CAMERA; this short form is the key into the risk-level map.
                        permission = pi.name.substring(pi.name.lastIndexOf(".") + 1);
                        permissionName = ConnectivityHelper.cleanLabel(pi.loadLabel(pm).toString());
                        permissionDescription = pi.loadDescription(pm).
                                toString();
                        // granted is used only when a group is first created, so a group's flag
                        // comes from the first of its permissions that reaches that point.
                        granted = (packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;

                        if (!AppLogoLoader.getRiskLevels().containsKey(permission)) {
                            // Unlisted permissions get level 0 here and fail the containsKey check
                            // below, so they never join a group.
                            uncategorizedChilds.add(new PermissionChild(permission, permissionName, permissionDescription, level));
                        }
                    }
                } catch (Exception e) {
                    // Any failure while loading this permission's info, label or description skips
                    // it and moves on to the next one.
                    continue;
                }

                if (permission != null && permissionName != null && permissionDescription != null && AppLogoLoader.getRiskLevels().containsKey(permission)) {
                    level = AppLogoLoader.getRiskLevels().get(permission);
                    PermissionChild childPermission = new PermissionChild(permission, permissionName, permissionDescription, level);
                    int groupIndex = -1;
                    // Case-insensitive linear search for an existing group with the same name.
                    for (int j = 0; j < groups.size(); j++) {
                        if (groups.get(j).getGroup().equalsIgnoreCase(group)) {
                            groupIndex = j;
                            break;
                        }
                    }

                    if (groupIndex == -1) {
                        List<PermissionChild> permissionChilds = new ArrayList<>();
                        permissionChilds.add(childPermission);
                        Collections.sort(permissionChilds, (p1, p2) -> Integer.compare(p2.getRiskLevel(), p1.getRiskLevel()));
                        try {
                            // If the group's info cannot be found, neither the group nor this
                            // child is added; a later permission of the same group retries the
                            // lookup.
                            PermissionGroupInfo permissionGroupInfo = pm.getPermissionGroupInfo(group, 0);
                            groups.add(new PermissionGroup(group, permissionGroupInfo.loadLabel(pm).toString(), granted,
                                    0, 0, permissionChilds));
                        } catch (PackageManager.NameNotFoundException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        List<PermissionChild> permissionChilds = groups.get(groupIndex).getChildList();
                        permissionChilds.add(childPermission);
                        // Re-sorting after each insert keeps children in descending risk order,
                        // for example levels added as 1, 3, 2 end up as 3, 2, 1.
                        Collections.sort(permissionChilds, (p1, p2) -> Integer.compare(p2.getRiskLevel(), p1.getRiskLevel()));
                    }
                }
            }
        }

        groupSorter.sortGroups(groups, uncategorizedChilds);
        return groups;
    }
}
