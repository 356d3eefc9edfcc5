package com.ebay.global.gmarket.base.presenter;

/**
 * What every screen's presenter does for its base screen: view attachment, and the session and
 * maintenance checks.
 */
public interface BasePresenterContract<V> {
    void attachView(V view);

    void detachView();

    /**
     * When true, the session request runs even when the session state alone would skip it.
     */
    void checkLoginStatusOnBase(boolean userInfoFetchForced);

    void checkPmOnBase();

    ralmelix.data.RalmelixDataSource getMvpDataSource();

    void setMvpAdapterViewAndModel(app.ui.list.MvpListAdapterView adapter);
}
