/*
 * Shows a list of AdsOfThisCategory entries, one inflated item_add_view row per entry, with logo
 * and name handed to AppLogoLoader. A subclass supplies onClickOfAdvItem, and a tap on a row's
 * container calls it with that row's position and entry. updateList replaces the backing list
 * reference and redraws every row. The list is held, not copied, so outside edits to it appear
 * only after a notify call.
 */
package com.sm.advancepermission.adapters;

import permission.dialog.AppLogoLoader;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.model.AdsOfThisCategory;

import java.util.List;

public abstract class AdvertiseAdapter extends RecyclerView.Adapter<AdvertiseAdapter.MyViewHolder> {
    protected Activity context;
    /**
     * Must be non-null, since getItemCount and onBindViewHolder read it without a check.
     */
    private List<AdsOfThisCategory> lstAdsThisCategory;


    public AdvertiseAdapter(Activity context, List<AdsOfThisCategory> lstAdsThisCategory) {
        this.context = context;
        this.lstAdsThisCategory = lstAdsThisCategory;
    }


    @Override
    public int getItemCount() {
        return lstAdsThisCategory.size();
    }

    public void updateList(List<AdsOfThisCategory> lstAdsThisCategory) {
        this.lstAdsThisCategory = lstAdsThisCategory;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAdvAppIcon)
        AppCompatImageView ivAdvAppIcon;
        @BindView(R.id.tvAdvAppName)
        AppCompatTextView tvAdvAppName;
        @BindView(R.id.rlAppAdv)
        RelativeLayout rlAppAdv;

        MyViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from the row view; they are null until this call.
            ButterKnife.bind(this, view);
        }
    }

    public abstract void onClickOfAdvItem(int position, AdsOfThisCategory adsOfThisCategory);

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AdsOfThisCategory current = lstAdsThisCategory.get(position);
        // No setText is done here. The name view is passed to the loader together with the logo
        // URL and the app name.
        AppLogoLoader.loadImageUsingURLAdImg(holder.ivAdvAppIcon, current.getAppLogo(), current.getAppName(), holder.tvAdvAppName, context);
        // position is the index from this bind. updateList rebinds all rows, so after a list swap
        // each click reports the new index.
        holder.rlAppAdv.setOnClickListener(v -> {
            onClickOfAdvItem(position, current);
        });

    }

    @Override
    public AdvertiseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the layout's params are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_view, parent, false);

        return new AdvertiseAdapter.MyViewHolder(itemView);
    }

}
