package com.ebay.kr.montelena;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A failure inside the library, reported to the listener through Montelena.reportError.
 */
public final class MontelenaException extends Exception {
    /**
     * The cause may be null when no underlying exception exists.
     */
    public MontelenaException(@NotNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
