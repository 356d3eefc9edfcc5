/*
 * Backs the settings dialog: it reads the charset, currency and country lists from GMKTSettingInfo
 * once at construction and registers itself as the view's callback. start fills the view with
 * summary texts and the three lists, each with the index of the current setting. onSelected
 * applies only the choices that differ from the current ones and posts one refresh event per
 * changed setting.
 */
package com.ebay.global.gmarket.view.settings.dialog

import com.ebay.global.gmarket.base.GMKTEvent
import com.ebay.global.gmarket.base.GMKTSettingInfo
import com.ebay.global.gmarket.data.setting.CharsetItem
import com.ebay.global.gmarket.data.setting.CountryItem
import com.ebay.global.gmarket.data.setting.CurrencyItem

class SettingsDialogPresenter(
    private val view: SettingDialogContract.SettingDialogView,
    private val settingInfo: GMKTSettingInfo
) : SettingDialogContract.SettingDialogCallback {
    /**
     * Assigned in init, where a null list from settingInfo becomes an empty list, so indexOf then
     * gives -1 and onSelected skips every index.
     */
    private val charsets: MutableList<CharsetItem>

    private val currencies: MutableList<CurrencyItem>

    private val countries: MutableList<CountryItem>

    /**
     * Each setting is handled on its own: if only the currency changed, only setCurrency runs and
     * only postRefreshType2 is sent; an index out of range, such as -1, is ignored.
     */
    override fun onSelected(charsetIndex: Int, currencyIndex: Int, countryIndex: Int) {
        if (charsetIndex >= 0 && charsetIndex < charsets.size) {
            val charsetItem = charsets.get(charsetIndex)
            // Compared with equals, so picking the item already in effect changes nothing and
            // posts no event.
            if (charsetItem != settingInfo.charsetItem) {
                settingInfo.setCharset(charsetItem.Domain)

                GMKTEvent.postRefreshType3(true)
            }
        }

        if (currencyIndex >= 0 && currencyIndex < currencies.size) {
            val currencyItem = currencies.get(currencyIndex)
            if (currencyItem != settingInfo.currencyItem) {
                settingInfo.setCurrency(currencyItem.Name)

                GMKTEvent.postRefreshType2(true)
            }
        }

        if (countryIndex >= 0 && countryIndex < countries.size) {
            val countryItem = countries.get(countryIndex)
            if (countryItem != settingInfo.countryItem) {
                settingInfo.setShipNation(countryItem.Domain)

                GMKTEvent.postRefreshType1(true)
            }
        }
    }

    override fun start() {
        view.showSummary(
            settingInfo.getText("MOBILE_COMMON_TEXT_21"),
            settingInfo.getText("MOBILE_COMMON_TEXT_22"),
            settingInfo.getText("MOBILE_COMMON_TEXT_23"),
            settingInfo.getText("MOBILE_COMMON_TEXT_24")
        )

        // indexOf uses equals and gives -1 when the current item is not in the list, which the
        // view's range check rejects.
        view.showCharsets(charsets, charsets.indexOf(settingInfo.charsetItem))
        view.showCurrencies(currencies, currencies.indexOf(settingInfo.currencyItem))
        view.showCountries(countries, countries.indexOf(settingInfo.countryItem))
    }

    init {
        val list = settingInfo.getCharsetList()
        charsets = (if ((list == null)) mutableListOf() else list)
        val list1 = settingInfo.getCurrencyList()
        currencies = (if ((list1 == null)) mutableListOf() else list1)
        val list2 = settingInfo.getCountryList()
        countries = (if ((list2 == null)) mutableListOf() else list2)

        // Registers with the view so the dialog can call start and onSelected; the presenter must
        // be built before the dialog is shown.
        view.callback = this
    }
}
