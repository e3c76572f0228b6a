/*
 * Shows JunkFileDetail entries as rows with file name, path, formatted size and a checkbox. The
 * checkbox listener here does not touch the model. onTrueWithCheckBox receives only position and
 * new state, so the subclass must record the change itself. Otherwise the next bind restores the
 * old isChecked value. updateList swaps the whole list reference and redraws every row.
 */
package com.sm.advancepermission.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.datalayers.model.JunkFileDetail;
import com.sm.advancepermission.modelclass.FetchMemoryDetails;

import java.util.ArrayList;

public abstract class JunkCleanAdapter extends RecyclerView.Adapter<JunkCleanAdapter.MyViewHolder> {

    private ArrayList<JunkFileDetail> lstFileDetails;
    Context context;

    public JunkCleanAdapter(ArrayList<JunkFileDetail> lstFileDetails,Context context) {
        this.lstFileDetails = lstFileDetails;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return lstFileDetails.size();
    }

    /**
     * The whole list is announced anew, as the new list may be shorter or longer than the old one.
     */
    public void updateList(ArrayList<JunkFileDetail> lstFileDetails) {
        this.lstFileDetails = lstFileDetails;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvFileName, tvFilePath, tvFileSize;
        ImageView ivFileIcon;
        CheckBox checkBoxFile;

        /**
         * Plain findViewById lookups. The ivIcon and cbJunkFile ids fill the ivFileIcon and
         * checkBoxFile fields.
         */
        MyViewHolder(View view) {
            super(view);
            tvFileName = view.findViewById(R.id.tvFileName);
            tvFilePath = view.findViewById(R.id.tvFilePath);
            tvFileSize = view.findViewById(R.id.tvFileSize);
            ivFileIcon = view.findViewById(R.id.ivIcon);
            checkBoxFile = view.findViewById(R.id.cbJunkFile);
        }
    }

    public abstract void onTrueWithCheckBox(int position,boolean isChecked);

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final JunkFileDetail current = lstFileDetails.get(position);

        // Cleared before setChecked below, so the programmatic check does not reach
        // onTrueWithCheckBox through a listener left on this recycled view.
        holder.checkBoxFile.setOnCheckedChangeListener(null);
        holder.tvFileName.setText(current.getFile().getName());
        holder.tvFilePath.setText(current.getFile().getPath());
        // File.length() gives the size in bytes, and returns 0 for a file that no longer exists.
        holder.tvFileSize.setText(FetchMemoryDetails.formatSize(current.getFile().length()));
        holder.checkBoxFile.setChecked(current.isChecked());

        holder.checkBoxFile.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // position is fixed at bind time, and updateList rebinds every row, so it matches the
            // current list after a swap.
            onTrueWithCheckBox(position,isChecked);
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_junk_clean, parent, false);

        return new MyViewHolder(itemView);
    }
}
