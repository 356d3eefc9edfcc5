/*
 * Presenter view contract adding logout and notice-page callbacks to MvpView.
 */
package com.ebay.global.gmarket.base.view;

import com.ebay.global.gmarket.base.mvp.view.MvpView;

public interface BasePresenterView extends MvpView {
    void processLogout();
    void showPmNoticeOnBase(String url);
}
