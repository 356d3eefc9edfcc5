/*
 * One tracking upload run as a task on the shared Tracker: the Builder collects the JSON payload
 * and cookies, enqueue() hands the task to Tracker, and run() POSTs the payload to a receiver
 * endpoint. GUID cookies returned by the server are saved back into the TrackerConfig. The config
 * comes from the builder, or lazily from Tracker if it was null.
 */
package com.ebay.global.gmarket.montelena;

import androidx.annotation.NonNull;

import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;
import com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig;
import com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingBuilders;
import com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingTask;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class MontelenaRequest implements TrackingTask {

    /**
     * Read once when the class is loaded, so changing UrlManager.devMode later does not change
     * where requests go.
     */
    private static final boolean useDevServer = UrlManager.devMode;

    private TrackerConfig trackerContext;
    private String trackingData;
    private Map<String, String> customCookies;

    MontelenaRequest(TrackerConfig context) {
        trackerContext = context;
    }

    @Override
    public String getUrl() {
        return useDevServer ? "https://receiver-dev.example/events/add" : "https://receiver.example/events/add";
    }

    @Override
    public int compareTo(@NonNull TrackingTask o) {
        // Orders tasks by priority value; every MontelenaRequest reports 5, so two of them compare
        // as equal.
        return getPriority().compareTo(o.getPriority());
    }

    @Override
    public void enqueue() {
        Tracker.getInstance().execute(this);
    }

    public void setCustomCookies(Map<String, String> customCookies) {
        this.customCookies = customCookies;
    }

    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }

    @Override
    public void run() {
        OutputStream out = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(getUrl()).openConnection();

            // HttpURLConnection
            connection.setRequestMethod("POST");
            // getContext() is used instead of the field, so a null config is replaced by Tracker's
            // before the headers are built.
            connection.setRequestProperty("User-Agent", getContext().getUserAgent());
            connection.setRequestProperty("Cookie", getContext().buildCookieString(false, customCookies));
            connection.setRequestProperty("Connection", "keep-alive");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setUseCaches(false);
            connection.setFollowRedirects(true);

            // POST
            String encoding = "application/json;charset=UTF-8";
            // If no tracking data was set, this throws, the catch below prints it, and nothing is
            // sent.
            byte[] raw = this.trackingData.getBytes();
            connection.addRequestProperty("Content-Type", encoding);
            connection.setDoInput(true);
            connection.setDoOutput(true);

            out = new BufferedOutputStream(connection.getOutputStream());
            out.write(raw);
            out.flush();
            out.close();

            // Any code up to and including 400 counts as success here: a 200 goes on to cookie
            // handling, while a 404 or 500 skips it.
            if (connection.getResponseCode() <= 400) {
                final HashSet<String> setCookies = new HashSet<>();
                final Map<String, List<String>> headerField = connection.getHeaderFields();

                if (null != headerField) {
                    for (Map.Entry<String, List<String>> entrys : headerField.entrySet()) {
                        if (entrys.getKey() == null || !entrys.getKey().equals("Set-Cookie")) {
                            continue;
                        }
                        for (String val : entrys.getValue()) {
                            // Only Set-Cookie values starting with cguid, pguid or sguid are kept;
                            // the HashSet drops exact duplicates.
                            if (val.startsWith("cguid") || val.startsWith("pguid") || val.startsWith("sguid")) {
                                setCookies.add(val);
                            }
                        }
                    }
                }

                // Saving happens only when at least one matching cookie arrived, so a response
                // without them makes no save call.
                if (setCookies.size() != 0) {
                    trackerContext.saveGuidCookies(setCookies);
                }
            }
        } catch (Exception e) {
            // Any failure, including connection errors, is printed and swallowed; this task does
            // not retry.
            e.printStackTrace();
        } finally {
            // On success the stream is already closed; this close covers a write that failed part
            // way.
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // These logs run whether or not the send succeeded.
        Tracker.log("[SEND] " + Thread.currentThread().getName() + ", url=" + getUrl());
        Tracker.log(this.trackingData);

    }

    @Override
    public TrackerConfig getContext() {
        if (null == trackerContext) {
            trackerContext = Tracker.getInstance().getConfig();
        }
        return trackerContext;
    }

    @Override
    public Integer getPriority() {
        return 5;
    }


    /**
     * Starts from Tracker's current config; build() copies the inherited context and cookies
     * fields into the request along with the tracking data.
     */
    public static class Builder extends TrackingBuilders.BaseBuilder {
        private String trackingData;

        public Builder() {
            super(Tracker.getInstance().getConfig());
        }

        @Override
        public TrackingTask build() {
            MontelenaRequest task = new MontelenaRequest(context);
            task.setTrackingData(trackingData);
            task.setCustomCookies(cookies);
            return task;
        }

        public Builder setTrackingData(String trackingData) {
            this.trackingData = trackingData;
            return this;
        }
    }

}
