/*
 * Footer list item whose fields hold localized labels and the current country, currency and
 * language, all read from the application's setting info. change() reloads every field, and the
 * constructor runs it once. Callers run it again when settings may have changed, as
 * HomeMainResponse.toList does before adding the shared footer. A missing country or currency
 * yields empty strings rather than null.
 */
package com.ebay.global.gmarket.data.main;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.data.setting.CountryItem;
import com.ebay.global.gmarket.data.setting.CurrencyItem;

import model.ListItem;

/**
 * 공통 Footer 정보
 */
public class CommonFooter extends ListItem {
    public String register;
    public String contactUs;
    public String aboutRalmelix;
    public String language;
    public String pcSite;
    public String address;

    public String userAgreement;
    public String userPrivacyPolicy;
    public String shippingToImageUrl;
    public String shippingToText;
    public String currency;

    public String signIn;
    public String signOut;

    public CommonFooter() {
        change();
    }

    public void change() {
        // Requires the application instance and its settings to be available, since the
        // constructor calls this immediately.
        GMKTSettingInfo setting = GlobalGmarketApplication.getInstance().getSettingInfo();
        register = setting.getText("MOBILE_COMMON_TEXT_1");
        contactUs = setting.getText("MOBILE_COMMON_TEXT_20");
        aboutRalmelix = setting.getText("MOBILE_COMMON_TEXT_72");
        // Language comes from the charset item's Name rather than from a text key.
        language = setting.getCharsetItem().Name;
        pcSite = setting.getText("MOBILE_COMMON_TEXT_18");

        address = setting.getText("MOBILE_COMMON_TEXT_35");
        userAgreement = setting.getText("MOBILE_COMMON_TEXT_15");
        userPrivacyPolicy = setting.getText("MOBILE_COMMON_TEXT_16");

        CountryItem item = setting.getCountryItem();
        if (item != null) {
            // Inserts the country name into the localized template text.
            shippingToText = setting.getFormattedText("MOBILE_COMMON_TEXT_17", item.Name);
            shippingToImageUrl = item.NationalFlagImageUrl;
        } else {
            shippingToImageUrl = "";
            shippingToText = "";
        }

        CurrencyItem currencyItem = setting.getCurrencyItem();
        if (currencyItem != null) {
            // Sign and Name are joined with no separator; for example, Sign "$" and Name "USD"
            // give "$USD".
            currency = currencyItem.Sign + currencyItem.Name;
        } else {
            currency = "";
        }

        signIn = setting.getText("COMMON_HF_TEXT_8");
        signOut = setting.getText("COMMON_HF_TEXT_9");
    }
}
