/*
 * Bridges the tracking library's listener to MontelenaManager: structured events are serialised
 * and sent, raw strings are sent as they are, errors are printed only when logging is enabled, and
 * events that come with a key domain are ignored.
 */
package com.ebay.global.gmarket.montelena;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.kr.montelena.MontelenaException;
import com.ebay.kr.montelena.MontelenaListener;

import app.tracking.TrackingEvent;

public class MontelenaReporter implements MontelenaListener {
    @Override
    public void onEvent(TrackingEvent data) {
        MontelenaManager.getInstance().sendData(data);
    }

    @Override
    public void onEventWithData(@NonNull TrackingEvent data, @Nullable String utsgwApiKeyDomain) {
    }

    @Override
    public void onMessage(String trackingData) {
        MontelenaManager.getInstance().sendRaw(trackingData);
    }

    @Override
    public void onError(MontelenaException e) {
        if (Logger.enabled)
            e.printStackTrace();
    }


}
