/*
 * Final stage of an update check, with one method per outcome. Each method gets the package and
 * the ResultListener to notify, and only the update-available and up-to-date cases carry a store
 * version and date.
 */
package app.update.check;

import android.content.pm.PackageInfo;

interface StatusCallback {
    void reportUpdateAvailable(PackageInfo packageInfo, String storeVersion, String updatedDate, ResultListener listener);
    void reportNetworkError(PackageInfo packageInfo, ResultListener listener);
    void reportUpToDate(PackageInfo packageInfo, String storeVersion, String updatedDate, ResultListener listener);
    void reportStoreError(PackageInfo packageInfo, ResultListener listener);
    void reportUnpublished(PackageInfo packageInfo,ResultListener listener);
    void handleNoUpdate(PackageInfo packageInfo, ResultListener listener);
}
