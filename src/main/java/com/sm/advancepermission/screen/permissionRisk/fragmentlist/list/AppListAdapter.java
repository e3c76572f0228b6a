/*
 * Backs the risk list with two references: allApps, the full list from updateApps, and
 * visibleApps, which is what the rows show. The AppFilter from getFilter narrows visibleApps by
 * name and leaves allApps as it is. Each row's click pushes the package name into one shared
 * clickSubject, which getClickStream exposes.
 */
package com.sm.advancepermission.screen.permissionRisk.fragmentlist.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import io.reactivex.subjects.PublishSubject;

import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.model.AppDetail;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<PermissionRiskViewHolder> implements Filterable {

    List<AppDetail> allApps;
    List<AppDetail> visibleApps;
    private final PublishSubject<String> clickSubject = PublishSubject.create();
    private Context context;

    public AppListAdapter(Context context, List<AppDetail> apps) {
        this.context = context;
        this.allApps = apps;
        // Both fields start on the same list, so the rows show everything until a filter runs.
        this.visibleApps = apps;
    }

    @Override
    public Filter getFilter() {
        return new AppFilter(this);
    }

    @Override
    public int getItemCount() {
        return visibleApps.size();
    }

    @Override
    public PermissionRiskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app_list, parent, false);
        // Every holder gets the same subject, so one subscriber sees clicks from all rows.
        return new PermissionRiskViewHolder(context, view, clickSubject);
    }

    public io.reactivex.Observable<String> getClickStream() {
        return clickSubject;
    }

    @Override
    public void onBindViewHolder(PermissionRiskViewHolder holder, int position) {
        holder.bind(visibleApps.get(position));
        holder.itemView.setTag(holder);
    }

    public void updateApps(List<AppDetail> packageInfos) {
        // Replacing both references drops any active filter, and the new list is shown whole.
        this.allApps = packageInfos;
        this.visibleApps = packageInfos;
        notifyDataSetChanged();
    }
}
