/*
 * Builds a PermissionResult for one package by reading its requested permissions and handing them,
 * with counts taken from the risk-level map, to PermissionScorer.scorePermissions, which fills the
 * result. An unknown package yields the result exactly as first constructed.
 */
package com.sm.advancepermission.utils.view;

import permission.dialog.result.PermissionResult;
import permission.dialog.AppLogoLoader;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.permission.PermissionScorer;

import com.sm.advancepermission.inapp.PermissionChild;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageInfoLoader {
    public PermissionResult loadPermissions(PackageManager pm, String packageName) {
        PermissionResult permissions = new PermissionResult(packageName, 0, 0);

        PermissionScorer scorer = new PermissionScorer();

        PackageInfo info = null;

        // Level 1 permissions count once, level 2 permissions count twice
        int threat = 0;
        int safe = 0;
        HashMap<String, Integer> permissionRisks = AppLogoLoader.getRiskLevels();
        // Example: a map with two level-1 entries and one level-2 entry gives threat 2, safe 2 and
        // total 4; values other than 1 and 2 add nothing.
        for (Map.Entry<String, Integer> entry : permissionRisks.entrySet()) {
            if (entry.getValue() == 1) {
                threat++;
            } else if (entry.getValue() == 2) {
                safe += 2;
            }
        }
        int total = safe + threat;

        try {
            // On NameNotFoundException the error is printed and info stays null, which leads to
            // the early return below.
            info = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (info == null) {
            return permissions;
        }

        String[] perms = info.requestedPermissions;
        PermissionChild s = new PermissionChild("CAMERA", packageName, null, 4);
        List permChilds = new ArrayList<>();
        permChilds.add(s);
        permChilds.add(s);
        permChilds.add(s);
        permChilds.add(s);
        permChilds.add(s);

        // perms may be null when the package requests no permissions; it is passed on unchanged.
        scorer.scorePermissions(perms, info, pm, permissionRisks, permissions, threat, total);

        return permissions;
    }
}
