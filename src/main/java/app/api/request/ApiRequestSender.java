/*
 * Sets out the calls for requesting API data. Each call names the response Type to parse into and
 * a ResponseListener that receives the outcome, and returns nothing itself. requestOldMage is the
 * only call that takes no Type.
 */
package app.api.request;

import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;

import java.lang.reflect.Type;

public interface ApiRequestSender {
    void requestDefault(Type typeToken, ResponseListener listener);
    /**
     * ApiRequester hands timeoutMs and maxRetries unchanged to the underlying request, while every
     * other call in this interface uses fixed values chosen by the implementation.
     */
    void requestWithTimeout(Type typeToken, ResponseListener listener, int timeoutMs, int maxRetries);
    void requestWithQuery(Type typeToken, String queryString, ResponseListener listener);
    void requestAlternate(Type typeToken, ResponseListener listener);
    void requestSecondary(Type typeToken, ResponseListener listener);
    void requestImmediate(Type typeToken, ResponseListener listener);
    void requestOldMage(ResponseListener listener);
    void requestRetryable(Type typeToken, ResponseListener listener);
    void requestSilently(Type typeToken, ResponseListener listener);
}
