/*
 * Takes scan results on the main thread, closes the progress dialog, shows the apps in the
 * presenter's view and then asks the router to reload, in that order.
 */
package com.sm.advancepermission.screen.permissionRisk.fragmentlist.core;

import permission.dialog.DialogHelper;

import com.sm.advancepermission.datalayers.model.AppDetail;

import java.util.List;

class ScanResultHandler implements AppScanTask.ScanListener {

	final PermissionRiskPresenter presenter;

	ScanResultHandler(PermissionRiskPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onAppsScanned(List<AppDetail> results) {
		DialogHelper.dismissProgress();
		presenter.view.showApps(results);
		presenter.navigator.reload();
	}
}
