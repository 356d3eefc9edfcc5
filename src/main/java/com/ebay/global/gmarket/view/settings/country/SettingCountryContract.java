/*
 * Pairs the country settings view, which reacts to a chosen country and shows a title, with a
 * presenter that builds the country list.
 */
package com.ebay.global.gmarket.view.settings.country;

import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.base.view.BasePresenterView;
import com.ebay.global.gmarket.data.setting.CountryItem;

public interface SettingCountryContract {
    interface SettingCountryView extends BasePresenterView {
        void onCountrySelected(CountryItem countryItem);

        void showTitle(String title);

    }

    interface Presenter extends BasePresenterContract<SettingCountryView> {
        /**
         * 국가 리스트를 불러온다.
         */
        void loadCountries(boolean loadFirstly);
    }
}
