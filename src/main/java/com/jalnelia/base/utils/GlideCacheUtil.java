/*
 * Reports and clears Glide's disk image cache through one lazily created shared instance.
 * getCacheSize walks the photo cache directory recursively with folderSize and renders the byte
 * total with formatSize. clearImageDiskCache hands the clearing to Glide and moves it onto a new
 * thread when called from the main thread.
 */
package com.jalnelia.base.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片磁盘缓存的大小与清理
 */
public class GlideCacheUtil {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            synchronized (GlideCacheUtil.class) {
                if (instance == null) {
                    instance = new GlideCacheUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存大小，如 "0.0B"、"1.25MB"（读磁盘，宜在子线程调用）
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        // A missing cache directory counts as zero bytes, which formatSize renders as "0B".
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    /**
     * 清除磁盘缓存；Glide 要求在子线程清理，在主线程调用时另起线程。
     */
    public void clearImageDiskCache(final Context context) {
        // Comparing the current looper with the main looper detects the main thread; a background
        // caller clears synchronously on its own thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * Sums file lengths depth-first. A directory whose listing fails, so that listFiles returns
     * null, adds zero.
     */
    private long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB, so values past
        // 1024 GB stay in GB. For example, 1310720 bytes becomes 1280 KB, then 1.25 MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Byte counts below 1024 skip decimal formatting, so 512 gives "512B".
        if (unit == 0) {
            return bytes + "B";
        }
        // Rounds half up to two decimals, so 1536 bytes gives 1.5 and prints "1.50KB".
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
