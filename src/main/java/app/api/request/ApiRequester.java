/*
 * Sends each API call through a new requester object built per call. Typed calls bind the response
 * Type and listener on a TypedApiRequester, and requestOldMage binds only the listener on a
 * RawApiRequester. Each call then fires at one fixed UrlManager address, so results reach the
 * caller only through the listener. Most calls fix their own timeout and retry values,
 * requestWithTimeout takes them from the caller, and requestImmediate and requestSilently use the
 * plain request call, which takes no such arguments.
 */
package app.api.request;

import javax.inject.Inject;
import javax.inject.Singleton;

import android.content.Context;

import com.ebay.global.gmarket.api.TypedApiRequester;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.di.ApplicationContext;
import com.ebay.global.gmarket.oldmage.base.api.RawApiRequester;
import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;

import java.lang.reflect.Type;

@Singleton
public class ApiRequester implements ApiRequestSender {
    private final Context context;

    @Inject
    public ApiRequester(@ApplicationContext Context c) {
        context = c;
    }

    @Override
    public void requestDefault(Type responseType, ResponseListener listener) {
        // 3000 and 1 sit in the same argument positions that requestWithTimeout fills with the
        // caller's timeout and count.
        new TypedApiRequester().setTypeAndListener(responseType, listener).requestWithRetry(UrlManager.getCountryCurrencyUrl(), 3000, 1);
    }

    @Override
    public void requestWithTimeout(Type responseType, ResponseListener listener, int timeout, int count) {
        // Uses the same URL as requestRetryable, which always passes 1000 and 1, whereas this call
        // passes the caller's values.
        new TypedApiRequester().setTypeAndListener(responseType, listener).requestWithRetry(UrlManager.getSessionInfoUrl(), timeout, count);
    }

    @Override
    public void requestWithQuery(Type responseType, String getParamsString, ResponseListener listener) {
        // The query string is joined to the URL as is, with nothing placed between them and no
        // escaping, so a value of "a=1" ends up directly after the base URL. The 2000 sits in the
        // timeout position.
        new TypedApiRequester().setTypeAndListener(responseType, listener).requestWithRetry(UrlManager.getCurrentAppInfoUrl() + getParamsString, 2000, 1);
    }

    @Override
    public void requestAlternate(Type responseType, ResponseListener listener) {
        new TypedApiRequester().setTypeAndListener(responseType, listener).requestWithRetry(UrlManager.getCountryListUrl(), 3000, 1);
    }

    @Override
    public void requestSecondary(Type responseType, ResponseListener listener) {
        new TypedApiRequester().setTypeAndListener(responseType, listener).requestWithRetry(UrlManager.getResourceUrl(), 3000, 1);
    }

    @Override
    public void requestImmediate(Type responseType, ResponseListener listener) {
        // Calls request rather than requestWithRetry, so no timeout or retry values are passed
        // here.
        new TypedApiRequester().setTypeAndListener(responseType, listener).request(UrlManager.getHomeMainUrl());
    }

    @Override
    public void requestOldMage(ResponseListener listener) {
        // No response Type is set, so the listener receives whatever the raw requester produces.
        // 1000 and 1 fill the timeout and retry positions.
        new RawApiRequester().setListener(listener).getWithRetry(UrlManager.getCheckPmUrl(), 1000, 1);
    }

    @Override
    public void requestRetryable(Type responseType, ResponseListener listener) {
        new TypedApiRequester().setTypeAndListener(responseType, listener).requestWithRetry(UrlManager.getSessionInfoUrl(), 1000, 1);
    }

    @Override
    public void requestSilently(Type responseType, ResponseListener listener) {
        new TypedApiRequester().setTypeAndListener(responseType, listener).request(UrlManager.getDrawerUrl());
    }
}
