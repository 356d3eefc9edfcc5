/*
 * Callback contract that produces a label string on demand and may return null.
 */
package com.ebay.kr.montelena;

import org.jetbrains.annotations.Nullable;

public interface LabelBuilder {
    @Nullable
    String build();
}
