/*
 * Lists the .apk files on storage that PackageManager can parse and lets the user delete a chosen
 * set of them. When the object is created it reads the mount table for extra volumes. onCreate
 * then starts scanApkTask, which walks primary external storage and the first extra volume off the
 * main thread, fills lstScanApkList, and builds the adapter once back on the main thread.
 * Selection state lives in three places, kept in step by the row callback and the select-all
 * listener: each model's selected flag, lstSelectedApkList, and map keyed by row position. The
 * clean button opens a confirmation dialog that deletes the selected files and resets the
 * selection.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import permission.dialog.ActivityUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.advancepermission.R;
import com.sm.advancepermission.adapters.ScanApkListAdapter;
import com.sm.advancepermission.modelclass.ScanApkModel;
import com.sm.advancepermission.utils.view.CustomRecyclerView;
import com.tuyenmonkey.mkloader.MKLoader;
import com.willowtreeapps.spruce.Spruce;
import com.willowtreeapps.spruce.animation.DefaultAnimations;
import com.willowtreeapps.spruce.sort.DefaultSort;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ScanApkListActivity extends BaseActivity implements CompletionListener {
    ArrayList<ScanApkModel> lstScanApkList = new ArrayList<>();
    ArrayList<ScanApkModel> lstSelectedApkList = new ArrayList<>();
    ArrayList<String> alSdcardpath;
    ScanApkListAdapter scanApkListAdapter;
    AsyncTask asyncTaskforApp;
    /**
     * Set when a row checkbox changes. The row callback's setChecked(false) then fires the
     * select-all listener, which only clears this flag instead of deselecting every row.
     */
    boolean clicked;

    @BindView(R.id.rvScanAPk)
    CustomRecyclerView rvScanAPk;
    @BindView(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.progressBar)
    MKLoader progressBar;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    @BindView(R.id.rlSelection)
    RelativeLayout rlSelection;
    @BindView(R.id.tvClean)
    AppCompatTextView tvClean;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    Animator spruceAnimator;
    /**
     * Keys are the positions of selected rows; the map's size alone decides whether the select-all
     * box is shown.
     */
    Map<Integer, Boolean> map = new HashMap<>();

    public ScanApkListActivity() {
        // The mount table is read when the object is built, before onCreate, so the external
        // process runs on the main thread.
        this.alSdcardpath = getExternalMounts();
    }

    @Override
    protected CompletionListener getCallBack() {
        return this;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_scan_apk_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.loadBannerAd(rlAds, this);
        progressBar.setVisibility(View.VISIBLE);
        // The task fills lstScanApkList in the background, and the list view is only set up in
        // onPostExecute, so the loader shows until the scan ends.
        asyncTaskforApp = new scanApkTask().execute();
        cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Selecting all rebuilds the selected list and map from scratch, so no row is counted
            // twice; for example, three rows give map keys 0, 1 and 2.
            if (isChecked) {
                clicked = false;
                lstSelectedApkList.clear();
                map.clear();
                for (ScanApkModel scanApkModel : lstScanApkList) {
                    int pos = lstScanApkList.indexOf(scanApkModel);
                    lstScanApkList.get(pos).setSelected(true);
                    map.put(pos, true);
                    lstSelectedApkList.add(scanApkModel);
                    scanApkListAdapter.notifyDataSetChanged();
                }
                setButtonVisibility();
            } else {
                // An uncheck caused by a row's callback only consumes the flag; an uncheck by the
                // user deselects every row.
                if (!clicked) {
                    for (ScanApkModel scanApkModel : lstScanApkList) {
                        int pos = lstScanApkList.indexOf(scanApkModel);
                        lstScanApkList.get(pos).setSelected(false);
                        map.remove(pos);
                        lstSelectedApkList.remove(scanApkModel);
                        scanApkListAdapter.notifyDataSetChanged();
                    }
                    setButtonVisibility();
                } else {
                    clicked = false;
                }
            }
        });
    }


    /**
     * Resets the selection by clearing each model's flag, the map and the selected list, then
     * unchecking select-all, which runs its listener if the box was checked.
     */
    private void clearList() {
        if (lstScanApkList.size() > 0) {
            for (ScanApkModel model : lstScanApkList) {
                if (model.isSelected()) {
                    model.setSelected(false);
                    scanApkListAdapter.notifyDataSetChanged();
                }
            }
        }
        map.clear();
        lstSelectedApkList.clear();
        cbSelectAll.setChecked(false);
    }

    /**
     * The parameter shadows the field, so this.lstScanApkList is the full list while the loop
     * walks the selection. Each selected file is deleted and its row is removed by the index it
     * has at that moment. For example, with rows [A, B, C] and B selected, B's file is deleted,
     * the list becomes [A, C] and map key 1 is dropped.
     */
    public void DeleteMultipleApk(ArrayList<ScanApkModel> lstScanApkList) {
        if (this.lstScanApkList.size() > 0) {
            for (ScanApkModel scanApkModel : lstScanApkList) {
                File file = new File(scanApkModel.getApkfile().getAbsolutePath());
                file.delete();
                int pos = this.lstScanApkList.indexOf(scanApkModel);
                this.lstScanApkList.remove(pos);
                map.remove(pos);
                scanApkListAdapter.notifyDataSetChanged();
            }
        } else {
            ScanApkModel model = this.lstScanApkList.get(0);
            File file = new File(model.getApkfile().getAbsolutePath());
            file.delete();
            this.lstScanApkList.clear();
            scanApkListAdapter.notifyDataSetChanged();
            map.clear();
        }
        // When no rows remain, the clean button and the selection bar are hidden; otherwise
        // select-all is unchecked before clearList resets the rest.
        if (this.lstScanApkList.size() == 0) {
            tvClean.setVisibility(View.GONE);
            rlSelection.setVisibility(View.GONE);
        } else {
            cbSelectAll.setChecked(false);
        }
        clearList();
    }

    @SuppressLint("SetTextI18n")
    public void dialogForDeleteApk() {
        final Dialog dialog = new Dialog(ScanApkListActivity.this);
        dialog.setContentView(R.layout.dialogfor_delete);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtMessage = dialog.findViewById(R.id.tvmessagetext);
        TextView txtdeleteapp = dialog.findViewById(R.id.tvbtnAlertLeave);
        TextView txtcancel = dialog.findViewById(R.id.tvbtnAlertCancle);
        txtMessage.setText(R.string.are_you_sure_you_want_to_delete_selected_apks);
        txtdeleteapp.setOnClickListener(view -> {
            DeleteMultipleApk(lstSelectedApkList);
            dialog.cancel();
        });
        txtcancel.setOnClickListener(view -> dialog.cancel());
        dialog.show();
    }

    public class scanApkTask extends AsyncTask<File, Void, Void> {
        @Override
        protected Void doInBackground(File... files) {
            // Primary external storage is always scanned. Of the extra mounts only the first is
            // scanned, as /storage/ followed by the last path segment that getExternalMounts
            // returned for it.
            if (alSdcardpath.size() > 0) {
                getApkfile(Environment.getExternalStorageDirectory());
                getApkfile(new File("/storage/" + alSdcardpath.get(0)));
            } else {
                getApkfile(Environment.getExternalStorageDirectory());
            }
            return null;
        }

        void getApkfile(File dirPath) {
            File[] listFile = dirPath.listFiles();
            // Cancellation is checked after listing a directory and again before each entry, so
            // onDestroy's cancel stops the walk within one file.
            if (isCancelled()) {
                return;
            }
            if (listFile != null && listFile.length > 0) {
                for (File fileDir : listFile) {
                    if (isCancelled()) {
                        return;
                    }
                    Log.e("progress", "progress");
                    if (fileDir.isDirectory()) {
                        getApkfile(fileDir);
                    } else if (fileDir.getName().endsWith(".apk")) {
                        PackageInfo packageInfo = getPackageManager().getPackageArchiveInfo(fileDir.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                        if (packageInfo != null) {
                            ApplicationInfo appInfo = packageInfo.applicationInfo;
                            // Pointing both source paths at the archive lets loadLabel and
                            // loadIcon read the label and icon from the APK's own resources.
                            appInfo.sourceDir = fileDir.getAbsolutePath();
                            appInfo.publicSourceDir = fileDir.getAbsolutePath();
                            String apkName = (String) appInfo.loadLabel(getPackageManager());
                            Drawable icon = appInfo.loadIcon(getPackageManager());
                            String version = packageInfo.versionName;
                            // This is the archive file's last-modified time in milliseconds.
                            long installdate = new File(appInfo.sourceDir).lastModified();
                            long fileSize = fileDir.length();
                            String pckName = packageInfo.packageName;
                            // Size in mebibytes: 5,242,880 bytes divided by 1,048,576 gives 5.0.
                            double size = (fileSize / (1024.0 * 1024.0));
                            ScanApkModel scanApkModel = new ScanApkModel(fileDir, apkName, pckName, icon, version, size, installdate);
                            lstScanApkList.add(scanApkModel);
                        }
                    }
                }
            }
            // Every call, including the one for each nested directory, re-sorts the whole list by
            // ScanApkModel.sortByappInstallDate, so the order is final once the top call returns.
            Collections.sort(lstScanApkList, ScanApkModel.sortByappInstallDate);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread and is not called at all after a cancel. The
            // null check skips setup once the views have been unbound.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                setAdapter();
            }
        }

        private void setAdapter() {
            scanApkListAdapter = new ScanApkListAdapter(lstScanApkList, ScanApkListActivity.this) {
                @Override
                public void onTrueWithCheckBox(int pos, boolean isChecked, ScanApkModel model) {
                    // Updates the model and recomputes whether every row is selected. It sets
                    // clicked before setChecked so that the select-all listener does not undo the
                    // other rows.
                    lstScanApkList.get(pos).setSelected(isChecked);
                    boolean AllSelected = true;
                    for (ScanApkModel model1 : lstScanApkList) {
                        if (!model1.isSelected) AllSelected = false;
                    }
                    clicked = true;
                    if (isChecked) {
                        map.put(pos, true);
                        lstSelectedApkList.add(model);
                    } else {
                        map.remove(pos);
                        lstSelectedApkList.remove(model);
                    }
                    // For example, unchecking one of three fully selected rows sets AllSelected to
                    // false; the box unchecks and its listener only resets clicked.
                    cbSelectAll.setChecked(AllSelected);
                    setButtonVisibility();
                }
            };
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ScanApkListActivity.this) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    super.onLayoutChildren(recycler, state);
                    // Runs on every layout pass. Each child plays the shrink animation, staggered
                    // by 100 ms, while the whole list slides in from one width to the left over
                    // 800 ms.
                    spruceAnimator = new Spruce.SpruceBuilder(rvScanAPk)
                            .sortWith(new DefaultSort(100))
                            .animateWith(DefaultAnimations.shrinkAnimator(rvScanAPk, 800),
                                    ObjectAnimator.ofFloat(rvScanAPk, "translationX", -rvScanAPk.getWidth(), 0).setDuration(800))
                            .start();
                }
            };
            rvScanAPk.setLayoutManager(layoutManager);
            rvScanAPk.setHasFixedSize(true);
            rvScanAPk.setAdapter(scanApkListAdapter);
            rvScanAPk.setEmptyView(llEmptyViewMain);
            rvScanAPk.setEmptyTitle(getString(R.string.no_apk_found), false);
            rvScanAPk.addItemDecoration(new DividerItemDecoration(ScanApkListActivity.this, DividerItemDecoration.VERTICAL));
            // With nothing found, the selection bar and the clean button are hidden because there
            // is nothing to select.
            if (lstScanApkList.size() == 0) {
                rlSelection.setVisibility(View.GONE);
                tvClean.setVisibility(View.GONE);
            }

        }
    }

    public ArrayList<String> getExternalMounts() {
        final ArrayList<String> out = new ArrayList<>();
        // String.matches needs the whole line to fit, ignoring case: exactly one character, then
        // vold, later one of the listed filesystem names, and the line ending in rw plus one more
        // character.
        String reg = "(?i).vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.";
        String s = "";

        try {
            final Process process = new ProcessBuilder().command("mount")
                    .redirectErrorStream(true).start();
            // Waits for mount to exit, then reads its output with error text merged in. Any
            // exception is printed and leaves s as far as it was read, possibly empty.
            process.waitFor();
            final InputStream is = process.getInputStream();
            final byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                // Only the bytes of this read are decoded.
                s = String.format("%s%s", s, new String(buffer, 0, read));
            }
            is.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // parse output
        final String[] lines = s.split("\n");
        // Example: the line /vold/179:1 /storage/ABCD-1234 vfat rw, matches; its first slash-led
        // part contains vold and is skipped, and the second yields ABCD-1234. Empty output gives
        // no names, so only primary storage is scanned.
        for (String line : lines) {
            if (!line.toLowerCase(Locale.US).contains("asec")) {
                if (line.matches(reg)) {
                    String[] parts = line.split(" ");
                    for (String part : parts) {
                        if (part.startsWith("/")) {
                            if (!part.toLowerCase(Locale.US).contains("vold")) {
                                String[] spart = part.split("/");
                                out.add(spart[spart.length - 1]);
                            }
                        }
                    }
                }
            }
        }
        return out;
    }

    @OnClick({R.id.ivBack, R.id.tvClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvClean:
                // The dialog is offered only while at least one APK is selected; otherwise a toast
                // says nothing is selected.
                if (lstSelectedApkList.size() > 0) {
                    dialogForDeleteApk();
                } else {
                    Toast.makeText(getApplicationContext(), "No apps selected", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A scan still walking the storage stops with the screen.
        asyncTaskforApp.cancel(true);
        super.onDestroy();
    }

    @Override
    public void onComplete() {
        // Loads the banner again into the same container that onCreate fills.
        ActivityUtils.loadBannerAd(rlAds, this);
    }

    /**
     * Only shows or hides the select-all box: it is shown while map has any entry, and hidden and
     * unchecked when map is empty.
     */
    public void setButtonVisibility() {
        if (map.size() > 0) {
            cbSelectAll.setVisibility(View.VISIBLE);
        } else {
            cbSelectAll.setVisibility(View.GONE);
            cbSelectAll.setChecked(false);
        }
    }
}
