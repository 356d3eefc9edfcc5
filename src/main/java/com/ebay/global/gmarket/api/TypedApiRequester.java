/*
 * Wraps ApiRequester for JSON answers. setTypeAndListener records the target type and listener and
 * returns the requester, so request can be chained onto it. parseBody turns each body into that
 * type with Gson, and getHeaders adds the session cookies to every request.
 */
package com.ebay.global.gmarket.api;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.oldmage.base.api.ApiRequester;
import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * An ApiRequester whose response body is JSON that Gson turns into the given type. Requests carry
 * the session's cookies.
 */
public class TypedApiRequester extends ApiRequester {

    public TypedApiRequester setTypeAndListener(Type type, ResponseListener listener) {
        setListener(type, listener);
        return this;
    }

    public void request(String url) {
        get(url);
    }

    public void requestWithRetry(String url, int timeoutMs, int retryCount) {
        getWithRetry(url, timeoutMs, retryCount);
    }

    @Override
    protected Object parseBody(String bodyValue) {
        // Gson returns null for a null or empty body, so the listener can receive a null result.
        return new Gson().fromJson(bodyValue, responseType);
    }

    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String cookies = GlobalGmarketApplication.getInstance().getSession().getCookieString();
        // With no cookie string the header is left out rather than sent empty.
        if (cookies != null) {
            headers.put("Cookie", cookies);
        }
        return headers;
    }
}
