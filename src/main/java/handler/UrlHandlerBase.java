package handler;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * A URL handler that UrlLoadingWebViewClient runs for each URL; the first handler that returns
 * true consumes the URL. Subclasses override handleUrl or, under its other name, shouldOverrideUrl.
 */
public abstract class UrlHandlerBase {

    /**
     * handle calls handleUrl, which calls shouldOverrideUrl; a subclass overriding handleUrl
     * bypasses its own shouldOverrideUrl.
     */
    public boolean handle(Context context, WebView view, String url) {
        return handleUrl(context, view, url);
    }

    public boolean handleUrl(Context context, WebView view, String url) {
        return shouldOverrideUrl(context, view, url);
    }

    public boolean shouldOverrideUrl(Context context, WebView view, String url) {
        return false;
    }

    /**
     * Splits an intent: URL into { target URL, package name }; either may be null. Returns null
     * when the URL cannot be parsed.
     */
    public static String[] splitIntentUrl(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // getPackage is null when the URL names no package; getDataString is null when it
            // carries no data.
            return new String[]{intent.getDataString(), intent.getPackage()};
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
