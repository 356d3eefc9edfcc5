/*
 * Requester that hands the response text to the listener unchanged and sends no extra headers,
 * returning a new empty map on each call.
 */
package com.ebay.global.gmarket.oldmage.base.api;

import java.util.HashMap;
import java.util.Map;

/**
 * string resonse request instance
 */
public class RawApiRequester extends ApiRequester {
    public static final String EMPTY = "";

    @Override
    protected Object parseBody(String resonseString) {
        return resonseString;
    }

    @Override
    protected Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
