package app.update.check;

import android.content.pm.PackageInfo;

/**
 * Raw outcomes of one store lookup; each call carries the listener that started the check.
 */
public interface UpdateCallback {
    void reportVersionResult(PackageInfo packageInfo, String storeVersion, String updatedDate, ResultListener listener);

    void reportStoreError2(PackageInfo packageInfo, ResultListener listener);

    void reportUnpublished2(PackageInfo packageInfo, ResultListener listener);

    void reportNetworkError2(PackageInfo packageInfo, ResultListener listener);

    void reportNoUpdate(PackageInfo packageInfo, ResultListener listener);
}
