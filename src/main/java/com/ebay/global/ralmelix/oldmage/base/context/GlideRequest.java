package com.ebay.global.ralmelix.oldmage.base.context;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose chained calls all return this type instead of the plain library builder.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy constructor: starts a new builder of another transcode class from an existing builder's
     * options and state. Used by the file-request path below to turn any request into a File
     * request.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> requestBuilder) {
        super(transcodeClass, requestBuilder);
    }

    /**
     * Root constructor that the request manager uses for each new builder. The context and manager
     * are passed in so the request is tied to that manager's lifecycle.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> v1(Object url) {
        // Every override in this class only narrows the return type with a cast, so chains keep
        // the GlideRequest type. The cast holds because the parent returns this same object, or a
        // clone of it, and the clone keeps the runtime class.
        return (GlideRequest<TranscodeType>) super.v1(url);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> u1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.u1(thumbnailRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> F(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.F(resourceId);
    }

    /**
     * Cloning through the parent keeps this subclass, so the cast is sound. Callers that change a
     * shared builder should chain off a clone so the original's options stay as they were.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> G(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.G(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> H() {
        return (GlideRequest<TranscodeType>) super.H();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
        return (GlideRequest<TranscodeType>) super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * Builds the File-typed request used for downloads. Here it has to be a GlideRequest so that
     * file requests from this manager keep the subclass. RequestBuilder.v0 is applied last, so its
     * options override any options they share with this builder.
     */
    @Override
    @NonNull
    @CheckResult
    protected GlideRequest<File> w1() {
        // The new builder copies this request's state through the copy constructor, then applies
        // the fixed options, so this builder itself is left as it is.
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.v0);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> J1(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> transcodeTypeRequestListener) {
        return (GlideRequest<TranscodeType>) super.J1(transcodeTypeRequestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> i(@Nullable Drawable model) {
        return (GlideRequest<TranscodeType>) super.i(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> l(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.l(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Kept only because the parent still declares this overload. It has no NonNull mark, matching
     * the parent signature.
     */
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable URL model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Unlike most overrides here, this and b() have no CheckResult mark. They change this builder
     * in place, and the returned reference is the same object, so ignoring it is allowed.
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> x0() {
        return (GlideRequest<TranscodeType>) super.x0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> z0(boolean isAutoCloneEnabled) {
        return (GlideRequest<TranscodeType>) super.z0(isAutoCloneEnabled);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> A0() {
        return (GlideRequest<TranscodeType>) super.A0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> B0() {
        return (GlideRequest<TranscodeType>) super.B0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> C0() {
        return (GlideRequest<TranscodeType>) super.C0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> D0() {
        return (GlideRequest<TranscodeType>) super.D0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> G0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.G0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> I0(@NonNull Class<Y> resourceType,
                                                 @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.I0(resourceType, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> J0(int size) {
        return (GlideRequest<TranscodeType>) super.J0(size);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> L0(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.L0(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> M0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.M0(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull com.bumptech.glide.Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y y) {
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> V0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The annotation limits the multiplier to the range 0 to 1. For example, 0.5 on a 200x100
        // target asks for a 100x50 load.
        return (GlideRequest<TranscodeType>) super.V0(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> W0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.W0(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> j1(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.j1(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> d2(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.d2(sizeMultiplier);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> b() {
        return (GlideRequest<TranscodeType>) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> e2(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.e2(thumbnailRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> p() {
        return (GlideRequest<TranscodeType>) super.p();
    }

    /**
     * SafeVarargs is only allowed on final, static or private methods, so this overload is final.
     * Subclasses cannot override it, unlike the List form.
     */
    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Y0(@IntRange(from = 0) int value) {
        return (GlideRequest<TranscodeType>) super.Y0(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Z0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.Z0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> c1(@NonNull Class<Y> resourceType,
                                                 @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.c1(resourceType, transformation);
    }

    /**
     * The varargs array is passed straight through. An empty array leaves it to the parent to
     * decide what happens.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> e1(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.e1(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> f1(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.f1(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> g1(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.g1(isRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> i1(boolean isTransformationRequired) {
        return (GlideRequest<TranscodeType>) super.i1(isTransformationRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(compressFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> B(@IntRange(from = 0, to = 100) int compressionQuality) {
        // The quality is limited to 0 to 100 by the annotation and is used together with the
        // compress format set in encodeFormat.
        return (GlideRequest<TranscodeType>) super.B(compressionQuality);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> C(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.C(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> E(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.E(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> v() {
        return (GlideRequest<TranscodeType>) super.v();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> x() {
        return (GlideRequest<TranscodeType>) super.x();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> y() {
        return (GlideRequest<TranscodeType>) super.y();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.downsample(downsampleStrategy);
    }

}
