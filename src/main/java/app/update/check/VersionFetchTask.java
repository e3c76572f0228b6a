/*
 * Fetches the public store page for one package off the main thread and reports what it found.
 * doInBackground downloads AppConfig.STORE_URL plus the package name with Jsoup and looks for div
 * elements whose whole text is "updated" or "current version". It reads the first span under each
 * one's parent, filling storeVersion and a VersionCodec-normalized updatedDate. It returns an int
 * code, and onPostExecute, on the main thread, turns that code into an UpdateCallback call.
 */
package app.update.check;

import permission.dialog.AppConfig;
import permission.dialog.VersionCodec;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

class VersionFetchTask extends AsyncTask<String, Integer, Integer> {

    private UpdateCallback callback;
    private PackageInfo packageInfo;
    private ResultListener listener;
    /**
     * These are written in doInBackground and read in onPostExecute. An AsyncTask runs only once,
     * so each check needs a new instance.
     */
    private String storeVersion, updatedDate;
    /**
     * These result codes pass from doInBackground to onPostExecute, where each selects one
     * UpdateCallback method.
     */
    private final int RESULT_SUCCESS = 0;
    private final int RESULT_NO_CHANGE = 1;
    private final int RESULT_NETWORK_ERROR = 2;
    private final int RESULT_STORE_ERROR = 3;
    private final int RESULT_UNPUBLISHED = 4;

    public VersionFetchTask(UpdateCallback callback,PackageInfo packageInfo, ResultListener listener){
        this.callback=callback; this.packageInfo=packageInfo; this.listener=listener;
    }

    @Override
    protected Integer doInBackground(String... strings) {

        try {
            String url=AppConfig.STORE_URL+packageInfo.packageName;
            Document doc = Jsoup.connect(url).get();
            ArrayList<Element> elements=doc.getElementsByTag("div");
            // One-element arrays let the lambda below update these values, since a lambda can only
            // capture effectively final locals.
            final Element[] updatedRow={null};
            final Element[] versionRow={null};
            final int[] labelsFound = {0};

            //for versions below android 7
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.N) {
                for (Element e : elements) {
                    // labelsFound counts matches, not distinct labels, so two "updated" divs also
                    // end the scan.
                    if (e.text().equalsIgnoreCase("updated")) {
                        updatedRow[0] =e.parent();
                        labelsFound[0]++;
                    }
                    if (e.text().equalsIgnoreCase("current version")){
                        versionRow[0]=e.parent();
                        labelsFound[0]++;
                    }
                    if (labelsFound[0] ==2){
                        break;
                    }
                }
            }
            else{
                // A sequential stream on this one thread; anyMatch ends the scan once both labels
                // have been seen, as the break above does.
                elements.stream().anyMatch(e -> {
                    if(e.text().equalsIgnoreCase("updated")){
                        updatedRow[0]=e.parent();
                        labelsFound[0]++;
                    }
                    if (e.text().equalsIgnoreCase("current version")){
                        versionRow[0]=e.parent();
                        labelsFound[0]++;
                    }
                    return labelsFound[0]==2;
                });
            }


            // A label that was never found leaves its value null: no version is a store error,
            // no date an unpublished app.
            String updatedText=updatedRow[0]==null ? null : updatedRow[0].getElementsByTag("span").get(0).text();
            storeVersion=versionRow[0]==null ? null : versionRow[0].getElementsByTag("span").get(0).text();

            if (updatedText!=null)
                updatedDate= VersionCodec.normalizeDate(updatedText);

            if (storeVersion==null) return RESULT_STORE_ERROR;

        } catch (UnknownHostException e){
            // UnknownHostException and HttpStatusException both extend IOException, so they must
            // be caught before it. An unresolved host or another I/O failure counts as a network
            // error, and an HTTP error status counts as a store error.
            return RESULT_NETWORK_ERROR;
        } catch (HttpStatusException e){
            return RESULT_STORE_ERROR;
        } catch (IOException e) {
            return RESULT_NETWORK_ERROR; //no network
        }

        if (storeVersion!=null){
            // A version without a date is reported as unpublished, and with both values the fetch
            // counts as a success.
            if (updatedDate==null)  return RESULT_UNPUBLISHED;
            if (updatedDate!=null) return RESULT_SUCCESS;
            if (storeVersion!=null) {
                 if(matchesVersionPattern(storeVersion))
                     return RESULT_SUCCESS;
                 else
                     return RESULT_UNPUBLISHED;
            }
            return RESULT_SUCCESS;
        } else {
            return RESULT_STORE_ERROR;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        // A success still checks the version. If it is empty, or its digits don't parse as an int
        // once the dots are removed, "0" is reported instead, and that makes VersionComparator
        // compare dates.
        if (result==RESULT_SUCCESS){
            if (!TextUtils.isEmpty(storeVersion)){
                try {
                    Integer.parseInt(storeVersion.replace(".", ""));
                    callback.reportVersionResult(packageInfo,storeVersion,updatedDate, listener);
                } catch (java.lang.NumberFormatException e){
                    callback.reportVersionResult(packageInfo,"0",updatedDate, listener);
                }
            } else {
                callback.reportVersionResult(packageInfo,"0",updatedDate, listener);
            }
        } else if (result==RESULT_NETWORK_ERROR){
            callback.reportFetchNetworkError(packageInfo, listener);
        } else if (result==RESULT_NO_CHANGE){
            callback.reportNoUpdate(packageInfo, listener);
        } else if (result==RESULT_STORE_ERROR){
            callback.reportFetchStoreError(packageInfo, listener);
        } else if (result==RESULT_UNPUBLISHED){
            callback.reportFetchUnpublished(packageInfo, listener);
        }

    }

    private boolean matchesVersionPattern(String version) {
        if (version.matches("..[0-9]..")) {
            return true;
        } else return false;
    }
}
