/*
 * Pairs the currency view with its presenter: the presenter loads rows, and the view shows the
 * title and receives the chosen CurrencyItem. Both sides extend the app's base presenter
 * contracts.
 */
package com.ebay.global.gmarket.view.settings.currency;

import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.base.view.BasePresenterView;
import com.ebay.global.gmarket.data.setting.CurrencyItem;

public interface SettingCurrencyContract {

    interface SettingCurrencyView extends BasePresenterView {

        void onCurrencySelected(CurrencyItem item);


	    void showTitle(String title);

    }

	interface SettingCurrencyPresenter extends BasePresenterContract<SettingCurrencyView> {
		void loadData(boolean isClearTrackingData);

	}



}
