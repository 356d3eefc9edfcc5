/*
 * Volley request that decodes the response bytes into a string and passes it to one listener,
 * which cancel detaches. Volley calls parseNetworkResponse on a worker thread and calls
 * deliverResponse later on its delivery thread. The lock guards the listener field between cancel
 * and delivery. The request also keeps the last raw response and the construction and delivery
 * times.
 */
package com.ebay.global.gmarket.oldmage.base.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * the string response request
 */
public class StringVolleyRequest extends Request<String> {
    private long startedAt;
    private long deliveredAt;

    // store the response
    private NetworkResponse lastResponse;

    private Response.Listener<String> listener;

    private final Object lock = new Object();

    public StringVolleyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        this.listener = listener;

        startedAt = System.currentTimeMillis();
    }

    public StringVolleyRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Method 0 is Volley's Request.Method.GET.
        this(0, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        lastResponse = response;

        String parsed;

        try {
            // HttpHeaderParser.parseCharset reads the charset from Content-Type and falls back to
            // ISO-8859-1 when none is given. An unknown charset name lands in the catch, which
            // decodes with the platform default.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed =new String(response.data);
        }

        // The cache entry built from the response headers lets the queue's cache serve or
        // revalidate this response later.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void cancel() {
        super.cancel();

        synchronized (lock) {
            listener = null;
        }
    }
    @Override
    protected void deliverResponse(String response) {
        Response.Listener<String> listener;

        // The listener is copied under the lock and called outside it. A cancel that runs first
        // suppresses the call; a cancel that runs after the copy does not.
        synchronized (lock) {
            listener = this.listener;
        }

        if (listener != null) {
            deliveredAt = System.currentTimeMillis();

            listener.onResponse(response);
        }
    }
}
