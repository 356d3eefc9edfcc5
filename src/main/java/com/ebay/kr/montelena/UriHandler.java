/*
 * Recognises URLs that begin with the configured scheme and host and forwards their data query
 * parameter to the listener as a message. handleUri turns the Uri into text and defers to
 * handleUrl. A true result means the URL was consumed.
 */
package com.ebay.kr.montelena;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import android.net.Uri;

import kotlin.text.StringsKt;

public final class UriHandler {
    private UriHandler() {
    }

    @JvmStatic
    public static final boolean handleUri(@Nullable Uri uri) {
        if(uri != null) {
            String url = uri.toString();
            return handleUrl(url);
        } else {
            return handleUrl(null);
        }
    }

    @JvmStatic
    public static final boolean handleUrl(@Nullable String url) {
        if (url != null && !StringsKt.isBlank(url)) {
            try {
                MontelenaConfig config = MontelenaConfig.INSTANCE;
                String prefix = config.getScheme() + "://" + config.getHost();
                if (StringsKt.startsWith(url, prefix, false)) {
                    Uri uri = Uri.parse(url);
                    String data = uri.getQueryParameter("data");
                    if (data == null) data = "";
                    Montelena.INSTANCE.sendMessage(data);
                    return true;
                }
            } catch (Exception exception) {
                MontelenaException montelenaException = new MontelenaException("MontelenaUriHandler.handle url", exception);
                Montelena.INSTANCE.reportError(montelenaException);
            }
        }
        return false;
    }

    @NotNull
    public static final UriHandler INSTANCE = new UriHandler();
}
