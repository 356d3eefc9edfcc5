/*
 * Contract between the settings home screen and its presenter. The presenter drives navigation
 * through the show* calls on View, and the view asks for list loads and switch updates through
 * loadItems and updateSwitch.
 */
package com.ebay.global.gmarket.view.settings.main;

import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.base.view.BasePresenterView;

public interface SettingMainContract {
    interface View extends BasePresenterView {
        void showCurrencySettings();
        void showWebPage(String url, boolean isClearHistory);
        void showTitle();
        void showLogin();
        void showLogout();
        void showCountrySettings();
        void showNotificationSettings();
        void showClearCache();
        void showCharsetSettings();
        void showNotificationDialog();
    }

    interface Presenter extends BasePresenterContract<View> {
        /**
         * When needReload is false and a non-empty list already exists, the presenter reuses it
         * instead of rebuilding.
         */
        void loadItems(int accentColor, boolean needReload);
        void updateSwitch(boolean isEnabled);
    }
}
