/*
 * Callback contract that produces an arbitrary object on demand and may return null.
 */
package com.ebay.kr.montelena;

import org.jetbrains.annotations.Nullable;

public interface ObjectBuilder {
    @Nullable
    Object build();
}
