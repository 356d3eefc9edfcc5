/*
 * Sends one GET request to a path under the config's PDS base URL, on a freshly started thread.
 * The request carries the user agent and a cookie header built from the init flag and any custom
 * cookies. When the status is 400 or lower, it keeps the cguid, pguid and sguid Set-Cookie values,
 * hands them to the config to store, and tells the optional callback it completed; otherwise, or
 * on any exception, it reports an error.
 */
package com.ebay.global.gmarket.oldmage.tracker.v2.impl;

import androidx.annotation.NonNull;

import com.ebay.global.gmarket.oldmage.tracker.Tracker;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ApiCookieRequest implements TrackingTask {
    private String apiUrl;
    private com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context;

    private Map<String, String> customCookies = null;
    private boolean initMode = false;
    private TrackingCallback listener = null;

    protected ApiCookieRequest(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context, String url) {
        this.apiUrl = url;
        this.context = context;
    }

    @Override
    public String getUrl() {
        // The stored path is appended to the PDS base, so path "/x" on base "B" gives "B/x"; the
        // config may be looked up lazily by getContext.
        return getContext().getPdsUrl() + apiUrl;
    }

    @Override
    public int compareTo(@NonNull TrackingTask o) {
        // Orders by getPriority ascending, so this task's 10 sorts after a TrackingMessageRequest
        // (1) and a TrackingRequest (5).
        return getPriority().compareTo(o.getPriority());
    }

    @Override
    public void enqueue() {
        // Unlike the other tasks, which go through Tracker.execute, this one runs at once on its
        // own new thread.
        Thread t = new Thread(this);
        t.start();
    }

    public void setCustomCookies(Map<String, String> cookies) {
        customCookies = cookies;
    }

    public void setInitMode(boolean isInit) {
        initMode = isInit;
    }

    public void setListener(TrackingCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection;

        try {
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", getContext().getUserAgent());
            connection.setRequestProperty("Cookie", getContext().buildCookieString(initMode, customCookies));
            connection.setRequestProperty("Connection", "close");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setUseCaches(false);

            // This static setter changes the default for every HttpURLConnection in the process,
            // not only this one.
            HttpURLConnection.setFollowRedirects(true);

            // Any status up to and including 400 takes the success branch, so 302 and 400 call
            // onComplete while 401 or 500 call onError.
            if (connection.getResponseCode() <= 400) {
                // Keep only the guid cookies set by the server
                HashSet<String> cookies = new HashSet<>();
                Map<String, List<String>> field = connection.getHeaderFields();

                if (field != null) {
                    for (Map.Entry<String, List<String>> entry : field.entrySet()) {
                        // The header name is matched case-sensitively, and the HashSet drops
                        // identical cookie strings; for example "cguid=1; Path=/" is kept and
                        // "foo=2" is skipped.
                        if (entry.getKey() != null && entry.getKey().equals("Set-Cookie")) {
                            for (String cookieStr : entry.getValue()) {
                                if (cookieStr.startsWith("cguid") || cookieStr.startsWith("pguid") || cookieStr.startsWith("sguid")) {
                                    cookies.add(cookieStr);
                                }
                            }
                        }
                    }
                }

                if (cookies.size() != 0) {
                    getContext().saveGuidCookies(cookies);
                }

                if (listener != null) {
                    listener.onComplete();
                }

            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
        } catch (Exception e) {
            // An exception thrown by onComplete itself also lands here, so the listener can see
            // onComplete followed by onError.
            if (listener != null) {
                listener.onError();
            }
        }

        Tracker.log("[SEND] " + Thread.currentThread().getName() + ", url=" + getUrl());
    }

    @Override
    public com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig getContext() {
        // Builders created without a config pass null, so the shared Tracker config is used
        // instead and cached on first access.
        if (context == null) {
            context = Tracker.getInstance().getConfig();
        }

        return context;
    }

    @Override
    public Integer getPriority() {
        return 10;
    }
}
