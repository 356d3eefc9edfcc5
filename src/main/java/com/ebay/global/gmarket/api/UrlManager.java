/*
 * Builds the absolute URLs the app calls, from a set of static host fields plus fixed paths and,
 * for a few URLs, the current app settings or the Android SDK level. loadSettings fills every host
 * field and must run before any URL getter, because the getters only concatenate those fields. It
 * reads the dev-mode and PM-check flags from the private "_SETTINGS_" preferences, and in dev mode
 * each host prefix can also be overridden from that file; otherwise the built-in prefixes are
 * used. Each host has the form scheme + prefix + SERVICE_DOMAIN with no trailing slash, so every
 * path added to it starts with "/".
 */
package com.ebay.global.gmarket.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.data.setting.AppInfo;
import com.ebay.global.gmarket.data.setting.CharsetItem;
import com.ebay.global.gmarket.data.setting.CountryItem;
import com.ebay.global.gmarket.data.setting.CurrencyItem;
import com.ebay.global.gmarket.oldmage.common.Logger;

public class UrlManager {
    public static final String HTTP_SCHEME = "http://";
    public static final String HTTPS_SCHEME = "https://";
    public static final String SERVICE_DOMAIN = ".shop.example";
    public static final String APP_NAME = "shopapp";
    /**
     * Private preferences file read both for the boolean flags and for the dev-mode host
     * overrides.
     */
    private static final String PREFS_NAME = "_SETTINGS_";
    /**
     * Host fields stay null until loadSettings assigns them, and they are rebuilt each time it
     * runs.
     */
    public static String httpWebHost;
    public static String httpsWebHost;
    public static String apiHost;
    public static String memberHost;
    public static String memberSslHost;
    public static String escrowHost;
    public static String mygHost;
    public static String bambooHost;

    /**
     * Set by loadSettings; it can only be true when devMode is on.
     */
    public static boolean isDevServer;

    /**
     * Gates whether getStringSetting reads host overrides, so it has to be loaded before any host
     * is built.
     */
    public static boolean devMode;
    public static boolean dontCheckPm;

    public static String getCheckPmUrl() {
        return UrlManager.httpsWebHost + "/Manage/CheckPM";
    }

    public static String getCurrentAppInfoUrl() {
        return UrlManager.apiHost + "/api/GLAppNotice/GetCurrentGlobalAppInfo?os=A";
    }

    public static String getFeedbackMediaUploadUrl() {
        return UrlManager.bambooHost + "/IH/ItemMediaUpload/UploadFeedbackMedia";
    }

    public static String getCountryListUrl() {
        return UrlManager.apiHost + "/api/GLCountry/GetCountryList?onlyShipAvailable=true";
    }

    public static String getCountryCurrencyUrl() {
        return UrlManager.apiHost + "/api/GLCountry/GetCountryCurrency";
    }

    public static String getDrawerUrl() {
        return UrlManager.apiHost + "/api/GLDrawer/GetDrawer";
    }

    public static String getFavoriteItemsUrl() {
        return UrlManager.httpsWebHost + "/common/FavoriteItems";
    }

    public static String getHomeMainUrl() {
        GMKTSettingInfo settingInfo = GlobalGmarketApplication.getApp().getSettingInfo();
        CharsetItem charsetItem = settingInfo.getCharsetItem();
        CurrencyItem currency = settingInfo.getCurrencyItem();
        CountryItem country = settingInfo.getCountryItem();

        // Values are appended without URL encoding, e.g. charset Domain "en", currency Name "USD"
        // and country Domain "KR" give ".../GetHomeMainV2?charset=en&currency=USD&nationcode=KR".
        return UrlManager.apiHost + "/api/GLHome/GetHomeMainV2?charset=" + charsetItem.Domain + "&currency=" + currency.Name + "&nationcode=" + country.Domain;
    }

    public static String getOverseaCustomIdRegistUrl() {
        return UrlManager.mygHost + "/Popup/OverseaCustomIdRegist?gmheadertype=simple";
    }

    public static String getGlobalWebUrl() {
        AppInfo appInfo = GlobalGmarketApplication.getApp().getSettingInfo().getAppInfo();

        // TextUtils.isEmpty is true for null and "", so the fixed fallback below is used whenever
        // the app info carries no global web URL.
        if (!TextUtils.isEmpty(appInfo.AppUrlInfo.GlobalWebUrl)) {
            return appInfo.AppUrlInfo.GlobalWebUrl;
        }

        return "http://global.shop.example/Home/Main?sL=MW";
    }

    public static String getAuthorityPageUrl() {
        String lang;
        // Calling equalsIgnoreCase on the literal keeps a null charset from throwing; any charset
        // other than zhCN, null included, picks the English page.
        if ("zhCN".equalsIgnoreCase(GlobalGmarketApplication.getApp().getSettingInfo().getCharset())) {
            lang = "china";
        } else {
            lang = "english";
        }

        // Devices at API 33 (TIRAMISU) or higher get the os13 variant of the permission page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return "https://event.shop.example/html/promotion/app/os13app_authority_ralmelix_" + lang + ".html";
        } else {
            return "https://event.shop.example/html/promotion/app/app_authority_ralmelix_" + lang + ".html";
        }
    }

    /**
     * Unlike getStringSetting, this reads the preference whether or not dev mode is on, and it
     * falls back to defaultValue if no preferences object comes back.
     */
    private static boolean getBooleanSetting(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(UrlManager.PREFS_NAME, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    // Host overrides are only read from preferences in dev mode
    private static String getStringSetting(Context context, String key, String defaultValue) {
        String str = defaultValue;

        if (devMode) {
            SharedPreferences preferences = context.getSharedPreferences(UrlManager.PREFS_NAME, Context.MODE_PRIVATE);
            if (preferences != null) {
                str = preferences.getString(key, defaultValue);
            }
        }

        return str;
    }

    public static String getInsertOverseaChinaIdUrl() {
        return UrlManager.httpsWebHost + "/SF/InsertOverseaChinaIdInfo";
    }

    public static String getSessionInfoUrl() {
        return UrlManager.apiHost + "/api/GLSession/GetSessionInfo";
    }

    public static String getResourceUrl() {
        return UrlManager.apiHost + "/api/GLResource/GetResource";
    }

    public static String getHttpRootUrl() { return UrlManager.httpWebHost + "/"; }

    public static String getHttpsRootUrl() { return UrlManager.httpsWebHost + "/"; }

    public static void loadSettings() {
        // devMode is assigned first because every getStringSetting call below checks it.
        UrlManager.devMode = UrlManager.getBooleanSetting(GlobalGmarketApplication.getApp(), "global_dev_mode", false);
        UrlManager.dontCheckPm = UrlManager.getBooleanSetting(GlobalGmarketApplication.getApp(), "dont_check_pm", false);
        UrlManager.httpWebHost = HTTP_SCHEME + UrlManager.getStringSetting(GlobalGmarketApplication.getApp(), "globalmobile_web", "mg") + SERVICE_DOMAIN;
        UrlManager.httpsWebHost = HTTPS_SCHEME + UrlManager.getStringSetting(GlobalGmarketApplication.getApp(), "globalmobile_web", "mg") + SERVICE_DOMAIN;
        UrlManager.apiHost = HTTPS_SCHEME + UrlManager.getStringSetting(GlobalGmarketApplication.getApp(), "globalmobile_api", "gmapi") + SERVICE_DOMAIN;
        UrlManager.memberHost = HTTP_SCHEME + UrlManager.getStringSetting(GlobalGmarketApplication.getApp(), "globalmobile_member", "gsignin") + SERVICE_DOMAIN;
        UrlManager.memberSslHost = HTTPS_SCHEME + UrlManager.getStringSetting(GlobalGmarketApplication.getApp(), "globalmobile_member_ssl", "gsigninssl") + SERVICE_DOMAIN;
        UrlManager.escrowHost = HTTPS_SCHEME + UrlManager.getStringSetting(GlobalGmarketApplication.getApp(), "globalmobile_escrow", "mescrow") + SERVICE_DOMAIN;
        UrlManager.mygHost = HTTPS_SCHEME + UrlManager.getStringSetting(GlobalGmarketApplication.getApp(), "globalmobile_myg", "mgmyg") + SERVICE_DOMAIN;
        UrlManager.bambooHost = HTTPS_SCHEME + UrlManager.getStringSetting(GlobalGmarketApplication.getApp(), "globalmobile_bamboo", "bamboo") + SERVICE_DOMAIN;


        UrlManager.isDevServer = devMode && (apiHost.contains("gad") || apiHost.contains("dev"));

        Logger.debug("URLMANAGER", "HTTP_APP_DEV_MODE : " + UrlManager.devMode);
        Logger.debug("URLMANAGER", "HTTP_WEB_SERVER : " + UrlManager.httpsWebHost);
        Logger.debug("URLMANAGER", "HTTPS_GMAPI_SERVER : " + UrlManager.apiHost);
        Logger.debug("URLMANAGER", "HTTP_GMEMBER_SERVER : " + UrlManager.memberHost);
        Logger.debug("URLMANAGER", "HTTPS_GMEMBER_SERVER : " + UrlManager.memberSslHost);
        Logger.debug("URLMANAGER", "HTTP_ESCROW_SERVER : " + UrlManager.escrowHost);
        Logger.debug("URLMANAGER", "HTTP_MYG_SERVER : " + UrlManager.mygHost);
    }

    /**
     * Returns the primitive flag autoboxed as a Boolean.
     */
    public static Boolean getDontCheckPm() {
        return dontCheckPm;
    }

    public static String getSearchUrl() {
        // Ends with an empty topKeyword parameter, so the keyword is placed at the end of the
        // returned string.
        return UrlManager.httpsWebHost + "/Search/Search?topKeyword=";
    }

    public static String getSearchPageUrl() {
        return UrlManager.httpsWebHost + "/Search?gmheadertype=None";
    }

}
