/*
 * Sends one tracking hit to the UTS endpoint through Tracker's executor. A TrackingMessage holds
 * the hit's fields, and getUrl asks it to rebuild the URL from the config on each call. Page views
 * and events get a fixed path plus encoded query parameters, while custom hits just append their
 * path to the UTS base. The run method sends with the stored cookie string and, like the other
 * tasks, passes any cguid, pguid or sguid Set-Cookie values from a response with status 400 or
 * lower to the config. Failures are printed and not reported further.
 */
package com.ebay.global.gmarket.oldmage.tracker.v2.impl;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ebay.global.gmarket.oldmage.tracker.Tracker;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class TrackingMessageRequest implements TrackingTask {
    public final static String PV_TYPE = "UTS_PV";
    public final static String EVENT_TYPE = "UTS_EVENT";
    public final static String CUSTOM_TYPE = "UTS_CUSTOM";

    public final static String CLICK_ACTION = "click";
    public final static String VIEW_ACTION = "view";
    public final static String DATA_ACTION = "data";
    public final static String UTILITY_ACTION = "utility";
    public final static String LINK_ACTION = "link";
    public final static String ITEM_ACTION = "item";

    public static class TrackingMessage {
        public final static String POST_METHOD = "POST";
        public final static String GET_METHOD = "GET";

        public final static String API_VERSION = "1";
        /**
         * Already percent-encoded, so it is appended without Uri.encode.
         */
        public final static String APP_TAG = "ma%3BSL1.0";

        /**
         * The fields are public and are set directly by the builders in TrackingBuilders.
         */
        public String method = GET_METHOD;
        public String type;
        public String url;
        public String referer;

        public String action;
        public String areaCode;
        public String areaType;
        public String areaValue;

        private String buildCustomUrl(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context) {
            // Uses no encoding and no fixed path: base "U" and url "/c?a=1" give "U/c?a=1".
            StringBuilder builder = new StringBuilder(context.getUtsUrl()).append(url);
            return builder.toString();
        }

        private String buildEventUrl(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context) {
            try {

                // The app info prefix is joined to the path before encoding, so the whole string
                // becomes a single url parameter.
                String url = context.getAppInfo() + this.url;
                StringBuilder builder = new StringBuilder(context.getUtsUrl());
                builder.append("/ub/add/");
                builder.append(API_VERSION);
                builder.append("/event/page/");
                builder.append(APP_TAG);
                builder.append("?url=");
                // Uri.encode escapes reserved characters such as "/" and "&" (for example "A/p"
                // becomes "A%2Fp"), which keeps the value inside one parameter.
                builder.append(Uri.encode(url));
                builder.append("&act=");
                builder.append(Uri.encode(action));
                // act and acode are always present; atype and avalue are added only when
                // non-empty.
                builder.append("&acode=");
                builder.append(Uri.encode(areaCode));

                if (!TextUtils.isEmpty(areaType)) {
                    builder.append("&atype=");
                    builder.append(Uri.encode(areaType));
                }

                if (!TextUtils.isEmpty(areaValue)) {
                    builder.append("&avalue=");
                    builder.append(Uri.encode(areaValue));
                }

                return builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // An empty URL makes new URL throw in run, where the exception is caught, so the
                // hit is dropped.
                return "";
            }
        }

        private String buildPageViewUrl(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context) {
            try {
                String url = context.getAppInfo() + this.url;
                StringBuilder builder = new StringBuilder(context.getUtsUrl());
                builder.append("/ub/add/");
                builder.append(API_VERSION);
                builder.append("/view/page/");
                builder.append(APP_TAG);
                builder.append("?url=");
                builder.append(Uri.encode(url));
                builder.append("&sw=");
                // Screen width and height come from the config's screen size; lang is appended
                // without encoding.
                builder.append(context.getScreenSize().x);
                builder.append("&sh=");
                builder.append(context.getScreenSize().y);
                builder.append("&lang=");
                builder.append(context.getLocale());

                // ref is added only when a referer was set, which only PageViewBuilder copies in.
                if (!TextUtils.isEmpty(referer)) {
                    builder.append("&ref=");
                    builder.append(Uri.encode(referer));
                }

                return builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public String getMethod() {
            return method;
        }

        public String getBody() {
            return null;
        }

        /**
         * Chooses the URL form by type, ignoring case, so "uts_pv" builds a page view. A null or
         * unknown type returns null, which makes new URL throw in run, so nothing is sent.
         */
        public String buildUrl(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context) {
            if (PV_TYPE.equalsIgnoreCase(type) == true) {
                return buildPageViewUrl(context);

            } else if (EVENT_TYPE.equalsIgnoreCase(type) == true) {
                return buildEventUrl(context);

            } else if (CUSTOM_TYPE.equalsIgnoreCase(type) == true) {
                return buildCustomUrl(context);
            }

            return null;
        }

        public boolean isGet() {
            return GET_METHOD.equalsIgnoreCase(method);
        }

        public boolean isPost() {
            return POST_METHOD.equalsIgnoreCase(method);
        }
    }

    private TrackingMessage message;
    private com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context;

    /**
     * A null config is resolved later through getContext.
     */
    protected TrackingMessageRequest(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context, TrackingMessage message) {
        this.message = message;
        this.context = context;
    }

    @Override
    public String getUrl() {
        // Rebuilt on every call, including the log line after sending.
        return message.buildUrl(getContext());
    }

    @Override
    public int compareTo(@NonNull TrackingTask o) {
        // Priority 1 is the lowest value of the three task kinds, so this task compares before
        // TrackingRequest (5) and ApiCookieRequest (10).
        return getPriority().compareTo(o.getPriority());
    }

    @Override
    public void enqueue() {
        // Runs on Tracker's executor rather than on a new thread.
        Tracker.getInstance().execute(this);
    }

    @Override
    public void run() {
        HttpURLConnection connection;

        try {
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            connection.setRequestMethod(message.getMethod());
            connection.setRequestProperty("User-Agent", getContext().getUserAgent());
            // Unlike ApiCookieRequest, this takes the stored cookie string with the flag false and
            // no custom cookie map.
            connection.setRequestProperty("Cookie", getContext().getCookieString(false));
            connection.setRequestProperty("Connection", "close");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setUseCaches(false);
            HttpURLConnection.setFollowRedirects(true);

            // doOutput and the headers must be set before getOutputStream, which opens the
            // connection; getResponseCode afterwards waits for the reply.
            if (message.isPost() == true) {
                String body = message.getBody();

                connection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Length", "" + body.length());
                try (OutputStream os = new BufferedOutputStream(connection.getOutputStream())) {
                    os.write(body.getBytes());
                    os.flush();
                }
            }

            // Same rule as the other tasks: any status of 400 or lower counts as success.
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
                    // The context field is read directly here; getContext was already called above
                    // for the user agent, so the field is filled by now.
                    context.saveGuidCookies(cookies);
                }
            }

        } catch (Exception e) {
            // Errors are only printed, since this task has no callback.
            e.printStackTrace();
        }

        Tracker.log("[SEND] " + Thread.currentThread().getName() + ", url=" + getUrl());
    }

    @Override
    public com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig getContext() {
        if (context == null) {
            context = Tracker.getInstance().getConfig();
        }

        return context;
    }

    @Override
    public Integer getPriority() {
        return 1;
    }
}
