/*
 * Scans external storage for junk files on a background AsyncTask behind a progress dialog. It
 * then lists them largest first in a RecyclerView, where the user checks files one by one or with
 * Select All. selectedFilesSize tracks the checked bytes and drives the Clean label. Clean deletes
 * the checked files, updates the list, opens ResultActivity with the number deleted and the size
 * cleared, and finishes. Scan results reach the adapter's list only in onPostExecute, on the main
 * thread.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import permission.dialog.ActivityUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sm.advancepermission.R;
import com.sm.advancepermission.adapters.JunkCleanAdapter;
import com.sm.advancepermission.datalayers.model.JunkFileDetail;
import com.sm.advancepermission.modelclass.FetchMemoryDetails;
import com.sm.advancepermission.utils.view.CustomRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class JunkCleanerActivity extends BaseActivity implements CompletionListener {
    @BindView(R.id.rvJunkCleaner)
    CustomRecyclerView rvJunkCleaner;
    @BindView(R.id.cbSelectAll)
    AppCompatCheckBox cbSelectAll;
    @BindView(R.id.tvClean)
    AppCompatTextView tvClean;
    @BindView(R.id.tvSize)
    AppCompatTextView tvSize;

    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;

    @BindView(R.id.rlSelection)
    RelativeLayout rlSelection;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    /**
     * Bytes of every listed file, set after the scan; Select All copies it into selectedFilesSize.
     */
    private long totalFilesSize = 0;
    /**
     * Static, so it is reset when a new instance starts.
     */
    public static long selectedFilesSize = 0;

    private ArrayList<JunkFileDetail> lstJunkFile = new ArrayList<>();
    /**
     * Filled by the background scan; its files join lstJunkFile, which the adapter reads, on the
     * main thread once the scan ends.
     */
    private final ArrayList<JunkFileDetail> lstFoundFile = new ArrayList<>();
    JunkCleanAdapter junkCleanAdapter;
    /**
     * Number of listed files after the scan, then reused by Clean as the number deleted and sent
     * to ResultActivity.
     */
    int count;

    @Override
    protected CompletionListener getCallBack() {
        return JunkCleanerActivity.this;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_junk_cleaner;
    }

    @OnClick({R.id.tvClean, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvClean:
                onClickOfClean();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields before init and the status bar code use them.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        init();
        ActivityUtils.loadBannerAd(rlAds, JunkCleanerActivity.this);
    }

    /**
     * The adapter is set before the scan starts so onPostExecute can notify it; the Select All
     * listener is attached last.
     */
    private void init() {
        selectedFilesSize = 0;
        setAdapter();
        new AsyncTaskFetchFiles().execute();
        cbSelectAll.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void onClickOfClean() {
        // Zero selected means nothing is checked, so nothing is deleted and no result screen
        // opens.
        if (selectedFilesSize == 0) {
            Toast.makeText(JunkCleanerActivity.this, "Please Select Files To Clear !", Toast.LENGTH_SHORT).show();
        } else {
            // count is the number of files actually deleted.
            count = 0;
            long mSize = 0;
            // mSize adds up the checked files, and that total is what gets reported as cleared.
            for (JunkFileDetail mFile : lstJunkFile) {
                if (mFile.isChecked())
                    mSize = mSize + mFile.getFile().length();
            }
            // After a removal, i steps back so the item that moved into slot i is not skipped.
            // Example: with items 0 and 1 checked, deleting 0 moves the old 1 to slot 0, i goes to
            // -1 then 0, and it is deleted too. A checked file that is gone or fails to delete
            // stays in the list.
            for (int i = 0; i < lstJunkFile.size(); i++) {
                JunkFileDetail mFile = lstJunkFile.get(i);
                if (mFile.isChecked()) {
                    if (mFile.getFile().exists()) {
                        if (mFile.getFile().delete()) {
                            count++;
                            lstJunkFile.remove(i);
                            junkCleanAdapter.notifyItemRemoved(i);
                            i--;
                        }
                    }
                }
            }
            tvSize.setText(FetchMemoryDetails.formatSize(mSize));
            // An empty list hides the Clean button and the selection bar. Otherwise Select All is
            // cleared, and if it was checked its listener unchecks every remaining item.
            if (lstJunkFile.size() == 0) {
                tvClean.setVisibility(View.GONE);
                rlSelection.setVisibility(View.GONE);
            } else
                cbSelectAll.setChecked(false);
            selectedFilesSize = 0;
            updateSelectedFilesSize(selectedFilesSize);

            sendIntentToResultActivity(mSize);

        }

    }

    /**
     * count and mSize must be set before this call; the activity finishes right after handing
     * over, so Back does not return to it.
     */
    private void sendIntentToResultActivity(long mSize) {
        Intent intent = new Intent(JunkCleanerActivity.this, ResultActivity.class);
        intent.putExtra("called_from", 3);
        intent.putExtra("count", count);
        intent.putExtra("data_cleared", FetchMemoryDetails.formatSize(mSize));

        navigateToDifferentScreen(intent);
        finish();
    }


    /**
     * Select All gives every item its own state and sets the selected total to totalFilesSize or
     * zero, instead of summing item sizes.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (JunkFileDetail mFile : lstJunkFile) {
                mFile.setChecked(isChecked);
            }
            junkCleanAdapter.notifyDataSetChanged();
            if (isChecked) {
                selectedFilesSize = totalFilesSize;
            } else {
                selectedFilesSize = 0;
            }
            updateSelectedFilesSize(selectedFilesSize);
        }
    };

    /**
     * Zero shows the plain Clean text; otherwise the formatted size is appended after two spaces.
     */
    public void updateSelectedFilesSize(long size) {
        if (size == 0) {
            tvClean.setText(getString(R.string.clean));
        } else {
            tvClean.setText(String.format("%s  %s", getString(R.string.clean), FetchMemoryDetails.formatSize(size)));
        }
    }

    private void setAdapter() {
        // Each checkbox tap adds or subtracts that file's length as read at that moment.
        junkCleanAdapter = new JunkCleanAdapter(lstJunkFile, JunkCleanerActivity.this) {
            @Override
            public void onTrueWithCheckBox(int pos, boolean isChecked) {
                lstJunkFile.get(pos).setChecked(isChecked);

                if (isChecked) {
                    selectedFilesSize = selectedFilesSize + lstJunkFile.get(pos).getFile().length();
                } else {
                    selectedFilesSize = selectedFilesSize - lstJunkFile.get(pos).getFile().length();
                }
                updateSelectedFilesSize(selectedFilesSize);
                setSelectAllCheckbox(isChecked);

                junkCleanAdapter.notifyDataSetChanged();
            }
        };

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvJunkCleaner.setLayoutManager(mLayoutManager);
        rvJunkCleaner.setHasFixedSize(true);
        rvJunkCleaner.setEmptyView(llEmptyViewMain);

        rvJunkCleaner.setAdapter(junkCleanAdapter);
        rvJunkCleaner.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The scan has not run yet, so the list is empty and both views start hidden;
        // onPostExecute shows them if files are found.
        if (lstJunkFile.size() == 0) {
            tvClean.setVisibility(View.GONE);
            rlSelection.setVisibility(View.GONE);
        } else {
            tvClean.setVisibility(View.VISIBLE);
            rlSelection.setVisibility(View.VISIBLE);
        }

        rvJunkCleaner.setEmptyTitle(getString(R.string.no_junk_found), false);
    }

    /**
     * The Select All listener is detached while its state is set, since a change would otherwise
     * reset every item and the selected total. Checking an item checks Select All only when all
     * items are checked; unchecking one always clears it.
     */
    private void setSelectAllCheckbox(boolean isChecked) {
        cbSelectAll.setOnCheckedChangeListener(null);
        if (isChecked) {
            cbSelectAll.setVisibility(View.VISIBLE);
            boolean flag = true;
            for (JunkFileDetail mFile : lstJunkFile) {
                if (!mFile.isChecked()) {
                    flag = false;
                }
            }

            cbSelectAll.setChecked(flag);

        } else {
            cbSelectAll.setChecked(false);
        }
        cbSelectAll.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * The dialog cannot be cancelled, so the screen stays blocked until onPostExecute dismisses
     * it.
     */
    class AsyncTaskFetchFiles extends AsyncTask<Void, Void, Void> {
        ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(JunkCleanerActivity.this);
            progress.setMessage("Please wait...");
            progress.setCancelable(false);
            progress.show();

        }


        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a background thread, so it adds to lstFoundFile, not to the adapter's list.
            getJunkFiles(Environment.getExternalStorageDirectory());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The list, totals and labels are updated only while rlSelection is bound.
            if (rlSelection != null) {
                lstJunkFile.addAll(lstFoundFile);
                // Sorted largest first: lengths 10, 30 and 20 give 30, 20, 10.
                Collections.sort(lstJunkFile, (o1, o2) -> {
                    long size1 = o1.getFile().length();
                    long size2 = o2.getFile().length();
                    if (size2 < size1) {
                        return -1;
                    } else if (size2 == size1) {
                        return 0;
                    }

                    return 1;
                });
                totalFilesSize = 0;
                for (JunkFileDetail mFile : lstJunkFile)
                    totalFilesSize = totalFilesSize + mFile.getFile().length();
                count = lstJunkFile.size();
                if (lstJunkFile.size() == 0)
                    cbSelectAll.setVisibility(View.GONE);
                tvSize.setText(FetchMemoryDetails.formatSize(totalFilesSize));
                // The list was empty before, so every item is announced as inserted from position
                // 0.
                junkCleanAdapter.notifyItemRangeInserted(0, lstJunkFile.size());
                if (lstJunkFile.size() == 0) {
                    tvClean.setVisibility(View.GONE);
                    rlSelection.setVisibility(View.GONE);

                } else {
                    tvClean.setVisibility(View.VISIBLE);
                    rlSelection.setVisibility(View.VISIBLE);

                }

                progress.dismiss();
            }
        }
    }

    /**
     * Recurses through every readable directory and tests only plain files. Each file is kept by
     * the first rule it meets: empty, path containing log, name ending in .apk, path containing
     * thumb, or path containing cache. The path tests cover parent directories too, so any file
     * under a folder named Catalog matches log.
     */
    public void getJunkFiles(File root) {
        File[] files = root.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    getJunkFiles(f);
                } else {
                    JunkFileDetail mDetail = new JunkFileDetail(f, false);
                    // A file that matches several rules, such as an empty ".apk" under a "cache"
                    // path, is added once.
                    if (f.length() == 0)
                        lstFoundFile.add(mDetail);
                    else if (f.getPath().toLowerCase().contains("log"))
                        lstFoundFile.add(mDetail);
                    else if (f.getName().toLowerCase().endsWith(".apk"))
                        lstFoundFile.add(mDetail);
                    else if (f.getPath().toLowerCase().contains("thumb"))
                        lstFoundFile.add(mDetail);
                    else if (f.getPath().toLowerCase().contains("cache"))
                        lstFoundFile.add(mDetail);

                    Log.e("progress", "progress");
                }
            }
        }
    }


    /**
     * CompletionListener callback; reloads the banner ad into rlAds, as onCreate does.
     */
    @Override
    public void onComplete() {
        ActivityUtils.loadBannerAd(rlAds, JunkCleanerActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
