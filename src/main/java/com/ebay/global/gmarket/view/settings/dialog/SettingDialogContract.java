/*
 * Contract for a settings dialog. The view shows lists of charsets, countries and currencies, each
 * with the index of its selected entry, plus a summary of country, currency, delivery and charset.
 * It also holds the callback that receives the chosen positions.
 */
package com.ebay.global.gmarket.view.settings.dialog;

import org.jetbrains.annotations.NotNull;

import com.ebay.global.gmarket.data.setting.CharsetItem;
import com.ebay.global.gmarket.data.setting.CountryItem;
import com.ebay.global.gmarket.data.setting.CurrencyItem;

import java.util.List;

public interface SettingDialogContract {

    interface SettingDialogView {

        @NotNull
        SettingDialogCallback getCallback();

        void setCallback(@NotNull SettingDialogCallback dialogCallback);

        void showCharsets(@NotNull List<? extends CharsetItem> items, int selectedIndex);

        void showCountries(@NotNull List<? extends CountryItem> items, int selectedIndex);

        void showCurrencies(@NotNull List<? extends CurrencyItem> items, int selectedIndex);

        void showSummary(@NotNull String country, @NotNull String currency, @NotNull String delivery, @NotNull String charSet);

    }

    interface SettingDialogCallback {

        /**
         * Reports the three chosen positions together, one for each list the view shows.
         */
        void onSelected(int countryPos, int currencyPos, int charsetPos);

        void start();

    }

}
