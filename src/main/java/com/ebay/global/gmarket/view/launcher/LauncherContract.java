/*
 * Defines the two sides of the launch flow: the View methods that the presenter calls to show
 * dialogs, screens and navigation, and the Presenter steps driven by proceed(). It also holds the
 * preference keys that record one-time launch decisions.
 */
package com.ebay.global.gmarket.view.launcher;

import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.base.view.BasePresenterView;

public interface LauncherContract {

    interface View extends BasePresenterView {
        void navigateToMain(String noticeSeq, String noticeUrl);

        // show update dialog
        void showUpdateDialog(String title, String content);

        void loadIntroImage(String url, String appLanguage);

        boolean isViewDestroyed();

        void showMobileAccessScreen();

        void openMaintenancePage(String url);

        void showPreferenceDialog();

        boolean isIntroImageCached(String appLanguage);

        void showConnectionError();
    }

    interface Presenter extends BasePresenterContract<View> {
        // get lang
        void loadLanguage();

        // navigate next action
        void proceed();

        void loadMenuDrawer();

        void checkMaintenance();

        void checkLogin();

        void loadCurrencies();

        void loadCountries();

        void loadAppInfo();

        void checkPreference();

        void checkPermission();

        /**
         * Set by checkPreference after its first run, so the shopping preference dialog is offered
         * at most once.
         */
        String KEY_SHOPPING_PREFERENCE_INITIALIZED = "pref.key.shopping.preference.initialized";
        /**
         * Written as true when the launch completes, just before navigating to the main screen.
         */
        String KEY_IS_FROM_LAUNCHER = "pref.key.is.from.launcher";
        /**
         * Stored as true when the mobile access screen is passed; checkPermission skips the screen
         * once it is set.
         */
        String KEY_IS_PERMISSION_CHECKED = "pref.key.is.permission.checked";
    }
}
