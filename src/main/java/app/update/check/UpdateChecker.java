/*
 * Runs a store update check for one package and turns its outcome into a
 * ResultListener.reportResult call. checkVersion starts a VersionFetchTask with this object as its
 * UpdateCallback. The task's onPostExecute calls one report method here, which either compares
 * versions through VersionComparator or forwards straight to the matching StatusCallback method,
 * again on this object. Failures reach the listener with an empty version, needsUpdate false and a
 * marker such as StoreError in the date slot.
 */
package app.update.check;

import android.content.Context;
import android.content.pm.PackageInfo;

public class UpdateChecker implements UpdateCallback, StatusCallback {

    private UpdateCallback taskCallback;
    private StatusCallback resultHandler;
    private Context context;

    /**
     * Both callback fields point back at this object, so the fetch task's report and the status
     * stage both land in this class.
     */
    public UpdateChecker(Context context){
        this.context=context;this.taskCallback=this;this.resultHandler=this;
    }

    @Override
    public void reportFetchNetworkError(PackageInfo packageInfo, ResultListener listener) {
        resultHandler.reportNetworkError(packageInfo, listener);
    }

    @Override
    public void reportVersionResult(PackageInfo packageInfo, String storeVersion, String updatedDate, ResultListener listener) {
        // A fetch whose version was non-numeric arrives here as "0", which makes VersionComparator
        // judge by dates instead.
        if (VersionComparator.isUpdateAvailable(context, packageInfo, storeVersion, updatedDate)){
            resultHandler.reportUpdateAvailable(packageInfo, storeVersion, updatedDate,listener);
        } else {
            resultHandler.reportUpToDate(packageInfo, storeVersion, updatedDate,listener);
        }
    }

    @Override
    public void reportFetchStoreError(PackageInfo packageInfo, ResultListener listener) {
        resultHandler.reportStoreError(packageInfo, listener);
    }

    @Override
    public void reportFetchUnpublished(PackageInfo packageInfo, ResultListener listener) {
        resultHandler.reportUnpublished(packageInfo, listener);
    }

    @Override
    public void reportNoUpdate(PackageInfo packageInfo, ResultListener listener) {
        resultHandler.handleNoUpdate(packageInfo, listener);
    }

    @Override
    public void reportStoreError(PackageInfo packageInfo, ResultListener listener) {
        listener.reportResult(packageInfo,"","StoreError",false);
    }

    @Override
    public void reportUnpublished(PackageInfo packageInfo, ResultListener listener) {
        listener.reportResult(packageInfo,"","Unpublished",false);
    }

    @Override
    public void handleNoUpdate(PackageInfo packageInfo, ResultListener listener) {
    }

    /**
     * AsyncTask.execute has to be called from the main thread, and the outcome comes back on that
     * thread through onPostExecute.
     */
    public void checkVersion(PackageInfo packageInfo, ResultListener listener){
        new VersionFetchTask(taskCallback,packageInfo, listener).execute();
    }

    @Override
    public void reportUpdateAvailable(PackageInfo packageInfo, String storeVersion, String updatedDate, ResultListener listener) {
        listener.reportResult(packageInfo,storeVersion,updatedDate,true);
    }

    @Override
    public void reportUpToDate(PackageInfo packageInfo, String storeVersion, String updatedDate, ResultListener listener) {
        listener.reportResult(packageInfo,storeVersion,updatedDate,false);
    }

    @Override
    public void reportNetworkError(PackageInfo packageInfo, ResultListener listener) {
        listener.reportResult(packageInfo,"","NetworkError",false);
    }
}
