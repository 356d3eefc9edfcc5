/*
 * Keeps the app's web session. It writes a fixed set of default cookies into the WebView
 * CookieManager and parses the cookies stored for the session domain into a cached name-value map.
 * It also mirrors login state (flag, grade, name, id and last check time) in the preference store.
 * resetSession and syncCookies push the defaults. updateCookies refreshes the cache, and when the
 * login cookie is gone while the stored flag still says logged in, it clears the stored login and
 * posts a logged-out event. getCookies serves the cache first and falls back to parsing the live
 * cookies.
 */
package com.ebay.global.gmarket.user;

import android.text.TextUtils;
import android.text.format.Time;
import android.webkit.CookieManager;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.data.main.SessionInfoResult;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.view.settings.notification.NotificationSettingHelper;

import java.util.HashMap;
import java.util.Map;

import config.CookieConfig;

public class GlobalRalmelixSession implements CookieConfig {

    /**
     * Starts empty and is replaced only by updateCookies, and only with a non-empty parse result.
     */
    private Map<String, String> cookies = null;
    public GlobalRalmelixSession() {
        cookies = new HashMap<String, String>();
    }

    private void resetNotificationSettings() {
        // reset notification settings
        NotificationSettingHelper.INSTANCE.signOut(GlobalGmarketApplication.getInstance());
    }
    /**
     * Writes logged-out values under the same keys that saveSessionInfo fills and that isLoggedIn,
     * getUserName and getUserId read.
     */
    private void clearLoginInfo()
    {
        ComponentProvider.getInstance().getPreferenceStore().putBoolean("session.memeber.login", false);
        ComponentProvider.getInstance().getPreferenceStore().putString("session.member.grade", "");
        ComponentProvider.getInstance().getPreferenceStore().putString("session.member.name", "");
        ComponentProvider.getInstance().getPreferenceStore().putString("session.member.id", "");
    }

    /**
     * Splits on ';' and then at the first '=' only, so "a=1; b=x=y; c" yields {a=1, b=x=y}. Pieces
     * without '=' are dropped, and a repeated name keeps its last value. The content must not be
     * null.
     */
    private HashMap<String, String> parseCookies(String content)
    {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String strCookie : content.split(";")) {
            int index = strCookie.indexOf("=");
            if (index != -1) {
                String name = strCookie.substring(0, index).trim();
                String value = strCookie.substring(index + 1).trim();
                map.put(name, value);
            }
        }
        return map;
    }
    /**
     * Wipes every WebView cookie, rewrites the defaults for the web host and rebuilds the cache.
     * An IllegalArgumentException is only printed when logging is enabled.
     */
    public void resetSession() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();
            Map<String,String> map = getDefaultCookies();
            if( map!=null && map.size()!=0 )
            {
                for ( Map.Entry<String, String> entry : map.entrySet() ) {
                    String cookieString = entry.getKey() + "=" + entry.getValue();
                    cookieManager.setCookie(UrlManager.httpsWebHost , cookieString);
                }
            }

            CookieManager.getInstance().flush();

            // The login cookie was just removed, so a stored logged-in flag makes updateCookies
            // clear it and post the logged-out event.
            updateCookies( ".shop.example" );
        } catch (IllegalArgumentException e) {
            if (Logger.enabled) {
               e.printStackTrace();;
            }
        }
        // Runs after the catch as well, so the stored login and notification settings are reset
        // even when cookie writing failed.
        clearLoginInfo();
        resetNotificationSettings();
    }


    public String getCookieString() {
        return CookieManager.getInstance().getCookie(".shop.example");
    }
    public String getCookieValue(String key) {
        Map<String, String> cookies = getCookies();
        if (cookies != null) {
            return cookies.get(key);
        }
        return null;
    }


    /**
     * Returns the cache itself when it has entries. Otherwise it parses the live cookies without
     * storing the result, and returns null when there are none.
     */
    public Map<String, String> getCookies() {
        if (cookies != null && cookies.size() != 0)
          return cookies;

        String coookieString = CookieManager.getInstance().getCookie(".shop.example");
        if (coookieString != null) {
            HashMap<String, String> map = parseCookies(coookieString);
            return map;
        }
        return null;
    }


    /**
     * The fixed sentinel stands for "not yet created". A new id is "3" followed by the current
     * millis: at 1234567890123 ms the id is "31234567890123". The id is stored so later calls
     * return the same one.
     */
    public String getOrCreatePcid() {
        String pcid = ComponentProvider.getInstance().getPreferenceStore().getStringOr("session.pcid", "30000000000000");
        if (pcid.equals("30000000000000")) {
            Time time = new Time();
            time.setToNow();
            long u_longime = time.toMillis(true);
            pcid = "3" + String.valueOf(u_longime);
            ComponentProvider.getInstance().getPreferenceStore().putString("session.pcid", pcid);
        }
        return pcid;
    }

    public GMKTSettingInfo getSettingInfo() {
        return GlobalGmarketApplication.getInstance().getSettingInfo();
    }


    /**
     * True only when the user%5Finfo cookie exists and is non-empty.
     */
    public boolean hasUserInfo() {
        return getCookies() != null &&
                !TextUtils.isEmpty(getCookies().get("user%5Finfo"));
    }

    /**
     * A null result changes nothing. Grade, name and id keep their previous values when UserInfo
     * is null. The check time is stamped on every non-null result, which resets
     * isSessionCheckRequired's one-hour window.
     */
    public void saveSessionInfo(SessionInfoResult r) {
        if (r != null) {
            ComponentProvider.getInstance().getPreferenceStore().putBoolean("session.memeber.login", r.IsValid);
            if (r.UserInfo != null) {
                ComponentProvider.getInstance().getPreferenceStore().putString("session.member.grade", r.UserInfo.BuyerGrade);
                ComponentProvider.getInstance().getPreferenceStore().putString("session.member.name", r.UserInfo.Name);
                ComponentProvider.getInstance().getPreferenceStore().putString("session.member.id", r.UserInfo.LoginID);
            }
            ComponentProvider.getInstance().getPreferenceStore().putLong("seesion.check.time", System.currentTimeMillis());
        }
    }
    /**
     * Like resetSession, but it keeps existing cookies, does not touch the cache and leaves the
     * login state alone.
     */
    public void syncCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            Map<String, String> map  = getDefaultCookies();

            if (map != null && map.size() != 0) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String cookieString = entry.getKey() + "=" + entry.getValue();
                    cookieManager.setCookie(UrlManager.httpsWebHost, cookieString);
                }
            }
            CookieManager.getInstance().flush();
        } catch (IllegalArgumentException e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Map<String, String> getDefaultCookies() {
        Map<String, String> data = new HashMap<String, String>();

        data.put("app_info", "GAndroid:"+ ComponentProvider.getInstance().getDeviceInfo().getVersionName()+":GAndroid; domain=shop.example; path=/");

        data.put("pcid", getOrCreatePcid() + "; path=/; Domain=shop.example");
        data.put("charset", getSettingInfo().getCharset() + "; path=/; Domain=shop.example");
        data.put("currency", getSettingInfo().getCurrency() + "; path=/; Domain=shop.example");
        data.put("shipnation", getSettingInfo().getShipNation() + "; path=/; Domain=shop.example");
        data.put("Scheme", "shopapp://escrow; path=/; Domain=shop.example");
        data.put("viewHeader", "N");
        data.put("jaehuid", "200006461");
        return data;
    }


    @Override
    public void clear() {

    }

    @Override
    public boolean isAutoLoginEnabled() {
        return false;
    }

    @Override
    public String getUserName() {
        return ComponentProvider.getInstance().getPreferenceStore().getString("session.member.name");
    }

    @Override
    public String getUserId() {
        return ComponentProvider.getInstance().getPreferenceStore().getString("session.member.id");
    }

    @Override
    public String getUserBirth() {
        return null;
    }

    @Override
    public boolean isLoggedIn() {
        return ComponentProvider.getInstance().getPreferenceStore().getBooleanOr("session.memeber.login", false);
    }

    @Override
    public void updateCookies(String url) {
        // Only URLs containing the session domain refresh the cache; others return at once.
        if (url.indexOf(".shop.example") == -1) {
            return;
        }

        CookieManager.getInstance().flush();

        String coookieString = CookieManager.getInstance().getCookie(".shop.example");
        if (coookieString != null) {
            HashMap<String, String> map = parseCookies(coookieString);
            // An empty or missing cookie string leaves the cache and login state untouched.
            if( map != null && !map.isEmpty() )
            {
                if( cookies != null )
                {
                    // The login cookie key is checked in its URL-encoded form.
                    boolean user_info = map.containsKey("user%5Finfo");

                    // the login cookie is gone while the stored state still says logged in
                    if (isLoggedIn() == true && user_info == false) {
                        clearLoginInfo();
                        GMKTEvent.postSessionLoggedOut();
                    }
                }
                // The cache is replaced only after the login check, so the check compares the
                // fresh cookies against the stored flag.
                cookies = map;
            }
        }
    }

    @Override
    public String getCookieDomain() {
        return ".shop.example";
    }

    /**
     * True when the stored time is 0 or more than 3600000 ms (one hour) has passed. A stamp
     * 1800000 ms old returns false.
     */
    @Override
    public boolean isSessionCheckRequired() {
        long lastTime = ComponentProvider.getInstance().getPreferenceStore().getLong("seesion.check.time");
        long ret = System.currentTimeMillis() - lastTime;
        if (lastTime == 0 || ret > 3600000) {
            return true;
        }
        return false;
    }
}
