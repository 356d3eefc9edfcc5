package com.ebay.kr.montelena;

import org.jetbrains.annotations.NotNull;

/**
 * Builds text on demand; never returns null.
 */
public interface TextBuilder {
    @NotNull
    String build();
}
