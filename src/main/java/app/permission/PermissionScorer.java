package app.permission;

import permission.dialog.result.PermissionResult;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Turns an app's requested permissions into a total score and a level from 0 to 3, or -1 when
 * nothing was scored.
 */
public class PermissionScorer {
    public PermissionResult scorePermissions(String[] permissions, PackageInfo packageInfo, PackageManager manager, HashMap<String,Integer> permissionPrivacy, PermissionResult result, int lowRiskLimit, int mediumRiskLimit) {
        //this takes an array of permissions, each perm is given a score based on a hashmap, then
        //we add these together, and then divide into categories
        //Also checks which of the requested permissions the user has granted
        List<Integer> permissionScores = new ArrayList<>();

        final int NO_RISK = 0, LOW_RISK = 1, MEDIUM_RISK = 2, HIGH_RISK = 3;
        final int NOT_SCORED = -1;
        int score, levelScore = 0;

        if (permissions != null) { //permission could be null, strange...

            PermissionInfo requestInfo;

            for (int i = 0; i < permissions.length; i++) {
                // Assumes requestedPermissionsFlags lines up index by index with permissions, so
                // both arrays must come from the same PackageInfo.
                boolean userGranted = (packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
                try {
                    requestInfo = manager.getPermissionInfo(permissions[i], PackageManager.GET_META_DATA);
                    // Platform permissions with no privacy entry count as 0. Only platform
                    // permissions count here; entries are matched on the name after the last dot.
                    if (requestInfo.name.startsWith("android.permission.")) {
                        String perm = requestInfo.name.substring(requestInfo.name.lastIndexOf(".") + 1);
                        if (!permissionPrivacy.containsKey(perm)) {
                            permissionScores.add(NO_RISK);
                        }
                    }
                    /*
                    protectionLevel
                    0 - normal = likely safe
                    1 - dangerous = access to restricted data
                    2 - signature = only apps from manufacturer (or similar)
                    3 - signatureOrSystem = only system or manufacturer accessible
                     */
                    if (requestInfo.protectionLevel == android.content.pm.PermissionInfo.PROTECTION_DANGEROUS) {
                        String perm = permissions[i].substring(permissions[i].lastIndexOf(".") + 1);
                        if (permissionPrivacy.containsKey(perm)) {
                            if (userGranted) {
                                permissionScores.add(permissionPrivacy.get(perm));
                            } else {
                                permissionScores.add(NO_RISK);
                            }
                        }
                    }

                } catch (final PackageManager.NameNotFoundException e) {

                }
            }

        }

        // An empty list, including a null permissions array, yields level and score -1 instead of
        // 0.
        if (permissionScores.size()!=0){

            Collections.sort(permissionScores, (o1, o2) -> Integer.compare(o1,o2));

            for (int num:permissionScores){

                // A weight of 2 raises the running total to at least the low-risk limit and a
                // weight of 3 to at least the medium-risk limit; each weight is then added. For
                // example, with limits 10 and 20 and weights [2,3]: 2 raises it to 10, plus 2 is
                // 12, then 3 raises it to 20, plus 3 is 23, which is level 3.
                if (num==MEDIUM_RISK){
                    if (levelScore<lowRiskLimit)
                        levelScore=lowRiskLimit;
                } else if (num==HIGH_RISK){
                    if (levelScore<mediumRiskLimit)
                        levelScore=mediumRiskLimit;
                }

                levelScore+=num;

            }

            if(levelScore==NO_RISK){
                result.setLevel(NO_RISK);
            } else if (levelScore<=lowRiskLimit){
                result.setLevel(LOW_RISK);
            } else if (levelScore<=mediumRiskLimit){
                result.setLevel(MEDIUM_RISK);
            } else {
                result.setLevel(HIGH_RISK);
            }

            // The stored score is the plain sum of weights, without the limit adjustments used for
            // the level.
            score=0;
            for (int s:permissionScores){
                score+=s;
            }

            result.setScore(score);

        } else {
            result.setLevel(NOT_SCORED);
            result.setScore(NOT_SCORED);
        }

        return result;
    }
}
