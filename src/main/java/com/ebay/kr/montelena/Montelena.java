/*
 * Entry point that hooks the tracking library into an app and forwards events to a listener
 * supplied by the host. install sets logging and registers activity lifecycle callbacks. The with*
 * methods store the listener, payload and scheme in static state and return the same instance for
 * chaining. Each send and report method reads the listener once and drops the call silently when
 * none is set, so withCallback must come first for anything to arrive.
 */
package com.ebay.kr.montelena;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.Application;

import kotlin.jvm.JvmOverloads;

import app.tracking.TrackingEvent;

import com.ebay.kr.montelena.util.MontelenaLogger;

public final class Montelena {
    @NotNull
    public static final String pageViewScript = "javascript:window['Montelena'].montelenaPageViewForApp()";

    private Montelena() {}

    /**
     * Static, so one listener serves the whole process; it stays null until withCallback supplies
     * one, and passing null turns forwarding off again.
     */
    @Nullable
    private static MontelenaListener callback = null;

    @JvmOverloads
    @NotNull
    public final Montelena install(@NotNull Application application) {
        // Passes false, so calling install alone leaves MontelenaLogger disabled.
        return installWithLogging(application, false);
    }

    @JvmOverloads
    @NotNull
    public final Montelena installWithLogging(@NotNull Application application, boolean enable) {
        MontelenaLogger.INSTANCE.setEnabled(enable);
        // Each call registers a new callbacks object, so installing twice registers two.
        application.registerActivityLifecycleCallbacks(new MontelenaLifecycleCallbacks());
        return this;
    }

    public final void reportError(@NotNull MontelenaException exception) {
        MontelenaListener listener = callback;
        if (listener != null) listener.onError(exception);
    }

    public final void sendEventWithData(@NotNull TrackingEvent event, @Nullable String data) {
        MontelenaListener listener = callback;
        if (listener != null) listener.onEventWithData(event, data);
    }

    public final void sendMessage(@NotNull String message) {
        MontelenaListener listener = callback;
        if (listener != null) listener.onMessage(message);
    }

    public final void sendEvent(@NotNull TrackingEvent event) {
        MontelenaListener listener = callback;
        if (listener != null) listener.onEvent(event);
    }

    @NotNull
    public final Montelena withPayload(@NotNull String payload) {
        MontelenaConfig.INSTANCE.setPayload(payload);
        return this;
    }

    @NotNull
    public final Montelena withCallback(@Nullable MontelenaListener callback) {
        this.callback = callback;
        return this;
    }

    @NotNull
    public final Montelena withScheme(@NotNull String scheme) {
        MontelenaConfig.INSTANCE.setScheme(scheme);
        return this;
    }

    @NotNull
    public static final Montelena INSTANCE = new Montelena();
}
