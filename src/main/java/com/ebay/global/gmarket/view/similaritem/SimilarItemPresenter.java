/*
 * Loads the item for the screen. When clearing, it takes the item out of the data source's app
 * context under SimilarItemActivity's key, then shows it and fills the adapter model with its
 * related items. selectedItem is annotated as a SavedField named selectedItem, and a load without
 * clearing reuses whatever value it holds.
 */
package com.ebay.global.gmarket.view.similaritem;

import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;

import javax.inject.Inject;

import ralmelix.data.RalmelixDataSource;

public class SimilarItemPresenter extends BasePresenter<SimilarItemContract.View> implements SimilarItemContract.Presenter{

    @SavedField(name = "selectedItem")
    HomeMainResponse.SuperDealItem selectedItem;

    @Inject
    public SimilarItemPresenter(RalmelixDataSource appDataSource) {
        super(appDataSource);
    }


    @Override
    public void loadSuperDeal(boolean isClear) {
        // With no view attached it returns before the removal, so a freshly handed-over item stays
        // in the app context.
        if (!isViewAttached()) {
            return;
        }

        if (isClear) {
            selectedItem = (HomeMainResponse.SuperDealItem) getMvpDataSource().getAppContext().remove(SimilarItemActivity.class);
        }

        if (selectedItem != null) {
            getMvpView().showSuperDeal(selectedItem);
            if (selectedItem.RelateItemList != null && selectedItem.RelateItemList.size() > 0) {
                getMvpAdapterModel().setDataList(selectedItem.RelateItemList);
                getMvpAdapterView().notifyDataSetChanged();
            }
        }
    }
}
