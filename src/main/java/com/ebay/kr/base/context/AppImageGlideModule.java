/*
 * Sets Glide's startup options: a 300 MiB disk cache kept in the app's internal cache directory,
 * and ARGB_8888 as the preferred decode format for every request that does not set its own.
 */
package com.ebay.kr.base.context;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 초기 설정(디스크 캐시, 기본 디코딩 포맷)을 적용하는 모듈.
 */
@com.bumptech.glide.annotation.GlideModule
public class AppImageGlideModule extends AppGlideModule {
    /**
     * glide API 초기화 진행시 수행해야하는 로직(caching 등).
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // 300 * 1024 * 1024 = 314,572,800 bytes, which still fits in an int. The factory takes the
        // size in bytes.
        int cacheSize = 300 * 1024 * 1024;
        builder.setDiskCache(
                new InternalCacheDiskCacheFactory(context, cacheSize));
        Log.d("GLIDE", String.format("disk size = %d", cacheSize));
        // PREFER_ARGB_8888 asks for 4 bytes per pixel, which gives full colour and alpha at the
        // cost of memory.
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        builder.setDefaultRequestOptions(options);
    }
}
