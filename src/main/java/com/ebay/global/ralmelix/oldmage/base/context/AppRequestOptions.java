package com.ebay.global.ralmelix.oldmage.base.context;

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
     * Builds the shared options on the first call and returns that same instance to every later
     * caller. The null check is not synchronized, so two threads making the first call together
     * may each build one, and the last assignment wins.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions centerCrop() {
        // Each cached factory sets its own field only once, so a caller never gets a fresh object
        // after the first call.
        if (centerCropOptions == null) {
            centerCropOptions = new AppRequestOptions().n().b();
        }
        return centerCropOptions;
    }
    /**
     * Cache for centerCrop(); it stays null until the first call.
     */
    private static AppRequestOptions centerCropOptions;

    /**
     * Lazily cached shared instance, following the same rule and race as centerCrop().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions centerInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new AppRequestOptions().x().b();
        }
        return centerInsideOptions;
    }
    private static AppRequestOptions centerInsideOptions;

    /**
     * Lazily cached shared instance, following the same rule and race as centerCrop().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions circleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = new AppRequestOptions().s().b();
        }
        return circleCropOptions;
    }
    private static AppRequestOptions circleCropOptions;

    /**
     * Unlike the cached factories, this one and every other factory taking an argument returns a
     * new instance on each call.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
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
        return new AppRequestOptions().downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions formatOf(@NonNull DecodeFormat format) {
        return new AppRequestOptions().format(format);
    }

    /**
     * Width and height are passed through unchecked. A negative size is accepted here.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(int width, int height) {
        return new AppRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderOf(@DrawableRes int resourceId) {
        return new AppRequestOptions().L0(resourceId);
    }

    /**
     * Lazily cached shared instance, following the same rule and race as centerCrop().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions dontAnimate() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new AppRequestOptions().H().b();
        }
        return dontAnimateOptions;
    }
    private static AppRequestOptions dontAnimateOptions;

    /**
     * Lazily cached shared instance, following the same rule and race as centerCrop().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions dontTransform() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new AppRequestOptions().y().b();
        }
        return dontTransformOptions;
    }
    private static AppRequestOptions dontTransformOptions;

    /**
     * Lazily cached shared instance, following the same rule and race as centerCrop().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new AppRequestOptions().p().b();
        }
        return fitCenterOptions;
    }
    private static AppRequestOptions fitCenterOptions;

    /**
     * The value is taken as a frame time in microseconds, per the parameter name of frame(long);
     * the annotation requires it to be zero or more.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions frameOf(@IntRange(from = 0) long value) {
        return new AppRequestOptions().frame(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions bitmapTransformOf(@NonNull Transformation<Bitmap> transformation) {
        return new AppRequestOptions().Z0(transformation);
    }

    @NonNull
    @CheckResult
    public static <T> AppRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
        return new AppRequestOptions().set(option, value);
    }

    /**
     * The multiplier must lie between 0.0 and 1.0, matching the range on sizeMultiplier(float).
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
        return new AppRequestOptions().sizeMultiplier(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions signatureOf(@NonNull Key signature) {
        return new AppRequestOptions().signature(signature);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions skipMemoryCacheOf(boolean skip) {
        return new AppRequestOptions().W0(skip);
    }

    /**
     * Quality must lie between 0 and 100, matching the range on B(int).
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        return new AppRequestOptions().B(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions errorOf(@DrawableRes int resourceId) {
        return new AppRequestOptions().C(resourceId);
    }

    /**
     * A null drawable is accepted here.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions errorOf(@Nullable Drawable errorDrawable) {
        return new AppRequestOptions().E(errorDrawable);
    }

    /**
     * The single size is passed to J0. Compare overrideOf(width, height), which passes two values.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(int size) {
        return new AppRequestOptions().J0(size);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions priorityOf(@NonNull Priority priority) {
        return new AppRequestOptions().priority(priority);
    }

    /**
     * A null drawable is accepted here.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderOf(@Nullable Drawable placeholderDrawable) {
        return new AppRequestOptions().M0(placeholderDrawable);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new AppRequestOptions().encodeFormat(format);
    }

    /**
     * Value must be zero or more.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        return new AppRequestOptions().Y0(value);
    }

    /**
     * Object.clone keeps the runtime class, so a copy made from an AppRequestOptions is still an
     * AppRequestOptions, and this cast cannot fail.
     */
    @Override
    @CheckResult
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * Every override below only narrows the return type so chained calls keep the
     * AppRequestOptions type. The cast holds as long as the superclass returns this object or a
     * clone of it.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions C0() {
        return (AppRequestOptions) super.C0();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    public AppRequestOptions x0() {
        return (AppRequestOptions) super.x0();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions D0() {
        return (AppRequestOptions) super.D0();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions z0(boolean freeze) {
        return (AppRequestOptions) super.z0(freeze);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions A0() {
        return (AppRequestOptions) super.A0();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions B0() {
        return (AppRequestOptions) super.B0();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * The other options are merged into the result, and this receiver keeps its own type.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions n() {
        return (AppRequestOptions) super.n();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions p() {
        return (AppRequestOptions) super.p();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions s() {
        return (AppRequestOptions) super.s();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions v() {
        return (AppRequestOptions) super.v();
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
    public AppRequestOptions x() {
        return (AppRequestOptions) super.x();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions y() {
        return (AppRequestOptions) super.y();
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
    public AppRequestOptions B(@IntRange(from = 0, to = 100) int quality) {
        return (AppRequestOptions) super.B(quality);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions C(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.C(resourceId);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions E(@Nullable Drawable placeholderDrawable) {
        return (AppRequestOptions) super.E(placeholderDrawable);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions F(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.F(resourceId);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions G(@Nullable Drawable errorDrawable) {
        return (AppRequestOptions) super.G(errorDrawable);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions H() {
        return (AppRequestOptions) super.H();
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

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions I0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (AppRequestOptions) super.I0(resourceClass, transformation);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions G0(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.G0(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final AppRequestOptions f1(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.f1(transformations);
    }

    @SafeVarargs
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public final AppRequestOptions e1(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.e1(transformations);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions c1(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformations) {
        return (AppRequestOptions) super.c1(resourceClass, transformations);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions J0(int size) {
        return (AppRequestOptions) super.J0(size);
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
    public AppRequestOptions L0(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.L0(resourceId);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions M0(@Nullable Drawable placeholderDrawable) {
        return (AppRequestOptions) super.M0(placeholderDrawable);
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

    /**
     * Keeps the superclass's range of 0.0 to 1.0 on the multiplier.
     */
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
    public AppRequestOptions W0(boolean skipMemoryCache) {
        return (AppRequestOptions) super.W0(skipMemoryCache);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    /**
     * Keeps the superclass's lower bound of zero on the value.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions Y0(@IntRange(from = 0) int value) {
        return (AppRequestOptions) super.Y0(value);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions Z0(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.Z0(transformation);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions g1(boolean isTransformationRequired) {
        return (AppRequestOptions) super.g1(isTransformationRequired);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions i1(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.i1(isTransformationAllowed);
    }
}
