/*
 * Lists folder paths handed over in the "listofFiles" extra and lets the user pick some, one row
 * at a time through the adapter callback or all at once with the select-all box. Three pieces of
 * state move together: lstAllEmptyFolderList holds the shown rows, lstAllSeletedFiles the picked
 * ones and map the picked positions. Clean deletes each picked entry, asks the media scanner to
 * rescan its path and drops it from the rows. It then hands over to ResultActivity, while Back
 * instead returns the remaining row count to the caller.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import permission.dialog.ActivityUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.advancepermission.R;
import com.sm.advancepermission.adapters.AllFolderAdapter;
import com.sm.advancepermission.modelclass.FolderData;
import com.sm.advancepermission.utils.view.CustomRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllFoldersActivity extends BaseActivity implements CompletionListener {
    @BindView(R.id.rvAllFolders)
    CustomRecyclerView rvAllFolders;
    @BindView(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    @BindView(R.id.rlSelection)
    RelativeLayout rlSelection;
    ArrayList<String> listFiles = new ArrayList<>();
    ArrayList<FolderData> lstAllEmptyFolderList = new ArrayList<>();
    ArrayList<FolderData> lstAllSeletedFiles = new ArrayList<>();
    AllFolderAdapter allFolderAdapter;
    boolean clicked;
    /**
     * Row position to true for each picked row; positions are indexes into lstAllEmptyFolderList
     * at the time of picking.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    File file;

    @Override
    protected CompletionListener getCallBack() {
        return this;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_all_folders_ativity;
    }

    @Override
    public void onComplete() {
        // Runs when the listener returned by getCallBack is completed, loading the banner again as
        // onCreate does.
        ActivityUtils.loadBannerAd(rlAds, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiallize();
        ActivityUtils.loadBannerAd(rlAds, this);
    }

    private void intiallize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        getBundle();
        lstAllSeletedFiles.clear();
        setAdapter();

        // Checking picks every row afresh: selection and map are cleared first so no row is listed
        // twice. Unchecking with clicked false unpicks every row; with clicked true it only resets
        // the flag and leaves the selection as it is.
        cbSelectAll.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                clicked = false;
                lstAllSeletedFiles.clear();
                map.clear();
                for (FolderData folderData : lstAllEmptyFolderList) {
                    int pos = lstAllEmptyFolderList.indexOf(folderData);
                    lstAllEmptyFolderList.get(pos).setSelected(true);
                    map.put(pos, true);
                    lstAllSeletedFiles.add(folderData);
                    allFolderAdapter.notifyDataSetChanged();
                }
            } else if (!clicked) {
                for (FolderData folderData : lstAllEmptyFolderList) {
                    int pos = lstAllEmptyFolderList.indexOf(folderData);
                    lstAllEmptyFolderList.get(pos).setSelected(false);
                    map.remove(pos);
                    lstAllSeletedFiles.remove(folderData);
                    allFolderAdapter.notifyDataSetChanged();
                }
            } else {
                clicked = false;
            }
        });
    }

    private void getBundle() {
        // Without the extra the list stays empty, which setAdapter answers by hiding the selection
        // bar.
        if (getIntent().hasExtra("listofFiles")) {
            listFiles = getIntent().getStringArrayListExtra("listofFiles");
            for (int i = 0; i < listFiles.size(); i++) {
                lstAllEmptyFolderList.add(new FolderData(listFiles.get(i)));
            }
        }
    }

    private void onClickOfDelete() {
        for (FolderData folderData : lstAllSeletedFiles) {
            file = new File(folderData.getTvAllEmptyFolder());
            DeleteFile(file);
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            getApplication().sendBroadcast(intent);
            // The row leaves the list whether or not the deletion succeeded.
            int position = lstAllEmptyFolderList.indexOf(folderData);
            lstAllEmptyFolderList.remove(position);
            allFolderAdapter.notifyDataSetChanged();

        }
        if (lstAllEmptyFolderList.size() > 0) {
            // setChecked(false) fires the select-all listener only if the box was checked, and
            // then runs its unpick branch over the rows that remain.
            cbSelectAll.setChecked(false);
        } else {
            rlSelection.setVisibility(View.GONE);
        }
        Intent intent = new Intent(AllFoldersActivity.this,
                ResultActivity.class);
        intent.putExtra("called_from", 5);
        // count is the number of picked rows, not the number of folders actually removed from
        // disk.
        intent.putExtra("count", lstAllSeletedFiles.size());
        intent.putExtra("data_cleared", "");
        navigateToDifferentScreen(intent);
        // This activity closes after handing over, so it is not left behind in the back stack.
        finish();
    }

    private void DeleteFile(File file) {
        // Only directories are deleted, and File.delete removes a directory only when it is empty;
        // a path that is not a directory is left alone.
        if (file.isDirectory()) {
            file.delete();
        }
    }

    private void setAdapter() {
        allFolderAdapter = new AllFolderAdapter(lstAllEmptyFolderList) {
            @Override
            public void onTrueWithCheckBox(int i, boolean selected, FolderData folderData) {
                if (selected) {
                    map.put(i, true);
                    lstAllSeletedFiles.add(folderData);
                } else {
                    map.remove(i);
                    lstAllSeletedFiles.remove(folderData);
                }
            }
        };
        rvAllFolders.setHasFixedSize(true);
        rvAllFolders.setAdapter(allFolderAdapter);
        rvAllFolders.setEmptyView(llEmptyViewMain);
        rvAllFolders.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvAllFolders.setEmptyTitle(getString(R.string.no_folders_found), false);
        // With no rows there is nothing to select, so the select-all bar is hidden.
        if (lstAllEmptyFolderList.size() == 0) {
            rlSelection.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivBack, R.id.tvClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                AllFoldersActivity.this.onBackPressed();
                break;
            case R.id.tvClean:
                onClickOfDelete();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The remaining row count travels as the result's data URI, e.g. 3 rows left gives data
        // "3"; RESULT_OK is set even if nothing changed, and super is not called.
        intent.setData(Uri.parse(lstAllEmptyFolderList.size() + ""));
        setResult(RESULT_OK, intent);
        finish();
    }
}
