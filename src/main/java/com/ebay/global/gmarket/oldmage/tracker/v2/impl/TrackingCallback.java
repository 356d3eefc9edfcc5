/*
 * Success or failure notice from an ApiCookieRequest run.
 */
package com.ebay.global.gmarket.oldmage.tracker.v2.impl;

public interface TrackingCallback {
    void onError();
    void onComplete();
}
