/*
 * Wraps Glide's RequestOptions so that every builder call returns the AppRequestOptions subtype,
 * and chained calls stay typed without casts at the call site. Static factories start a fresh
 * instance and apply one setting, but six of them instead return a lazily built shared instance
 * that autoClone() has locked. Each instance override forwards to the same base method and casts
 * the result, which works because the base returns either this object or a clone of it, and a
 * clone keeps the runtime class. A caller holding a shared instance gets a new copy on its first
 * change, so the cached one is never altered in place.
 */
package com.ebay.global.gmarket.oldmage.base.context;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The custom request options.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Builds the center-crop options once and returns the same instance on later calls. Because
     * that instance is auto-cloned, a caller who chains more settings onto it receives a new copy
     * and the cached one stays as built.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions centerCropTransform() {
        if (centerCropOptions == null) {
            // autoClone() comes after centerCrop() so the setting lands on this object before it
            // is locked. Reversing the order would store the unlocked clone that centerCrop()
            // would then return.
            centerCropOptions = new AppRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }
    /**
     * Cache for centerCropTransform(); it stays null until the first call.
     */
    private static AppRequestOptions centerCropOptions;

    /**
     * Lazily cached shared instance, following the same rule and race as centerCropTransform().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            // centerInside() scales the image down until it fits entirely within the target and
            // never scales it up.
            centerInsideOptions = new AppRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }
    private static AppRequestOptions centerInsideOptions;

    /**
     * Lazily cached shared instance, following the same rule and race as centerCropTransform().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions circleCropTransform() {
        if (circleCropOptions == null) {
            // circleCrop() crops to a circle, and like the other cached options it is set before
            // autoClone() locks the object.
            circleCropOptions = new AppRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }
    private static AppRequestOptions circleCropOptions;

    /**
     * From here on, the factories build a fresh, unlocked instance on every call, so the caller
     * owns the result and may keep changing it in place.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        // decode() sets the resource class Glide must decode into, such as Bitmap or a Drawable
        // subtype.
        return new AppRequestOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new AppRequestOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions downsampleOf(@NonNull DownsampleStrategy downsampleStrategy) {
        // The DownsampleStrategy decides how the source is scaled while it is decoded to the
        // requested size.
        return new AppRequestOptions().downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions formatOf(@NonNull DecodeFormat format) {
        // DecodeFormat picks the preferred bitmap configuration used while decoding.
        return new AppRequestOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(int width, int height) {
        // Width and height are the pixel size Glide loads at, in place of the target view's
        // measured size.
        return new AppRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderOf(@DrawableRes int resourceId) {
        // Shown while the load is in progress. The id form and the drawable form clear each other,
        // so the later call wins.
        return new AppRequestOptions().placeholder(resourceId);
    }

    /**
     * Lazily cached shared instance, following the same rule and race as centerCropTransform().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions noAnimation() {
        if (dontAnimateOptions == null) {
            // dontAnimate() decodes animated images without animation, and the result is cached
            // like the other shared instances.
            dontAnimateOptions = new AppRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }
    private static AppRequestOptions dontAnimateOptions;

    /**
     * Lazily cached shared instance, following the same rule and race as centerCropTransform().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions noTransformation() {
        if (dontTransformOptions == null) {
            // dontTransform() drops every transformation set so far and also stops Glide from
            // adding one from an ImageView's scale type, so the image is shown as decoded.
            dontTransformOptions = new AppRequestOptions().dontTransform().autoClone();
        }
        return dontTransformOptions;
    }
    private static AppRequestOptions dontTransformOptions;

    /**
     * Lazily cached shared instance, following the same rule and race as centerCropTransform().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            // fitCenter() scales the whole image to fit inside the target while keeping its aspect
            // ratio.
            fitCenterOptions = new AppRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }
    private static AppRequestOptions fitCenterOptions;

    @NonNull
    @CheckResult
    public static AppRequestOptions frameOf(@IntRange(from = 0) long value) {
        // The value is a time in microseconds and selects the video frame nearest that time. For
        // example, frameOf(2_000_000) asks for the frame at two seconds.
        return new AppRequestOptions().frame(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions bitmapTransformOf(@NonNull Transformation<Bitmap> transformation) {
        // Sets a required Bitmap transformation, unlike optionalTransform() further down, which
        // may be skipped.
        return new AppRequestOptions().transform(transformation);
    }

    @NonNull
    @CheckResult
    public static <T> AppRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
        // The generic T ties the value's type to the option's type, so a mismatched pair does not
        // compile.
        return new AppRequestOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
        // Glide throws IllegalArgumentException for values outside 0 to 1. For example, 0.5 with a
        // 400 by 300 target loads at 200 by 150.
        return new AppRequestOptions().sizeMultiplier(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions signatureOf(@NonNull Key signature) {
        // The key becomes part of the cache key, so changing it makes earlier cached results miss.
        return new AppRequestOptions().signature(signature);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions skipMemoryCacheOf(boolean skip) {
        // true bypasses only the in-memory cache for this load, because the disk cache is governed
        // separately by diskCacheStrategy.
        return new AppRequestOptions().skipMemoryCache(skip);
    }

    /**
     * Quality must lie between 0 and 100, matching the range on encodeQuality(int).
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        return new AppRequestOptions().encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions errorOf(@DrawableRes int resourceId) {
        // Shown when the load fails. Setting the id clears any error drawable set before, and the
        // drawable overload below does the reverse.
        return new AppRequestOptions().error(resourceId);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions errorOf(@Nullable Drawable errorDrawable) {
        // A null drawable leaves no error drawable set.
        return new AppRequestOptions().error(errorDrawable);
    }

    /**
     * The single size is passed to override(int). Compare overrideOf(width, height), which passes two values.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(int size) {
        // For example, overrideOf(200) requests 200 by 200, the same as overrideOf(200, 200).
        return new AppRequestOptions().override(size);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions priorityOf(@NonNull Priority priority) {
        // Priority orders this load against others waiting in Glide's queues.
        return new AppRequestOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderOf(@Nullable Drawable placeholderDrawable) {
        return new AppRequestOptions().placeholder(placeholderDrawable);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        // The format Glide uses when it writes transformed bitmaps to the disk cache.
        return new AppRequestOptions().encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        // Timeout in milliseconds for the HTTP fetch made by Glide's built-in URL loader.
        return new AppRequestOptions().timeout(value);
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        // Returns a copy that can be changed even when this instance is locked or auto-cloned. The
        // cast holds because the clone keeps the runtime class.
        return (AppRequestOptions) super.clone();
    }

    /**
     * From here on, each override forwards to the base method and casts. The base returns this
     * object, or a clone of it when auto-clone is on, so the result is an AppRequestOptions. The
     * optional form applies the circle crop only where a Bitmap transformation can be used, and
     * other resource types load untransformed instead of failing.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    /**
     * After lock(), any further change throws IllegalStateException, so use clone() to get a copy
     * that can be modified.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    /**
     * Optional form of fitCenter(): a resource type the transformation cannot handle loads as it
     * is instead of failing.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    /**
     * With true, the load is served only from the memory or disk cache and fails rather than
     * fetching from the source.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions onlyRetrieveFromCache(boolean freeze) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(freeze);
    }

    /**
     * Optional counterpart of centerCrop(), following the same failure rule as
     * optionalFitCenter().
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    /**
     * Optional counterpart of centerInside(), following the same failure rule as
     * optionalFitCenter().
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    /**
     * Unlike lock(), later changes clone first, so the locked original stays as it was. The cached
     * factories above rely on this.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * Copies each setting that other has explicitly set onto this object and replaces matching
     * ones, while settings other never touched keep their current values.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    /**
     * Required center-crop, in contrast to optionalCenterCrop() above.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    /**
     * Stops Glide from decoding into Bitmap.Config.HARDWARE bitmaps, so the pixels stay readable
     * from software.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.encodeFormat(format);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (AppRequestOptions) super.encodeQuality(quality);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions error(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions error(@Nullable Drawable placeholderDrawable) {
        return (AppRequestOptions) super.error(placeholderDrawable);
    }

    /**
     * The fallback is shown when the model is null, as distinct from error(), which covers a
     * failed load.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions fallback(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.fallback(resourceId);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions fallback(@Nullable Drawable errorDrawable) {
        return (AppRequestOptions) super.fallback(errorDrawable);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions format(@NonNull DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (AppRequestOptions) super.frame(frameTimeMicros);
    }

    /**
     * Applies the transformation to resources of resourceClass where possible, without making it
     * required.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transforms(transformations);
    }

    /**
     * Several transformations are combined and run in the order given.
     */
    @SafeVarargs
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    /**
     * Required transformation for one resource class, such as a Drawable subtype.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformations) {
        return (AppRequestOptions) super.transform(resourceClass, transformations);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions override(int size) {
        return (AppRequestOptions) super.override(size);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions placeholder(@Nullable Drawable placeholderDrawable) {
        return (AppRequestOptions) super.placeholder(placeholderDrawable);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions signature(@NonNull Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * The theme used to resolve drawable resource ids, such as the placeholder and error ids.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions timeout(@IntRange(from = 0) int value) {
        return (AppRequestOptions) super.timeout(value);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * true runs the load on Glide's animation executor instead of its source executor.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    /**
     * true lets source fetches use an unbounded thread pool instead of the default size-limited
     * one.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(isTransformationAllowed);
    }
}
