/*
 * Lets an activity, dialog or fragment supply a parameter map, which ScreenTracker attaches to
 * that screen's tracker.
 */
package com.ebay.kr.montelena;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public interface ParamsProvider {
    @Nullable
    public HashMap<String, Object> getParams();
}
