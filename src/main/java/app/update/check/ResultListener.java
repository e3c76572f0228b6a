/*
 * Receives one check outcome: package, store version, date or error marker, and update flag.
 */
package app.update.check;

import android.content.pm.PackageInfo;

public interface ResultListener {
    void reportResult(PackageInfo packageInfo, String storeVersion, String updatedDate, boolean needsUpdate);
}
