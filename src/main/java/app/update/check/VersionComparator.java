/*
 * Decides whether a store listing is newer than the installed package. Version names that are
 * equal, ignoring case, are never an update. Otherwise, a store version whose digits parse to a
 * positive int once the dots are removed is compared part by part with the installed versionName.
 * Any other store version, such as the "0" the fetch task substitutes, falls back to comparing the
 * install's lastUpdateTime with the store date through VersionCodec. Most parse failures are
 * caught and printed, and the comparison carries on with default values.
 */
package app.update.check;

import permission.dialog.VersionCodec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

class VersionComparator {
    static boolean isUpdateAvailable(Context context, PackageInfo packageInfo, String storeVersion, String updatedDate) {
        String versionName = packageInfo.versionName;

        // lastUpdateTime is epoch milliseconds; it becomes a string here only to be parsed back
        // into a long in isNewerByTimestamp.
        String lastUpdateTime = String.valueOf(packageInfo.lastUpdateTime);

        if (versionName.equalsIgnoreCase(storeVersion)) {
            return false;
        } else {
            return compareVersions(versionName, storeVersion, lastUpdateTime, updatedDate);
        }
    }

    /**
     * Dots are stripped, so "1.2.3" parses as 123. A version that is non-numeric or too long for
     * an int leaves version at 0 and selects the date path.
     */
    private static boolean compareVersions(String versionName, String storeVersion, String lastUpdateTime, String updatedDate) {
        long version = 0;
        try {
            version = Integer.parseInt(storeVersion.replace(".", ""));
        } catch (java.lang.NumberFormatException e) {
            e.printStackTrace();
        }
        //Finns det ett version?
        if (version > 0) {
            String[] current = versionName.split("\\.");
            String[] nyVersion = storeVersion.split("\\.");
            // The parts are copied into LinkedLists because isVersionGreater may add padding
            // parts, which the fixed-size lists from Arrays.asList would reject.
            return isVersionGreater(new LinkedList<String>(Arrays.asList(current)), new LinkedList<String>(Arrays.asList(nyVersion)));
        } else {
            //Nope, du får gå på datum istället
            return isNewerByTimestamp(lastUpdateTime, updatedDate);
        }
    }

    /**
     * The install time is formatted with VersionCodec.formatDate so that both dates go through the
     * same VersionCodec.toSortKey conversion. An empty formatted string skips the comparison and
     * returns false.
     */
    private static boolean isNewerByTimestamp(String lastUpdateTime, String updatedDate) {
        String installstring = "";
        boolean result = false;

        try {
            long inst = Long.valueOf(lastUpdateTime);
            installstring = VersionCodec.formatDate(inst);
        } catch (java.lang.NumberFormatException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(installstring)) {
            //vi testar installstring mot updateddate
            long lastUpdateDate = 0;
            long currentUpdate = 0;
            try {
                lastUpdateDate = VersionCodec.toSortKey(installstring);
                currentUpdate = VersionCodec.toSortKey(updatedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Equal keys are not an update. A key whose conversion threw is still 0 here.
            if (currentUpdate > lastUpdateDate) result = true;

        }

        return result;
    }

    /**
     * Works in three steps. A larger leading store part wins at once. Then the shorter list is
     * padded. Finally, both lists are read as growing concatenated numbers, and the first prefix
     * where the installed number is smaller returns true.
     */
    private static boolean isVersionGreater(List<String> current, List<String> nyVersion){
        //here we are talking about different digits of the version; first need to check if each def has the same number of them.
        //If not we need to correct that til def like 0.4.3 becomes 0.4.3.0

        int currentInt=0, versionInt = 0;

        try {
            // For example, installed 1.9 against store 2.0 returns true here. A non-numeric
            // leading part is only printed, and the later steps still run.
            if (Integer.parseInt(nyVersion.get(0)) > Integer.parseInt(current.get(0))) {
                //testar ordning innan alla toppar
                return true;
            }
        } catch (java.lang.NumberFormatException e){
            e.printStackTrace();
        }

        //Hur många har vi/?
        if (current.size()>nyVersion.size()){
            //Det ska snabbas till digits till den nuvarande

            try {

                // Walks all but the last installed part. Where the store part at i is shorter, the
                // inner loop meets k == nySplinta once, so movement is always 0 and exactly one
                // "0" is appended. For example, with installed 1.10.0 and store 1.2, the store
                // part 2 becomes 20.
                for (int i = 0; i < current.size() - 1; i++) {
                    int currentSplinta = 0, nySplinta = 0;
                    if (i <= nyVersion.size() - 1) {
                        //Hur stor del? Om ett nollis eller en liten siffra...

                        nySplinta = nyVersion.get(i).length();
                    }
                    currentSplinta = current.get(i).length();
                    if (currentSplinta > nySplinta) {
                        for (int k = 0; k < currentSplinta; k++) {
                            if (k == nySplinta) {
                                int movement = nySplinta - k; //ökningen
                                if (movement < 0)
                                    movement = 0;
                                StringBuilder padded = null;
                                if (i <= nyVersion.size() - 1) {
                                    padded = new StringBuilder(nyVersion.get(i));
                                } else {
                                    padded = new StringBuilder();
                                }
                                for (int j = 0; j <= movement; j++) {
                                    padded.append("0");
                                }

                                if (nySplinta == 0) {
                                    nyVersion.add(padded.toString());
                                } else {
                                    nyVersion.set(i, padded.toString());
                                }

                            }
                        }
                    }
                }

            }catch (java.lang.Exception e){
                e.printStackTrace();
            }
        } else if (current.size()<nyVersion.size()) {
            try {

                // Mirrors the branch above but pads the installed list instead, covering every
                // store index. For example, installed 1.2 against store 1.2.1 appends "0" to give
                // 1.2.0.
                for (int i = 0; i < nyVersion.size(); i++) {
                    int currentSplinta = 0, nySplinta = 0;
                    if (i<=current.size()-1) {
                        currentSplinta = current.get(i).length();
                    }
                    nySplinta = nyVersion.get(i).length();
                    if (currentSplinta < nySplinta) {
                        for (int k = 0; k < nySplinta; k++) {
                            if (k == currentSplinta) {
                                int movement = currentSplinta - k; //ökningen
                                if (movement < 0)
                                    movement = 0;
                                StringBuilder padded = null;
                                if (i <= current.size() - 1) {
                                    padded = new StringBuilder(current.get(i));
                                } else {
                                    padded = new StringBuilder();
                                }
                                for (int j = 0; j <= movement; j++) {
                                    padded.append("0");
                                }

                                if (currentSplinta == 0) {
                                    current.add(padded.toString());
                                } else {
                                    current.set(i, padded.toString());
                                }

                            }
                        }
                    }
                }

            }catch (java.lang.Exception e){
                e.printStackTrace();
            }
        }

        try {
            // Each step appends the next part's digits to the running number. For example,
            // installed 1.2.3 against store 1.3 compares 1 with 1, then 12 with 13, so true is
            // returned.
            for (int k = 0; k < current.size(); k++) {
                if (k == 0) {
                    try {
                        currentInt = Integer.parseInt(current.get(k));
                    } catch (java.lang.Exception e) {

                    }
                    try {
                        versionInt = Integer.parseInt(nyVersion.get(k));
                    } catch (java.lang.Exception e) {

                    }
                } else {
                    // A part that is missing, is non-numeric or pushes the number past int range
                    // throws here, and the running number keeps its previous value.
                    try {
                        currentInt = Integer.valueOf(String.valueOf(currentInt).concat(current.get(k)));
                    } catch (java.lang.Exception e) {

                    }
                    try {
                        versionInt = Integer.valueOf(String.valueOf(versionInt).concat(nyVersion.get(k)));
                    } catch (java.lang.Exception e) {

                    }
                }

                if (currentInt < versionInt) {
                    return true;
                }

            }
        } catch (java.lang.Exception e){
            e.printStackTrace();
        }
        // Reached when no prefix of the installed number was smaller, which includes equal
        // numbers.
        return false;
    }
}
