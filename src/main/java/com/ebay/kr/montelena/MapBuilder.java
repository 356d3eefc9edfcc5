/*
 * Callback contract that produces a HashMap of named values on demand, or null.
 */
package com.ebay.kr.montelena;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public interface MapBuilder {
    @Nullable
    HashMap<String, Object> build();
}
