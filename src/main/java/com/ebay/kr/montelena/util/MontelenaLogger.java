/*
 * Wraps the Android logger so that every message is written under one tag, and only while the
 * static enabled flag is set. Montelena.installWithLogging sets that flag. The flag is shared
 * across the process, so turning it on through INSTANCE affects every caller.
 */
package com.ebay.kr.montelena.util;

import org.jetbrains.annotations.NotNull;

import android.util.Log;

public final class MontelenaLogger {
    private MontelenaLogger() {
    }

    @NotNull
    private static final String TAG = "Montelena";
    private static boolean enabled = false;

    public final void debug(@NotNull String str) {
        if (enabled) {
            Log.d(TAG, str);
        }
    }

    public final void error(@NotNull String str) {
        if (enabled) {
            Log.e(TAG, str);
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void info(@NotNull String str) {
        if (enabled) {
            Log.i(TAG, str);
        }
    }

    public final void logThrowable(@NotNull Throwable th) {
        if (enabled) {
            // Prints to standard error rather than through Log, so the output does not appear
            // under the Montelena tag.
            th.printStackTrace();
        }
    }

    public final void setEnabled(boolean enabled) {
        MontelenaLogger.enabled = enabled;
    }

    public final void verbose(@NotNull String str) {
        if (enabled) {
            Log.v(TAG, str);
        }
    }

    @NotNull
    public static final MontelenaLogger INSTANCE = new MontelenaLogger();
}
