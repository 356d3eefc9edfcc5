/*
 * Sends an arbitrary GET or POST to a caller-given absolute URL through Tracker's executor, with
 * the config's user agent and stored cookies. POST sends the body as JSON over a kept-alive
 * connection, while GET closes the connection. As in the other tasks, a response with status 400
 * or lower has its cguid, pguid and sguid Set-Cookie values saved to the config, and every
 * exception is swallowed.
 */
package com.ebay.global.gmarket.oldmage.tracker.v2.impl;

import androidx.annotation.NonNull;

import com.ebay.global.gmarket.oldmage.tracker.Tracker;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class TrackingRequest implements TrackingTask {
    public interface RequestMethod {
        /**
         * run treats any method value other than POST as GET.
         */
        int GET = 0;
        int POST = 1;
    }

    private com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context;
    private int method;
    private String url;
    private String body;

    protected TrackingRequest(int method, com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context, String url, String body) {
        this.method = method;
        this.url = url;
        this.context = context;
        this.body = body;
    }

    @Override
    public String getUrl() {
        // Returned unchanged, because new URL in run needs a full absolute URL from the caller.
        return url;
    }

    @Override
    public int compareTo(@NonNull TrackingTask o) {
        // Priority 5 places this between message requests (1) and cookie requests (10).
        return getPriority().compareTo(o.getPriority());
    }

    @Override
    public void enqueue() {
        Tracker.getInstance().execute(this);
    }

    @Override
    public void run() {
        HttpURLConnection connection;

        try {
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();

            // doOutput and the request headers must be set before getOutputStream below opens the
            // connection.
            if (method == RequestMethod.POST) {
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Connection", "keep-alive");
                connection.addRequestProperty("Content-Type", "application/json;charset=UTF-8");
                connection.setDoInput(true);
                connection.setDoOutput(true);
            } else {
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Connection", "close");
            }

            connection.setRequestProperty("User-Agent", getContext().getUserAgent());
            connection.setRequestProperty("Cookie", getContext().getCookieString(false));
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setUseCaches(false);

            HttpURLConnection.setFollowRedirects(true);

            // A POST with a null body writes nothing and goes straight to reading the response.
            if (method == RequestMethod.POST && body != null) {
                try (OutputStream os = new BufferedOutputStream(connection.getOutputStream())) {
                    os.write(body.getBytes());
                    os.flush();
                }
            }

            // A status of 400 or lower counts as success, so 204 saves cookies but 404 does not.
            if (connection.getResponseCode() <= 400) {
                // Keep only the guid cookies set by the server
                HashSet<String> cookies = new HashSet<>();
                Map<String, List<String>> field = connection.getHeaderFields();
                if (field != null) {
                    for (Map.Entry<String, List<String>> entry : field.entrySet()) {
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
            }
        } catch (Exception e) { }

        // Runs even after a swallowed exception, so every attempt is logged with its URL.
        Tracker.log("[SEND] " + Thread.currentThread().getName() + ", url=" + getUrl());
    }

    @Override
    public com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig getContext() {
        // A null config from the no-argument builder is replaced by the shared Tracker config on
        // first use.
        if (context == null) {
            context = Tracker.getInstance().getConfig();
        }

        return context;
    }

    @Override
    public Integer getPriority() {
        return 5;
    }
}
