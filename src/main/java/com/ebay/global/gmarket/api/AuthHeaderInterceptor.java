package com.ebay.global.gmarket.api;

import com.ebay.global.gmarket.GlobalGmarketApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each setting API call with the session's cookies, the same header TypedApiRequester
 * sends, so the server knows the logged-in member.
 */
public class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookies = GlobalGmarketApplication.getInstance().getSession().getCookieString();
        // With no session cookies the request goes out unchanged. header() replaces an existing
        // Cookie header rather than adding a second one.
        if (cookies != null) {
            builder.header("Cookie", cookies);
        }
        return chain.proceed(builder.build());
    }
}
