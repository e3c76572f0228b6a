/*
 * Fills one app row. bind writes the app's name and icon, sets the risk value text while that view
 * stays hidden, and sets a click listener that emits the app's package name on the adapter's
 * shared subject.
 */
package com.sm.advancepermission.screen.permissionRisk.fragmentlist.list;

import permission.dialog.ConnectivityHelper;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.subjects.PublishSubject;

import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.model.AppDetail;

public class PermissionRiskViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivAppIcon) ImageView ivAppIcon;
    @BindView(R.id.tvAppName) AppCompatTextView tvAppName;
    @BindView(R.id.tvAppRiskValue) AppCompatTextView tvAppRiskValue;

    private View rowView;
    private Context context;
    private PublishSubject<String> clickSubject;

    PermissionRiskViewHolder(Context context, View rowView, PublishSubject<String> clickSubject) {
        super(rowView);
        this.rowView = rowView;
        this.context = context;
        this.clickSubject = clickSubject;
        // ButterKnife.bind fills the three @BindView fields from rowView, and bind needs them
        // filled before it runs.
        ButterKnife.bind(this, this.rowView);
    }

    void bind(final AppDetail appModel) {

        tvAppName.setText(appModel.getName());
        ivAppIcon.setImageDrawable(appModel.getIcon());
        tvAppRiskValue.setVisibility(View.GONE);
        tvAppRiskValue.setText(String.valueOf(appModel.getRiskValue()));
        ConnectivityHelper.getRiskLevelColor(context, appModel.getRiskLevel());
        // The listener is replaced on each bind, so a recycled row emits the package of the app it
        // currently shows.
        itemView.setOnClickListener(v -> clickSubject.onNext(appModel.getPackageName()));
    }
}
