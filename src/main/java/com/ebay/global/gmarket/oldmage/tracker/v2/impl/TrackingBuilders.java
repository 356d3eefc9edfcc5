/*
 * Fluent builders collect tracking parameters and turn them into one of three TrackingTask kinds.
 * BaseBuilder holds the shared fields and setters, and each subclass's build picks only the fields
 * it needs. The cookie builder passes path, init flag, listener and cookies to ApiCookieRequest,
 * and the request builder passes its own method, url and body to TrackingRequest. The event,
 * page-view and custom builders fill a GET TrackingMessage whose type their constructors preset.
 * Fields a given build does not read are dropped, and a builder made without a config leaves the
 * task to look up the shared Tracker config later.
 */
package com.ebay.global.gmarket.oldmage.tracker.v2.impl;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrackingBuilders {
    /**
     * These constants repeat the values in TrackingMessageRequest, whose buildUrl matches the type
     * strings case-insensitively.
     */
    public final static String POST_METHOD = "POST";
    public final static String GET_METHOD = "GET";

    public final static String PV_TYPE = "UTS_PV";
    public final static String EVENT_TYPE = "UTS_EVENT";
    public final static String CUSTOM_TYPE = "UTS_CUSTOM";

    public final static String CLICK_ACTION = "click";
    public final static String VIEW_ACTION = "view";
    public final static String DATA_ACTION = "data";
    public final static String UTILITY_ACTION = "utility";
    public final static String LINK_ACTION = "link";
    public final static String ITEM_ACTION = "item";

    public static class CookieRequestBuilder extends BaseBuilder {
        public CookieRequestBuilder() {
            this(null);
        }

        public CookieRequestBuilder(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context) {
            super(context);
        }

        @Override
        public com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingTask build() {
            // The path becomes the suffix appended to the PDS base URL; if putCookie was never
            // called, a null cookies map is passed on unchanged.
            ApiCookieRequest request = new ApiCookieRequest(context, path);
            request.setInitMode(initMode);
            request.setListener(listener);
            request.setCustomCookies(cookies);

            return request;
        }
    }

    public static class TrackingRequestBuilder extends BaseBuilder {
        /**
         * RequestMethod codes are ints (GET 0, POST 1); TrackingRequest only tests for POST, so
         * any other value sends a GET.
         */
        private int method = com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingRequest.RequestMethod.GET;
        private String url;
        private String body;

        public TrackingRequestBuilder() {
            this(null);
        }

        public TrackingRequestBuilder(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context) {
            super(context);
        }

        /**
         * These setters return the concrete type so they chain with each other, but the base
         * setters return BaseBuilder, so call these first in a chain.
         */
        public TrackingRequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public TrackingRequestBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public TrackingRequestBuilder setMethod(int method) {
            this.method = method;
            return this;
        }

        @Override
        public com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingTask build() {
            // The url is used as given, with no base prefix, and the path, listener and cookies
            // set on the base are not passed on.
            return new com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingRequest(method, context, url, body);
        }
    }

    public static class EventBuilder extends BaseBuilder {
        public EventBuilder() {
            this(null);
        }

        public EventBuilder(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context) {
            super(context);
            // The type is preset after the base constructor runs; a later setType call replaces it
            // and changes which URL form buildUrl produces.
            setType(EVENT_TYPE);
        }

        @Override
        public com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingTask build() {
            TrackingMessageRequest.TrackingMessage message = new TrackingMessageRequest.TrackingMessage();
            // Message builders always send GET, whatever the base method field holds.
            message.method = GET_METHOD;
            message.type = type;
            message.url = path;
            message.action = action;
            message.areaCode = areaCode;
            message.areaType = areaType;
            message.areaValue = areaValue;

            return new TrackingMessageRequest(context, message);
        }
    }

    public static class PageViewBuilder extends BaseBuilder {
        public PageViewBuilder() {
            this(null);
        }

        public PageViewBuilder(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context) {
            super(context);
            setType(PV_TYPE);
        }

        @Override
        public com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingTask build() {
            TrackingMessageRequest.TrackingMessage message = new TrackingMessageRequest.TrackingMessage();
            message.method = GET_METHOD;
            message.type = type;
            message.url = path;
            // Page views carry only the path and referer; the action and area fields are left out.
            message.referer = referer;

            return new TrackingMessageRequest(context, message);
        }
    }

    public static class CustomBuilder extends BaseBuilder {
        public CustomBuilder() {
            this(null);
        }

        public CustomBuilder(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context) {
            super(context);
            setType(CUSTOM_TYPE);
        }

        @Override
        public com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingTask build() {
            TrackingMessageRequest.TrackingMessage message = new TrackingMessageRequest.TrackingMessage();
            message.method = GET_METHOD;
            message.type = type;
            // Custom messages use only the path, which is appended to the UTS base URL.
            message.url = path;

            return new com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingMessageRequest(context, message);
        }
    }

    public static abstract class BaseBuilder {
        protected com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context;
        protected String path;
        protected String method = GET_METHOD;
        protected String type;
        protected String referer;

        protected String action;
        protected String areaCode;
        protected String areaType;
        protected String areaValue;

        protected com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingCallback listener;
        /**
         * Read only by CookieRequestBuilder, which forwards it to the request's cookie-string
         * builder.
         */
        protected boolean initMode = false;
        /**
         * Stays null until the first putCookie, so a cookie task built without cookies receives
         * null.
         */
        protected Map<String, String> cookies = null;

        public BaseBuilder() {
            this(null);
        }

        public BaseBuilder(com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig context) {
            this.context = context;
        }

        public BaseBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public BaseBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public BaseBuilder setReferer(String referer) {
            this.referer = referer;
            return this;
        }

        public BaseBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public BaseBuilder setAreaCode(String areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        /**
         * Fills the area fields from a JSON object. AreaCode and AreaType are taken only when not
         * already set, while Parameter, or else AreaValue, always overwrites areaValue. For
         * {"AreaCode":"7","Parameter":"p"} after setAreaCode("3"), areaCode stays "3", areaType
         * becomes "" and areaValue becomes "p". Unparseable JSON is swallowed and leaves the
         * builder as it was, so setAreaCode called before fromJson wins, but called after it
         * overwrites.
         */
        public BaseBuilder fromJson(String json) {
            try {
                JSONObject body = new JSONObject(json);

                if (TextUtils.isEmpty(areaCode)) {
                    this.areaCode = body.optString("AreaCode", "");
                }

                if (TextUtils.isEmpty(areaType)) {
                    this.areaType = body.optString("AreaType", "");
                }

                if (body.has("Parameter")) {
                    this.areaValue = body.optString("Parameter", "");

                } else if (body.has("AreaValue")) {
                    this.areaValue = body.optString("AreaValue", "");
                }

            } catch (Exception e) {
            }

            return this;
        }

        public BaseBuilder setAreaType(String areaType) {
            this.areaType = areaType;
            return this;
        }

        public BaseBuilder setAreaValue(String areaValue) {
            this.areaValue = areaValue;
            return this;
        }

        /**
         * Stores the map as JSON text, so {k=v} becomes {"k":"v"}, which EventBuilder sends as
         * avalue.
         */
        public BaseBuilder setAreaValueMap(Map<String, String> areaValue) {
            JSONObject body = new JSONObject(areaValue);
            this.areaValue = body.toString();
            return this;
        }

        public BaseBuilder putCookie(String key, String value) {
            // Created lazily; putting the same key twice keeps the last value.
            if (cookies == null) {
                cookies = new HashMap<>();
            }
            cookies.put(key, value);
            return this;
        }

        public BaseBuilder setInitMode(boolean initMode) {
            this.initMode = initMode;
            return this;
        }

        public BaseBuilder setListener(com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingCallback listener) {
            this.listener = listener;
            return this;
        }

        public abstract com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingTask build();
    }
}
