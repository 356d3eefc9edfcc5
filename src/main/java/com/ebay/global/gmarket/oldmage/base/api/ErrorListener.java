/*
 * Listener that receives errors, with an item, only through onServerError, which ApiRequester
 * checks for; onError is sealed and does nothing.
 */
package com.ebay.global.gmarket.oldmage.base.api;

public abstract class ErrorListener<T> extends ResponseListener<T> {

    public ErrorListener() {
        super();
    }

    @Override
    public final void onError(int errorCode, String message) {

    }

    /**
     * 오류 발생 시 onError 대신 호출된다.
     */
    public abstract void onServerError(int errorCode, String message, T item);
}
