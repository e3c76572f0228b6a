/*
 * Reports sizes in bytes for RAM, internal storage and external storage, samples the CPU busy
 * fraction, and formats byte counts for display. The constructor fetches the ActivityManager and
 * builds one StatFs for the data directory. The internal-storage getters reuse that StatFs, which
 * holds figures read when it was constructed. The external getters build a new StatFs on each call
 * and return 0 when external storage is not mounted. The RAM getters refill the shared MemoryInfo
 * on every call. Each "used" value is total minus free, computed from two separate queries.
 */
package com.sm.advancepermission.modelclass;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

public class FetchMemoryDetails
{
    private final Context context;
    /**
     * Shared buffer that getMemoryInfo overwrites on each RAM query.
     */
    private ActivityManager.MemoryInfo memoryInfo;
    private ActivityManager activityManager;
    private File path;
    private StatFs stat;

    public FetchMemoryDetails(Context co)
    {
        context = co;
        memoryInfo = new ActivityManager.MemoryInfo();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        path = Environment.getDataDirectory();
        // StatFs reads the filesystem figures when it is constructed, so later internal-storage
        // calls see values from this moment.
        stat = new StatFs(path.getPath());
    }

    /**
     * @param bytes This value will be converted from bytes to KB, MB, GB or TB
     */
    public static String formatSize(long bytes)
    {
        // Uses two decimals. For example, 1536 gives "1.50 KB".
        return formatSize(bytes, "0.00");
    }

    /**
     * Reads the first line of /proc/stat twice, 360 ms apart, and returns the busy share of the
     * elapsed ticks as a fraction from 0 to 1. That line starts with "cpu" followed by two spaces,
     * so splitting on single spaces leaves an empty token at index 1 and puts the counters at
     * index 2 onward. Index 5 is idle, and indices 2, 3, 4, 6, 7 and 8 are summed as busy.
     * Example: if busy rises by 30 and idle by 70, the result is 30 / 100 = 0.3.
     */
    public static float getCPUUsage(){
        RandomAccessFile reader;

        try {
            long idle1, cpu1, idle2, cpu2;

            reader = new RandomAccessFile("/proc/stat", "r");
            String load = reader.readLine();
            String[] toks = load.split(" ");
            idle1 = Long.parseLong(toks[5]);
            cpu1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            try
            {
                // An interrupt during the wait is ignored and the second sample is taken early.
                Thread.sleep(360);
            } catch (Exception e) {}

            // Seeks back to the start so the same first line is read again with the newer
            // counters.
            reader.seek(0);
            load = reader.readLine();
            reader.close();

            toks = load.split(" ");

            idle2 = Long.parseLong(toks[5]);
            cpu2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            // The cast makes this float division. If no ticks passed between samples, the result
            // is NaN rather than an exception.
            return (float) (cpu2 - cpu1) / ((cpu2 + idle2) - (cpu1 + idle1));

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public static boolean isExternalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }
    public long getFreeExternal(){
        if (isExternalMemoryAvailable()) {

        File path = Environment.getExternalStorageDirectory();

        StatFs stat = new StatFs(path.getPath());
        long blockSize, availableBlocks;

        // From API 18 the long getters are used. Older releases only have the int getters. Either
        // way the product below is computed in long, because the values are stored in long
        // variables.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

        blockSize = stat.getBlockSizeLong();

        availableBlocks = stat.getAvailableBlocksLong();
        } else {

        blockSize = stat.getBlockSize();

        availableBlocks = stat.getAvailableBlocks();
        }

        // Free external bytes are the available blocks times the block size, for example 1000
        // blocks × 4096 = 4096000.
        return availableBlocks * blockSize;
        } else {
        return 0;
        }
    }

    public long getFreeInternal() {
        long blockSize, availableBlocks;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }

        // Reports the available blocks from the StatFs built in the constructor, so this value is
        // not refreshed between calls.
        return availableBlocks * blockSize;
    }
    public long getFreeRAM() {
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }
    public long getTotalExternal(){
        if (isExternalMemoryAvailable()) {

        File path = Environment.getExternalStorageDirectory();

        StatFs stat = new StatFs(path.getPath());
        long blockSize, totalBlocks;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

        blockSize = stat.getBlockSizeLong();

        totalBlocks = stat.getBlockCountLong();
        } else {

        blockSize = stat.getBlockSize();

        totalBlocks = stat.getBlockCount();
        }

        // Total external bytes are the block count times the block size, computed in long.
        return totalBlocks * blockSize;
        } else {
        return 0;
        }
    }

    public long getTotalInternal()
    {
        long blockSize, totalBlocks;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
        } else {
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
        }

        return totalBlocks * blockSize;
    }
    public long getTotalRAM()
    {

        activityManager.getMemoryInfo(memoryInfo);

        return memoryInfo.totalMem;
    }
    public long getUsedExternal(){
        if (isExternalMemoryAvailable()) {
            // getTotalExternal and getFreeExternal each build their own StatFs, so the two figures
            // come from separate reads.
            return getTotalExternal() - getFreeExternal();
        } else {
            return 0;
        }
    }

    public long getUsedInternal() {
        return getTotalInternal() - getFreeInternal();
    }

    public long getUsedRAM() {
        // Each call refills memoryInfo, so total and free come from two separate reads.
        return getTotalRAM() - getFreeRAM();
    }

    /**
     * @param bytes This value will be converted from bytes to KB, MB, GB or TB
     * @param pattern Specify a format like "0.0" or "0.000"
     */
    public static String formatSize(long bytes, String pattern)
    {
        String retStr = "";
        // Divides by 1024 repeatedly, once per unit.
        double dBytes = bytes, dKiloBytes = dBytes / 1024, dMegaBytes = dKiloBytes / 1024, dGigaBytes = dMegaBytes / 1024, dTeraBytes = dGigaBytes / 1024;

        DecimalFormat df = new DecimalFormat(pattern);

        // Picks the largest unit whose value is strictly above 1. Exactly 1024 bytes gives 1.0 KB,
        // which fails ">1", so the result is "1024.00 B". Likewise 1048576 bytes gives "1024.00
        // KB".
        if (dTeraBytes > 1)
            retStr = df.format(dTeraBytes).concat(" TB");
        else if (dGigaBytes > 1)
            retStr = df.format(dGigaBytes).concat(" GB");
        else if (dMegaBytes > 1)
            retStr = df.format(dMegaBytes).concat(" MB");
        else if (dKiloBytes > 1)
            retStr = df.format(dKiloBytes).concat(" KB");
        else
            retStr = df.format(dBytes).concat(" B");

        return retStr;
    }

}
