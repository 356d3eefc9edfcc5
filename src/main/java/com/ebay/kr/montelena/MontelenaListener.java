/*
 * Receiver for everything Montelena forwards: errors, events with or without data, and messages
 * such as the data query parameter that UriHandler extracts.
 */
package com.ebay.kr.montelena;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.TrackingEvent;

public interface MontelenaListener {
    void onError(@NotNull MontelenaException exception);
    void onEventWithData(@NotNull TrackingEvent event, @Nullable String data);
    void onMessage(@NotNull String message);
    void onEvent(@NotNull TrackingEvent event);

    public static final class MontelenaListenerDefaults {
        public static void onEvent(@NotNull MontelenaListener montelenaListener, @NotNull TrackingEvent event, @Nullable String data) {
        }
    }
}
