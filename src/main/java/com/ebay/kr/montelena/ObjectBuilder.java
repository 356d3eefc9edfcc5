package com.ebay.kr.montelena;

import annotations.Nullable;

/**
 * Builds a value on demand; may return null.
 */
public interface ObjectBuilder {
    @Nullable
    Object build();
}
