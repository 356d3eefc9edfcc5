package com.ebay.global.gmarket.oldmage.base.api;

/**
 * 서버 응답 리스너
 */
public abstract class ResponseListener<T> {

    /**
     * Callbacks for one request. onPreExecute and onReceiveServerTime are no-op hooks to override.
     */
    public ResponseListener() {
    }

    public void onPreExecute() {
    }

    public void onReceiveServerTime(String serverTime) {
    }

    /**
     * 연결 실패, 서버에러
     */
    public abstract void onError(int errorCode, String message);

    /**
     * 연결 성공 후 응답 데이터 처리
     */
    public abstract void onComplete(T response);
}
