/*
 * Builds a Tracker that describes the current screen of an activity, dialog or fragment, and holds
 * a process-wide attribute map. Each get*Info method names the screen by its runtime class name
 * and stamps that name on the root view under the tag key. It then asks getViewInfo for a tracker,
 * attaching parameters when the object implements ParamsProvider. A missing window, decor view or
 * fragment view yields a BasicTracker that carries only the name.
 */
package com.ebay.kr.montelena;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

import tracker.BasicTracker;
import tracker.Tracker;
import tracker.TrackerImp;

public final class ScreenTracker {
    /**
     * A concurrent map, so putAttribute can run from any thread. setAttributes swaps in a new map
     * instead of filling this one, so a map returned earlier by getAttributes is not updated
     * afterwards.
     */
    @NotNull
    private static ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<>();

    @NotNull
    public static final ScreenTracker INSTANCE = new ScreenTracker();

    private ScreenTracker() {
    }

    @JvmStatic
    public static final void putAttribute(@NotNull String key, @NotNull String value) {
        attributes.put(key, value);
    }

    @JvmStatic
    @NotNull
    public static final Map<String, Object> getAttributes() {
        // Returns the live map, not a copy, so writes through it change the shared attributes.
        return attributes;
    }

    @JvmStatic
    public static final void setAttributes(@Nullable Map<String, ?> map) {
        // Null clears the current map in place, while a non-null map replaces it wholesale; for
        // example, passing a map holding only key "a" leaves just "a" and drops every earlier key.
        if (map == null) {
            attributes.clear();
        } else {
            // Copying into a ConcurrentHashMap throws NullPointerException if the given map holds
            // a null key or value.
            ConcurrentHashMap<String, Object> attrs = new ConcurrentHashMap<String, Object>(map);
            attributes = attrs;
        }
    }

    @JvmStatic
    public static final void tagFragment(@NotNull Fragment fragment) {
        // Does nothing until the fragment has a view, since getView returns null before its view
        // is created.
        View view = fragment.getView();
        if(view != null) {
            view.setTag(Constants.ViewTags.INSTANCE.getTagKey(), fragment.getClass().getName());
        }
    }

    @JvmStatic
    @NotNull
    public static final Tracker getActivityInfo(@NotNull Activity activity) {
        String key = activity.getClass().getName();
        Window window = activity.getWindow();
        if (window != null) {
            View view = window.getDecorView();
            if (view != null) {
                view.setTag(Constants.ViewTags.INSTANCE.getTagKey(), key);
                Tracker info = getViewInfo(view, key);
                if(activity instanceof ParamsProvider) {
                    ParamsProvider ctx = (ParamsProvider)activity;
                    info.setParams(ctx.getParams());
                }
                if (info != null) {
                    return info;
                }
            }
        }
        return new BasicTracker(key);
    }

    @JvmStatic
    @NotNull
    public static final Tracker getDialogInfo(@NotNull Dialog dialog) {
        String key = dialog.getClass().getName();
        Window window = dialog.getWindow();
        if (window != null) {
            View view = window.getDecorView();
            if (view != null) {
                view.setTag(Constants.ViewTags.INSTANCE.getTagKey(), key);
                Tracker info = getViewInfo(view, key);
                if(dialog instanceof ParamsProvider) {
                    ParamsProvider ctx = (ParamsProvider)dialog;
                    info.setParams(ctx.getParams());
                }
                if (info != null) {
                    return info;
                }
            }
        }
        return new BasicTracker(key);
    }

    @JvmStatic
    @NotNull
    public static final Tracker getViewInfo(@Nullable View view, @NotNull String screenName) {
        Tracker tracker;
        try {
            // Any exception from the TrackerImp constructor or setScreenName becomes a tracker
            // that carries only the name, so construction failures never reach the caller.
            tracker = new TrackerImp(view).setScreenName(screenName);
        } catch (Exception e) {
            tracker = new BasicTracker(screenName);
        }
        return tracker;
    }

    @JvmStatic
    @NotNull
    public static final Tracker getFragmentInfo(@NotNull Fragment fragment) {
        String key = fragment.getClass().getName();
        View view = fragment.getView();
        if (view != null) {
            view.setTag(Constants.ViewTags.INSTANCE.getTagKey(), key);
            Tracker info = getViewInfo(view, key);
            if(fragment instanceof ParamsProvider) {
                ParamsProvider ctx = (ParamsProvider)fragment;
                info.setParams(ctx.getParams());
            }
            if (info != null) {
                return info;
            }
        }
        return new BasicTracker(key);
    }
}
