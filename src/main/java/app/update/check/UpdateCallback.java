/*
 * First stage of an update check, called from VersionFetchTask's onPostExecute with what the store
 * page fetch produced. Each method gets the package and the ResultListener to pass along.
 */
package app.update.check;

import android.content.pm.PackageInfo;

public interface UpdateCallback {
    void reportVersionResult(PackageInfo packageInfo, String storeVersion, String updatedDate, ResultListener listener);

    void reportFetchStoreError(PackageInfo packageInfo, ResultListener listener);

    void reportFetchUnpublished(PackageInfo packageInfo, ResultListener listener);

    void reportFetchNetworkError(PackageInfo packageInfo, ResultListener listener);

    void reportNoUpdate(PackageInfo packageInfo, ResultListener listener);
}
