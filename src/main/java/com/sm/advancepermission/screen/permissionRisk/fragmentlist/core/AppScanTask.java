/*
 * Scans installed apps off the main thread and keeps those whose permission risk level passes a
 * filter. doInBackground loads each app's permission result and tags the app with its risk level,
 * its risk value and whether its target SDK is below 23 (M). It collects matching apps in results.
 * onPostExecute then passes that same list to the listener on the main thread.
 */
package com.sm.advancepermission.screen.permissionRisk.fragmentlist.core;

import permission.dialog.ConnectivityHelper;
import permission.dialog.result.PermissionResult;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import com.sm.advancepermission.datalayers.model.AppDetail;
import com.sm.advancepermission.datalayers.storage.AppPref;
import com.sm.advancepermission.utils.view.PackageInfoLoader;

import java.util.ArrayList;
import java.util.List;

public class AppScanTask extends AsyncTask<Void, Void, Void> {

	private PackageManager packageManager;
	private AppPref appPref;
	private String packageName;

	private ScanListener listener;
	private List<AppDetail> results = new ArrayList<>();
	/**
	 * Risk level to keep. 4 keeps every app with level 0 or above, and any other value needs an
	 * exact match: filter 2 keeps a level-2 app and drops a level-3 one.
	 */
	private final int riskFilter;

	public interface ScanListener {
		void onAppsScanned(List<AppDetail> apps);
	}

	AppScanTask(PackageManager packageManager, AppPref appPref, String packageName, int riskFilter, ScanListener listener) {
		this.packageManager = packageManager;
		this.appPref = appPref;
		this.packageName = packageName;
		this.listener = listener;
		this.riskFilter = riskFilter;
	}

	@Override
	protected Void doInBackground(Void... params) {
		for (final AppDetail app : ConnectivityHelper.getInstalledApps(packageManager, appPref, packageName)) {
			// A cancelled scan stops here, and AsyncTask then calls onCancelled instead of
			// onPostExecute, so the listener gets nothing.
			if (this.isCancelled()) {
				break;
			}
			PermissionResult result = new PackageInfoLoader().loadPermissions(packageManager, app.getPackageName());
			boolean isBelow23 = ConnectivityHelper.getTargetSdkVersion(packageManager, app.getPackageName()) < Build.VERSION_CODES.M;

			// filter 4 takes every app with a non-negative risk level
			if (riskFilter == 4 && result.getRiskLevel() >= 0) {
				app.setRiskLevel(result.getRiskLevel());
				app.setRiskValue(result.getRiskValue());
				app.setBelow23(isBelow23);
				results.add(app);
			} else if(result.getRiskLevel() == riskFilter) {
				app.setRiskLevel(result.getRiskLevel());
				app.setBelow23(isBelow23);
				app.setRiskValue(result.getRiskValue());
				results.add(app);
			}
		}
		return null;
	}


	@Override
	protected void onPostExecute(Void aVoid) {
		super.onPostExecute(aVoid);
		listener.onAppsScanned(results);
	}

}
