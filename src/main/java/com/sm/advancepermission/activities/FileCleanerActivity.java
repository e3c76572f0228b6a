/*
 * Shows two storage clean-up modes on one screen, switched by isClickCache: empty folders anywhere
 * under external storage, and directories named cache under Android/data. The folder scan walks
 * the storage tree on a background AsyncTask into lstFoundFolderList and hands a copy to the main
 * thread, where count and the labels are set. The cache scan runs on the main thread and sets
 * cacheCount and totalsize. Clean acts on the mode picked last, using the count from the previous
 * scan. In folder mode Show opens AllFoldersActivity with the empty-folder list, and the folder
 * scan reruns when that screen returns.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import permission.dialog.ActivityUtils;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.advancepermission.R;
import com.sm.advancepermission.modelclass.FetchMemoryDetails;

import java.io.File;
import java.util.ArrayList;

/**
 * Extends BaseActivity, supplying its layout through getLayoutId and itself as the
 * CompletionListener through getCallBack; the view fields below are filled from their ids by
 * FileCleanerActivity_ViewBinding.
 */
public class FileCleanerActivity extends BaseActivity implements CompletionListener {


    @BindView(R.id.tvSize)
    AppCompatTextView tvSize;
    @BindView(R.id.tvShow)
    AppCompatTextView tvShow;
    @BindView(R.id.ivFolder)
    ImageView ivFolder;
    @BindView(R.id.tvFolder)
    AppCompatTextView tvFolder;
    @BindView(R.id.ivCache)
    ImageView ivCache;
    @BindView(R.id.tvCache)
    AppCompatTextView tvCache;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    /**
     * When true, checkCachefiles deletes each cache directory it finds instead of counting and
     * sizing it; cleanCache sets it only around one rescan.
     */
    boolean clearFlag = false;
    /**
     * Selects the mode: false for empty folders, true for cache. It decides what Clean and Show
     * act on, and whether a finished folder scan may update the labels.
     */
    boolean isClickCache = false;
    /**
     * Byte total of all cache directories from the last cache scan; reset to zero before each
     * scan.
     */
    long totalsize;
    /**
     * Absolute paths of the empty folders from the last finished folder scan; replaced as a whole
     * on the main thread and passed to AllFoldersActivity by Show.
     */
    private ArrayList<String> lstEmptyFolderList = new ArrayList<>();
    /**
     * Filled by the background storage walk; a copy becomes lstEmptyFolderList on the main thread.
     */
    private final ArrayList<String> lstFoundFolderList = new ArrayList<>();
    /**
     * count holds the number of empty folders from the last scan and cacheCount the number of cache
     * directories; Clean does nothing unless the one for the current mode is above zero.
     */
    int count, cacheCount = 0;

    @Override
    protected CompletionListener getCallBack() {
        return FileCleanerActivity.this;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_file_clean;
    }

    /**
     * Folder and Cache taps set the mode before rescanning, so Clean and Show after them act on
     * that mode.
     */
    @OnClick({R.id.ivBack, R.id.llFolder, R.id.llCache, R.id.tvClean, R.id.tvShow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.llFolder:
                isClickCache = false;
                getFolderDataAndSet();
                break;
            case R.id.llCache:
                isClickCache = true;
                getCacheDataAndSet();
                break;
            case R.id.tvClean:
                onClickOfClean();
                break;
            case R.id.tvShow:
                onClickOfShow();
                break;
        }
    }

    private void onClickOfClean() {
        if (isClickCache)
            cleanCache();
        else
            cleanFolder();
    }

    private void onClickOfShow() {
        if (isClickCache)
            ;
        else
            onClickofbtnView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        ActivityUtils.loadBannerAd(rlAds, this);
    }

    /**
     * On creation isClickCache still holds its initial false, so the folder scan runs first.
     */
    private void init() {
        if (isClickCache) {
            getCacheDataAndSet();
        } else {
            getFolderDataAndSet();
        }
    }

    private void cleanCache() {
        // cacheCount comes from the last cache scan; if it is stale, a tap can report success or "No
        // Cache Available" without rescanning.
        if (cacheCount > 0) {
            // The labels are zeroed here. The rescan then runs with clearFlag set, deletes instead
            // of counting and leaves cacheCount and totalsize at zero, so the labels end at 0 and
            // zero memory.
            tvSize.setText(String.valueOf(0));
            tvShow.setText(String.format("Memory %s", FetchMemoryDetails.formatSize(0)));
            clearFlag = true;
            getCacheDataAndSet();
            Toast.makeText(getApplicationContext(), "Cache Clean Successfully", Toast.LENGTH_LONG).show();
            // Reset right after the rescan, which runs on this thread, so later cache scans count
            // again rather than delete.
            clearFlag = false;
        } else
            Toast.makeText(getApplicationContext(), "No Cache Available", Toast.LENGTH_LONG).show();
    }

    /**
     * Works from count of the last folder scan; the delete pass walks the storage tree again on
     * the main thread rather than using lstEmptyFolderList.
     */
    private void cleanFolder() {
        if (count > 0) {
            String home_dir = Environment.getExternalStorageDirectory().toString();
            File fDeleteFolder = new File(home_dir);
            checkEmptyFolderAndDeleted(fDeleteFolder);
            tvSize.setText(String.valueOf(0));
            // Shows zero without rescanning; folders emptied by this pass are picked up only on
            // the next scan, and a second tap before it finds nothing to clean.
            tvShow.setText(String.format("View %s Files", String.valueOf(0)));
            count = 0;
            Toast.makeText(getApplicationContext(), "Folder Clean Successfully", Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(getApplicationContext(), "No Folder Available", Toast.LENGTH_LONG).show();
    }

    /**
     * Removes a file or a whole directory tree depth first. Children go before their directory,
     * since File.delete removes a directory only once it is empty. A null dir does nothing, and
     * the results of delete are ignored.
     */
    public void Delete(File dir) {
        if (dir != null) {
            File[] children = dir.listFiles();
            if (children != null)
                for (File child : children)
                    Delete(child);
            dir.delete();
        }
    }


    /**
     * Clears the background list first so each walk starts fresh; runs inside doInBackground.
     */
    private void getAllFiles() {
        lstFoundFolderList.clear();
        String home_dir = Environment.getExternalStorageDirectory().toString();
        File storageRoot = new File(home_dir);
        checkEmptyFolder(storageRoot);
    }

    /**
     * Runs on the calling thread, and the counters are reset before the walk so the labels show
     * only this scan. Example: pkgA/cache holding 3 files of 1500 bytes in all and pkgB/cache
     * holding 500 bytes give cacheCount 2 and totalsize 2000.
     */
    private void getCacheDataAndSet() {
        String dataDirPath = Environment.getExternalStorageDirectory().toString() + "/Android/data";
        File dataDir = new File(dataDirPath);
        cacheCount = 0;
        totalsize = 0;
        checkCachefiles(dataDir);
        tvSize.setText(String.valueOf(cacheCount));
        tvShow.setText(String.format("Memory %s", FetchMemoryDetails.formatSize(totalsize)));
        setIconVisibility(true);
    }


    private void getFolderDataAndSet() {
        // The storage walk runs in the background, one walk at a time; the list and the labels
        // are set on the main thread once it ends.
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            protected ArrayList<String> doInBackground(Void... voids) {
                getAllFiles();
                // Returns a copy so the main thread gets a list that the next walk will not clear
                // or add to.
                return new ArrayList<>(lstFoundFolderList);
            }

            @Override
            protected void onPostExecute(ArrayList<String> folders) {
                lstEmptyFolderList = folders;
                count = lstEmptyFolderList.size();
                // The cache tab may have been picked while the walk ran; its labels stay.
                if (isClickCache)
                    return;
                tvSize.setText(String.valueOf(count));
                tvShow.setText(String.format("View %s Files", String.valueOf(count)));
                setIconVisibility(false);
            }
        }.execute();
    }


    /**
     * Used both to launch AllFoldersActivity and to recognise its result in onActivityResult.
     */
    private int REQUEST_CODE = 0;

    private void onClickofbtnView() {
        Intent intent = new Intent(FileCleanerActivity.this, AllFoldersActivity.class);
        intent.putStringArrayListExtra("listofFiles", lstEmptyFolderList);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Recurses through directories and stops at any one named exactly cache, so a cache inside a
     * cache is not visited on its own; plain files outside cache directories are ignored. With
     * clearFlag set each match is deleted whole instead.
     */
    public void checkCachefiles(File dir) {
        File listFile[] = dir.listFiles();
        // unreadable directories yield null
        if (listFile == null)
            return;
        for (File file : listFile) {
            if (file.isDirectory()) {
                if (file.getName().equals("cache")) {
                    if (clearFlag == true) {
                        Delete(file);
                    } else {
                        cacheCount++;
                        Log.e("Value", String.valueOf(cacheCount));
                        // The bytes of the files held in the cache directory.
                        totalsize += getFolderSize(file);
                        Log.e("totalsize", String.valueOf(totalsize));
                    }
                } else
                    checkCachefiles(file);

            }
        }
    }

    /**
     * Sums file lengths through the whole tree; an unreadable directory adds zero. Example: a
     * cache with a.bin of 100 bytes and sub/b.bin of 50 bytes gives 150.
     */
    private long getFolderSize(File dir) {
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null)
            for (File child : children)
                size += child.isDirectory() ? getFolderSize(child) : child.length();
        return size;
    }

    /**
     * Records a directory only when its listing succeeds with no entries and recurses into every
     * other directory; an unreadable one recurses, gets null and stops. Only empty leaves count:
     * for A/B with B empty, B is recorded but A is not.
     */
    public void checkEmptyFolder(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile == null)
            return;
        for (File file : listFile) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null && children.length == 0) {
                    lstFoundFolderList.add(file.getAbsolutePath());
                } else
                    checkEmptyFolder(file);
            }
        }
    }

    /**
     * Same walk as checkEmptyFolder, but deletes each empty directory it meets. For A/B with B
     * empty, B is deleted and A stays, because A was judged non-empty before its children were
     * visited.
     */
    public void checkEmptyFolderAndDeleted(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile == null)
            return;
        for (File file : listFile) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null && children.length == 0) {
                    file.delete();
                    lstEmptyFolderList.clear();
                } else
                    checkEmptyFolderAndDeleted(file);
            }
        }
    }

    /**
     * Any result for REQUEST_CODE reruns the folder scan, whatever resultCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE)
            getFolderDataAndSet();
    }

    /**
     * Highlights the chosen mode: its icon gets full alpha and a primary-colour label, while the
     * other drops to 0.2 alpha and gray. tvShow becomes a plain white label in cache mode and a
     * button in folder mode.
     */
    private void setIconVisibility(boolean cacheSelected) {
        if (cacheSelected) {
            ivCache.setAlpha(1.0f);
            ivFolder.setAlpha(0.2f);
            ivCache.setImageDrawable(getResources().getDrawable(R.drawable.ic_junk_detail));
            ivFolder.setImageDrawable(getResources().getDrawable(R.drawable.ic_folder_unselect));
            tvShow.setBackgroundColor(getResources().getColor(R.color.transparent));
            tvShow.setTextColor(getResources().getColor(R.color.white));
            tvFolder.setTextColor(getResources().getColor(R.color.gray));
            tvCache.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            ivFolder.setAlpha(1.0f);
            tvShow.setBackground(getResources().getDrawable(R.drawable.drawable_button));
            tvShow.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivCache.setAlpha(0.2f);
            ivCache.setImageDrawable(getResources().getDrawable(R.drawable.ic_cache_unselect));
            ivFolder.setImageDrawable(getResources().getDrawable(R.drawable.ic_folder_detail_screen));
            tvFolder.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCache.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * CompletionListener callback; reloads the banner ad into rlAds, as onCreate does.
     */
    @Override
    public void onComplete() {
        ActivityUtils.loadBannerAd(rlAds, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
