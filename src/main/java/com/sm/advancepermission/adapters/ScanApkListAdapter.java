/*
 * Lists scanned APK files as rows showing name, icon, version, size, creation date and a checkbox,
 * plus an install button. A checkbox change is stored in the ScanApkModel first and then passed to
 * the subclass through onTrueWithCheckBox. The install button calls installApk. installApk builds
 * an ACTION_VIEW intent for the package archive, choosing a file Uri or a FileProvider content Uri
 * by API level, and starts it from the stored context.
 */
package com.sm.advancepermission.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sm.advancepermission.R;
import com.sm.advancepermission.modelclass.ScanApkModel;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public abstract class ScanApkListAdapter extends RecyclerView.Adapter<ScanApkListAdapter.ViewHolder> {
    private ArrayList<ScanApkModel> lstScanApkList;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: 12.5 prints as 12.5, 3.456 as
     * 3.46 and 7.0 as 7.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Set from an Activity in the constructor, so startActivity in installApk launches within that
     * activity's task.
     */
    private Context context;

    protected ScanApkListAdapter(ArrayList<ScanApkModel> lstScanApkList,Activity context) {
        this.lstScanApkList = lstScanApkList;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return lstScanApkList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvApkName)
        AppCompatTextView tvApkName;
        @BindView(R.id.tvApkSize)
        AppCompatTextView tvApkSize;
        @BindView(R.id.tvApkDate)
        AppCompatTextView tvApkDate;
        @BindView(R.id.tvApkVersion)
        AppCompatTextView tvApkVersion;
        @BindView(R.id.ivAppIcon)
        ImageView ivAppIcon;
        @BindView(R.id.ivInstallApk)
        ImageView ivInstallApk;
        @BindView(R.id.cbApk)
        CheckBox cbApk;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public abstract void onTrueWithCheckBox(int position, boolean isChecked, ScanApkModel model);

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ScanApkModel current = lstScanApkList.get(position);

        holder.tvApkName.setText(current.getApkname());
        holder.ivAppIcon.setImageDrawable(current.getAppIcon());
        // Prefixes the version string, e.g. "2.1" becomes "V 2.1".
        holder.tvApkVersion.setText(String.format("V %s", current.getApkVersion()));
        // getApkSize is printed as it is with an MB suffix, so it must already be in megabytes;
        // 12.5 shows as "12.5MB".
        holder.tvApkSize.setText(String.format("%sMB", decimalFormat.format(current.getApkSize())));
        // getApkCreatedDate is read as epoch milliseconds and printed as day.month.year in the
        // default time zone.
        Date date = new Date(current.getApkCreatedDate());
        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        String dateFormatted = formatter.format(date);
        holder.tvApkDate.setText(dateFormatted);
        // Removed before setChecked so restoring the saved state does not trigger
        // onTrueWithCheckBox through a listener left from an earlier bind.
        holder.cbApk.setOnCheckedChangeListener(null);
        holder.cbApk.setChecked(current.isSelected);
        holder.cbApk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The model is updated before the callback, so the subclass sees the new isSelected
            // value on current.
            current.setSelected(isChecked);
            onTrueWithCheckBox(position, isChecked, current);
        });

        holder.ivInstallApk.setOnClickListener(v -> {
            // getApkfile may return null; installApk covers that case with a toast instead of an
            // intent.
            installApk(current.getApkfile());
        });


    }

    /**
     * Opens the package installer for apkFile, or shows a toast when apkFile is null.
     */
    private void installApk(File apkFile) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (null != apkFile) {
            // Below API 24 a file:// Uri can be passed directly
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // On these versions the installer opens the file path directly, so no Uri
                // permission flag is added.
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else { // From API 24 a FileProvider content Uri is needed,
                // with FLAG_GRANT_READ_URI_PERMISSION as temporary read permission for the installer
                Uri shareUri = FileProvider.getUriForFile(
                        context, context.getApplicationContext().getPackageName() + ".provider",apkFile);
                // shareUri comes from getUriForFile above. That call throws
                // IllegalArgumentException unless a FileProvider with authority packageName +
                // ".provider" is declared and covers apkFile's directory.
                intent.setDataAndType( shareUri , "application/vnd.android.package-archive");
                intent .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context .startActivity(intent );
            }
        } else {
            // Reached only when the model carries no file.
            Toast.makeText(context, "can't Re-Install it!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Same inflate pattern as the other adapters: the parent gives layout params, and
        // RecyclerView attaches the row.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scanapk, parent, false);

        return new ViewHolder(itemView);
    }
}
