package com.ebay.global.gmarket.montelena;

import androidx.annotation.O_2;
import androidx.annotation.Q_2;

import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.kr.montelena.MontelenaException;
import com.ebay.kr.montelena.MontelenaListener;

import app.tracking.TrackingEvent;

/**
 * Routes tracking library callbacks through MontelenaManager so they all share its cookies.
 */
public class MontelenaReporter implements MontelenaListener {
    @Override
    public void onEvent(TrackingEvent data) {
        MontelenaManager.getInstance().sendData(data);
    }

    @Override
    public void onEventWithData(@O_2 TrackingEvent data, @Q_2 String utsgwApiKeyDomain) {
    }

    /**
     * Sends pre-serialized data unchanged, without Gson.
     */
    @Override
    public void onMessage(String trackingData) {
        MontelenaManager.getInstance().sendRaw(trackingData);
    }

    @Override
    public void onError(MontelenaException e) {
        // Errors are printed only when logging is enabled; otherwise they are dropped.
        if (Logger.enabled)
            e.printStackTrace();
    }


}
