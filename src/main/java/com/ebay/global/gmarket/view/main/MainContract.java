/*
 * Pairs the main screen's presenter and view types; the view adds only refresh, which MainActivity
 * implements by reloading the home fragment and scrolling it to the top.
 */
package com.ebay.global.gmarket.view.main;

import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.base.view.BasePresenterView;

public interface MainContract {

    interface MainContractPresenter extends BasePresenterContract<MainContractView> {
    }

    interface MainContractView extends BasePresenterView {

        public void refresh();

    }

}
