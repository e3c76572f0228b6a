/*
 * Lists FolderData entries as rows, each with a name and a checkbox. Ticking a box first writes
 * the new state into the FolderData itself. It then calls the subclass's onTrueWithCheckBox with
 * position, state and entry. Because the state lives in the model, a recycled row shows the right
 * tick when it is bound again.
 */
package com.sm.advancepermission.adapters;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sm.advancepermission.R;
import com.sm.advancepermission.modelclass.FolderData;

import java.util.ArrayList;

public abstract class AllFolderAdapter extends RecyclerView.Adapter<AllFolderAdapter.ViewHolder> {
    private ArrayList<FolderData> lstMainList;


    protected AllFolderAdapter(ArrayList<FolderData> lstMainList) {
        this.lstMainList = lstMainList;
    }

    @Override
    public int getItemCount() {
        return lstMainList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFileName)
        AppCompatTextView tvFileName;
        @BindView(R.id.cbJunkFile)
        CheckBox cbJunkFile;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public abstract void onTrueWithCheckBox(int position, boolean isChecked, FolderData folderData);

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final FolderData folderData = lstMainList.get(position);

        holder.tvFileName.setText(folderData.getTvAllEmptyFolder());
        // The old listener is removed first. Otherwise setChecked below would fire the listener
        // from this view's previous bind and change the selection of whatever item the recycled
        // view showed last.
        holder.cbJunkFile.setOnCheckedChangeListener(null);
        holder.cbJunkFile.setChecked(folderData.isSelected());
        holder.cbJunkFile.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The model is updated before the callback, so the subclass already sees the new flag
            // on folderData.
            folderData.setSelected(isChecked);
            onTrueWithCheckBox(position, isChecked, folderData);
        });

    }

    @Override
    public AllFolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_allfolderlist, parent, false);

        return new AllFolderAdapter.ViewHolder(itemView);
    }
}
