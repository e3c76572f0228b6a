/*
 * Checks permission risk scoring on packages installed by the test base: the level and score
 * PackageInfoLoader gives each package, and the level PermissionScorer gives for chosen weights
 * and limits. The expected scores match sums of the levels in AppLogoLoader's risk map.
 */
package app.permission;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;

import com.sm.advancepermission.screen.RiskScanTestBase;
import com.sm.advancepermission.utils.view.PackageInfoLoader;

import org.junit.Test;

import java.util.HashMap;

import permission.dialog.result.PermissionResult;

public class PermissionScoringTest extends RiskScanTestBase {

    private int[] levelAndScore(String packageName) {
        PermissionResult result = new PackageInfoLoader().loadPermissions(pm, packageName);
        return new int[]{result.getRiskLevel(), result.getRiskValue()};
    }

    @Test
    public void levelComesFromGrantedDangerousPermissionsAndTheRiskMap() {
        // Score 8 is CAMERA 2 + READ_CONTACTS 3 + READ_EXTERNAL_STORAGE 2 + POST_NOTIFICATIONS 1;
        // INTERNET is not in the map, and the minus-prefixed ACCESS_FINE_LOCATION is expected to
        // add nothing, as the "denied" package's 0/0 shows.
        install("high", "High", "CAMERA", "READ_CONTACTS", "READ_EXTERNAL_STORAGE", "POST_NOTIFICATIONS", "INTERNET", "-ACCESS_FINE_LOCATION");
        install("medium", "Medium", "READ_EXTERNAL_STORAGE", "INTERNET");
        install("low", "Low", "POST_NOTIFICATIONS");
        install("denied", "Denied", "-CAMERA");
        install("unlisted", "Unlisted", "READ_SYNC_SETTINGS");
        install("normal", "Normal", "INTERNET");
        install("nothing", "Nothing");
        // A package with no permissions gives -1/-1, while one with only unlisted or normal
        // permissions, and a package that is not installed, gives 0/0.
        int[][] expected = {{3, 8}, {2, 2}, {1, 1}, {0, 0}, {0, 0}, {0, 0}, {-1, -1}, {0, 0}};
        String[] apps = {"high", "medium", "low", "denied", "unlisted", "normal", "nothing", "not.installed"};
        for (int i = 0; i < apps.length; i++) {
            // Level and score are compared as one "level/score" string, so a failure names the app
            // and shows both numbers.
            assertEquals(apps[i], expected[i][0] + "/" + expected[i][1],
                    levelAndScore(apps[i])[0] + "/" + levelAndScore(apps[i])[1]);
        }
    }

    @Test
    public void weightsTwoAndThreeLiftTheTotalToTheLimits() throws Exception {
        install("app", "App", "CAMERA", "READ_CONTACTS");
        // The returned score is always the plain sum of the two weights, but the level is not
        // taken from that sum alone: total 3 under a low limit of 8 gives 2 with a medium limit of
        // 10 and 3 with 9, and a weight-3 permission gives 3 even with a total of 5 under the low
        // limit of 10.
        int[][] cases = {
                // camera weight, contacts weight, low-risk limit, medium-risk limit, level
                {1, 1, 2, 5, 1}, {1, 1, 1, 5, 2}, {2, 1, 10, 20, 2}, {2, 3, 10, 20, 3}, {1, 2, 8, 10, 2}, {1, 2, 8, 9, 3}};
        for (int[] c : cases) {
            HashMap<String, Integer> map = new HashMap<>();
            map.put("CAMERA", c[0]);
            map.put("READ_CONTACTS", c[1]);
            PermissionResult result = new PermissionScorer().scorePermissions(pm.getPackageInfo("app", PackageManager.GET_PERMISSIONS).requestedPermissions,
                    pm.getPackageInfo("app", PackageManager.GET_PERMISSIONS), pm, map, new PermissionResult("app", 0, 0), c[2], c[3]);
            assertEquals(c[4], result.getRiskLevel());
            assertEquals(c[0] + c[1], result.getRiskValue());
        }
    }
}
