package com.sm.advancepermission.screen.permissionRisk.fragmentlist.list;

import android.widget.Filter;

import com.sm.advancepermission.datalayers.model.AppDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Case-insensitive substring filter on app names, run over adapter.allApps.
 */
class AppFilter extends Filter {

	final AppListAdapter adapter;

	AppFilter(AppListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {

		// Surrounding spaces are ignored, so an all-space query shows every app.
		String filterString = constraint.toString().trim();
		FilterResults results = new FilterResults();

		if (filterString.isEmpty()) {
			// Hands on the same list as allApps, without copying it.
			results.values = adapter.allApps;

		} else {
			List<AppDetail> filteredList = new ArrayList<>();

			for (AppDetail app : adapter.allApps) {
				String appName = app.getName();
				// Both sides are lowercased. Example: the query "Cam" matches "Camera" and "My
				// camera".
				if (appName.toLowerCase().contains(filterString.toLowerCase())) {
					filteredList.add(app);
				}
			}

			results.values = filteredList;
		}

		// The adapter's list is left alone here, off the main thread; publishResults swaps it.
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// This assignment runs on the main thread, right before the redraw that reads visibleApps.
		adapter.visibleApps = (List<AppDetail>) results.values;
		adapter.notifyDataSetChanged();
	}

}
