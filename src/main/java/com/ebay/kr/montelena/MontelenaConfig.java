/*
 * Process-wide settings kept in static fields and reached through INSTANCE. UriHandler joins the
 * scheme and host into the prefix it matches, and Montelena.withPayload stores the payload here.
 * Each setter replaces its value at once.
 */
package com.ebay.kr.montelena;

import org.jetbrains.annotations.NotNull;

public final class MontelenaConfig {
    private MontelenaConfig() {}

    @NotNull
    private static String scheme = "montelena";
    @NotNull
    private static String host = "commit";
    @NotNull
    private static String payload = "";

    @NotNull
    public final String getPayload() { return payload; }

    @NotNull
    public final String getHost() { return host; }

    @NotNull
    public final String getScheme() { return scheme; }

    public final void setPayload(@NotNull String payload) {
        this.payload = payload;
    }

    public final void setHost(@NotNull String host) {
        this.host = host;
    }

    public final void setScheme(@NotNull String scheme) {
        this.scheme = scheme;
    }
    @NotNull
    public static final MontelenaConfig INSTANCE = new MontelenaConfig();
}
