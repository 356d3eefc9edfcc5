package com.ebay.kr.montelena;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.ebay.kr.montelena.util.MontelenaLogger;

/**
 * Tags each resumed activity's decor view with its class name, so events sent from views inside it
 * carry that screen as their page name.
 */
public final class MontelenaLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        // peekDecorView does not create the decor view, so an activity without a window is left
        // alone.
        View view = activity.getWindow() != null ? activity.getWindow().peekDecorView() : null;
        if (view != null) {
            // A keyed tag, so it does not clash with other tags on the decor view. It is set on
            // every resume, so the name follows the resumed activity.
            view.setTag(Constants.ViewTags.INSTANCE.getTagKey(), activity.getClass().getName());
        }
        // Logged even when no decor view was there to tag.
        MontelenaLogger.INSTANCE.debug("onActivityResumed " + activity.getClass().getName());
    }

    /**
     * The other callbacks have nothing to do, since tagging needs only the resume.
     */
    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
    }
}
