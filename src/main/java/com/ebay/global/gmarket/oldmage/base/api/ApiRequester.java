/*
 * Sends HTTP requests through the application's shared Volley queue, hands the string response to
 * a subclass for parsing, and passes the result to one registered listener. A caller registers a
 * listener with setListener or setMapListener, then calls one of the get or post methods. Each
 * method builds a StringVolleyRequest whose callbacks feed deliverResult or deliverError and whose
 * headers come from the subclass's getHeaders. The listener and response type are plain fields
 * shared by every request sent from the same instance, so registering a new listener redirects the
 * results of requests still in flight. Subclasses decide the parsing and the headers.
 */
package com.ebay.global.gmarket.oldmage.base.api;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ebay.global.gmarket.oldmage.base.BaseApplication;
import com.ebay.global.gmarket.oldmage.util.AnnotationFinder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Api Requester base class
 */
public abstract class ApiRequester {
    /**
     * Read when a result or error is delivered, not when the request is sent; while it is null,
     * results and errors are dropped.
     */
    protected ResponseListener listener = null;
    protected Type responseType;
    /**
     * Taken once from the application in the constructor; when it is null, every send method
     * returns without sending anything.
     */
    protected RequestQueue requestQueue = null;

    public ApiRequester() {
        requestQueue = BaseApplication.getInstance().getRequestQueue();
    }

    /**
     * Returns null on every path; the result of the lookup is not kept.
     */
    protected Object reserveType() {
        try {
            // fails quietly when the type is not a Class
            AnnotationFinder.find((Class<?>) responseType);
        }
        catch (Exception ex) {

        }

        return null;
    }

    protected void deliverResult(Object result) {
        // A null parse result reaches no callback at all, neither onComplete nor onError, so
        // parseBody returning null ends the request without any notice to the listener.
        if (result != null && listener != null) {
            listener.onComplete(result);
        }
    }

    protected void deliverError(int code, String message, Object item) {
        if (listener != null) {
            // An ErrorListener receives the code, message and item through onServerError; any
            // other listener gets only the code and message through onError, and the item is
            // dropped.
            if (listener instanceof ErrorListener) {
                ((ErrorListener) listener).onServerError(code, message, item);
            }
            else {
                listener.onError(code, message);
            }
        }
    }

    /**
     * 결과를 파싱한다.
     */
    protected abstract Object parseBody(String bodyValue);

    /**
     * 전송시 추가할 헤더가 있다면 추가한다.
     */
    protected abstract Map<String, String> getHeaders();

    /**
     * The retry policy uses a backoff multiplier of 1, so each retry
     * keeps the same timeout rather than growing it.
     */
    protected StringVolleyRequest createGetRequest(String url, int timeoutMs, int retryCount) {
        // Both callbacks route back into this instance, so parsing runs in parseBody at delivery
        // time. Every transport failure, whatever its cause, is reported as NETWORK_ERROR with an
        // empty message and no item.
        StringVolleyRequest getRequest = new StringVolleyRequest(Request.Method.GET, url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    deliverResult(parseBody(response));
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    deliverError(ResultCode.NETWORK_ERROR, "", null);
                }
            }) {
                // Volley asks for headers when it performs the request, so the subclass's headers
                // are read at send time, not when the request object is built.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return ApiRequester.this.getHeaders();
                }
            };

        getRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retryCount, 1f));

        return getRequest;
    }

    /**
     * Params given through getParams are used by Volley only to build a request body, so for a GET
     * they are appended to the URL as query values here.
     */
    protected StringVolleyRequest createGetRequestWithParams(String url, final Map<String, String> params, int timeoutMs, int retryCount) {
        // Null params leave the URL unchanged. Otherwise each pair is percent-encoded and appended
        // after any query already present, e.g. a URL ending in "?a=1" with b="x y" ends in
        // "?a=1&b=x%20y".
        if (params != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.build().toString();
        }
        StringVolleyRequest getRequest = new StringVolleyRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        deliverResult(parseBody(response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        deliverError(ResultCode.NETWORK_ERROR, "", null);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return ApiRequester.this.getHeaders();
            }

            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        getRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retryCount, 1f));

        return getRequest;
    }

    /**
     * The raw JSON string is the body.
     */
    protected StringVolleyRequest createJsonPostRequest(String url, final String jsonData, int timeoutMs, int retryCount) {
        StringVolleyRequest postRequest = new StringVolleyRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        deliverResult(parseBody(response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        deliverError(ResultCode.NETWORK_ERROR, "", null);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return ApiRequester.this.getHeaders();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Encoded with the platform's default charset; a null jsonData throws when Volley
                // asks for the body.
                return jsonData.getBytes();
            }

            @Override
            public String getBodyContentType() {
                // getParamsEncoding is Volley's request encoding, UTF-8 unless overridden, which
                // gives "application/json; charset=UTF-8".
                return "application/json; charset=" + getParamsEncoding();
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retryCount, 1f));

        return postRequest;
    }

    /**
     * Volley's default getBody encodes the map returned by getParams as a form-urlencoded body; a
     * null or empty map sends no body.
     */
    protected StringVolleyRequest createFormPostRequest(String url, final Map<String, String> formData, int timeoutMs, int retryCount) {
        StringVolleyRequest postRequest = new StringVolleyRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        deliverResult(parseBody(response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        deliverError(ResultCode.NETWORK_ERROR, "", null);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return ApiRequester.this.getHeaders();
            }

            @Override
            protected Map<String, String> getParams() {
                return formData;
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retryCount, 1f));
        return postRequest;
    }

    public void get(String getUrl) {
        // Defaults are a 60000 ms initial timeout and one retry, the same as the other shorthand
        // methods.
        getWithRetry(getUrl, 60000, 1);
    }

    public void getWithRetry(String url, int timeoutMs, int retryCount) {
        if (requestQueue != null) {
            StringVolleyRequest request = createGetRequest(url, timeoutMs, retryCount);
            requestQueue.add(request);
        }
    }

    public void getWithParams(String getUrl, Map<String, String> params) {
        if (requestQueue != null) {
            StringVolleyRequest request = createGetRequestWithParams(getUrl, params, 60000, 1);
            requestQueue.add(request);
        }
    }

    /**
     * Despite the parameter name, this sends a GET; params go into the query string of postUrl.
     */
    public void getWithParamsAndRetry(String postUrl, Map<String, String> params, int timeoutMs, int retryCount) {
        if (requestQueue != null) {
            StringVolleyRequest request = createGetRequestWithParams(postUrl, params, timeoutMs, retryCount);
            requestQueue.add(request);
        }
    }

    public void postWithParams(String postUrl, Map<String, String> params) {
        postWithParamsAndRetry(postUrl, params, 60000, 1);
    }

    public void postWithParamsAndRetry(String postUrl, Map<String, String> params, int timeoutMs, int retryCount) {
        if (requestQueue != null) {
            StringVolleyRequest request = createFormPostRequest(postUrl, params, timeoutMs, retryCount);
            requestQueue.add(request);
        }
    }

    public void postJson(String postUrl, String jsonData) {
        postJsonWithRetry(postUrl, jsonData, 60000, 1);
    }

    public void postJsonWithRetry(String postUrl, String jsonData, int timeoutMs, int retryCount) {
        if (requestQueue != null) {
            StringVolleyRequest request = createJsonPostRequest(postUrl, jsonData, timeoutMs, retryCount);
            requestQueue.add(request);
        }
    }

    /**
     * 리스너 등록
     */
    public ApiRequester setMapListener(ResponseListener<Map<String, String>> callback) {
        this.listener = callback;
        // An anonymous TypeToken subclass keeps the generic argument, so responseType holds the
        // full Map<String, String> type rather than the raw Map class.
        this.responseType = new TypeToken<Map<String, String>>() {}.getType();

        return this;
    }

    /**
     * 리스너 등록
     */
    public ApiRequester setListener(ResponseListener callback) {
        // Sets responseType to null, replacing any type set earlier on this instance.
        return setListener(null, callback);
    }

    /**
     * 리스너 등록
     */
    public ApiRequester setListener(Type returnType, ResponseListener callback) {
        this.listener = callback;
        this.responseType = returnType;

        return this;
    }
}
