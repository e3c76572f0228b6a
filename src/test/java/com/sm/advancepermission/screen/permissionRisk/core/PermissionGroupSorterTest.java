/*
 * Checks the order PermissionGroupSorter gives permission groups. Allowed groups come before
 * refused ones; within each, higher risk level comes first, then higher risk value. The second
 * list passed in becomes an "Other Permissions" group appended last, and that group is left out
 * when the list is empty. A group's level is the highest child level and its value is the sum of
 * its child levels.
 */
package com.sm.advancepermission.screen.permissionRisk.core;

import static org.junit.Assert.assertEquals;

import com.sm.advancepermission.inapp.PermissionChild;
import com.sm.advancepermission.inapp.PermissionGroup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PermissionGroupSorterTest {

    /**
     * Each child is named after its group and carries one of the given levels; the two numeric
     * constructor arguments are passed as 0.
     */
    private static PermissionGroup group(String name, boolean allowed, int... childLevels) {
        List<PermissionChild> children = new ArrayList<>();
        for (int level : childLevels) {
            children.add(new PermissionChild(name, name, "", level));
        }
        return new PermissionGroup(name, name, allowed, 0, 0, children);
    }

    private static List<String> names(List<PermissionGroup> groups) {
        List<String> names = new ArrayList<>();
        for (PermissionGroup g : groups) {
            names.add(g.getGroupName() + ":" + g.getRiskLevel() + "/" + g.getRiskValue());
        }
        return names;
    }

    @Test
    public void allowedFirstThenLevelThenValueAndOtherPermissionsLast() {
        // Worked case: Location's children 3, 1 and 2 give level 3 and value 6, so it ranks above
        // Camera at 3/3. Empty has no children and gives 0/0. Phone is 3/6 but refused, so it
        // follows every allowed group.
        List<PermissionGroup> groups = new ArrayList<>(Arrays.asList(group("Storage", true, 2), group("Phone", false, 3, 3),
                group("Camera", true, 3), group("Location", true, 3, 1, 2), group("Empty", true)));
        List<PermissionGroup> sorted = new PermissionGroupSorter().sortGroups(groups,
                Collections.singletonList(new PermissionChild("READ_SYNC_SETTINGS", "Read sync settings", "", 0)));
        assertEquals(Arrays.asList("Location:3/6", "Camera:3/3", "Storage:2/2", "Empty:0/0", "Phone:3/6", "Other Permissions:0/0"),
                names(sorted));
        assertEquals("READ_SYNC_SETTINGS", sorted.get(5).getChildList().get(0).getName());

        // With an empty list of other permissions, no Other Permissions group is added.
        List<PermissionGroup> alone = new PermissionGroupSorter().sortGroups(new ArrayList<>(Arrays.asList(group("Camera", true, 3))),
                new ArrayList<>());
        assertEquals(Arrays.asList("Camera:3/3"), names(alone));
    }
}
