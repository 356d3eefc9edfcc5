package com.ebay.kr.montelena;

import annotations.NotNull;
import annotations.Nullable;

import jvm.JvmStatic;

import android.net.Uri;

import kotlin.text.v_2;

/**
 * Handles callback URLs and passes their data to the listener.
 */
public final class UriHandler {
    private UriHandler() {
    }

    /**
     * A null Uri goes through handleUrl(null) and returns false.
     */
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
        if (url != null && !v_2.S1(url)) {
            try {
                MontelenaConfig config = MontelenaConfig.INSTANCE;
                String prefix = config.getScheme() + "://" + config.getHost();
                if (v_2.s2(url, prefix, false, 2, null)) {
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
