/*
 * Glide app module that sets the disk cache and the default decode format; the annotation lets
 * Glide's processor generate the application module that applies these options.
 */
package com.ebay.global.gmarket.oldmage.base.context;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.ebay.global.gmarket.oldmage.common.Logger;

@com.bumptech.glide.annotation.GlideModule
public class AppImageGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);

        // disk cache size setup
        final int DISK_SIZE = 1024 * 1024 * 300;
        // 1024 * 1024 * 300 = 314,572,800 bytes (300 MiB), kept in the app's internal cache
        // directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DISK_SIZE));
        Logger.debug("GLIDE", String.format("disk size = %d", DISK_SIZE));

        // ARGB_8888 uses 4 bytes per pixel and keeps alpha and full colour; the setting is a
        // preference for decoding, not a guarantee.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    }
}
