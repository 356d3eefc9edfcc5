/*
 * Pairs the screen's presenter and view: the presenter loads the selected super deal, and the view
 * receives it through showSuperDeal.
 */
package com.ebay.global.gmarket.view.similaritem;

import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.base.view.BasePresenterView;
import com.ebay.global.gmarket.data.main.HomeMainResponse;

public interface SimilarItemContract {
    interface Presenter extends BasePresenterContract<View> {
        void loadSuperDeal(boolean isClear);
    }

    interface View extends BasePresenterView {
        void showSuperDeal(HomeMainResponse.SuperDealItem selectedItem);
    }
}
