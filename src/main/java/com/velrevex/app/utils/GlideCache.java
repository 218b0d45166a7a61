/*
 * Registers an app Glide module that points Glide's disk cache at CacheFileUtil's cache directory,
 * so the external cache is used when shared storage is mounted.
 */
package com.velrevex.app.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideCache extends AppGlideModule {

    /**
     * Disk cache limit of 1 GiB (1024 × 1024 × 1024 bytes).
     */
    private int size = 1024 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        String cache = CacheFileUtil.getAvailableCacheDir().getAbsolutePath();
        builder.setDiskCache(new DiskLruCacheFactory(cache, size));
    }
}
