/*
 * Pairs the language settings screen with its presenter: the view shows a title and receives the
 * chosen CharsetItem, and the presenter loads the list rows.
 */
package com.ebay.global.gmarket.view.settings.charset;

import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.base.view.BasePresenterView;
import com.ebay.global.gmarket.data.setting.CharsetItem;

public interface SettingCharsetContract {
    interface SettingCharsetView extends BasePresenterView {
        void showTitle(String title);
        void onLanguageSelected(CharsetItem charsetItem);
    }

    interface SettingCharsetPresenter extends BasePresenterContract<SettingCharsetView> {
        /**
         * Passing true forces the rows to be rebuilt rather than reused.
         */
        void loadItems(boolean isFirst);
    }
}
