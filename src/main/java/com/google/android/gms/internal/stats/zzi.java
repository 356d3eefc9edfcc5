/*
 * An unchecked exception that carries an optional message and adds no fields or behaviour.
 */
package com.google.android.gms.internal.stats;

import org.jetbrains.annotations.Nullable;

public final class zzi extends RuntimeException {
    public zzi() { }

    public zzi(@Nullable String str) {
        super(str);
    }
}
