/*
 * Gives a cookie setup that holds nothing: every getter answers null, false or an empty map, and
 * the two mutators do nothing.
 */
package config;

import java.util.HashMap;
import java.util.Map;

/**
 * The CookieConfig of an application that sets none: no domain, no cookies, nobody logged in.
 */
public class CookieConfigImpl implements CookieConfig {
    @Override
    public String getCookieDomain() {
        return null;
    }

    @Override
    public Map<String, String> getDefaultCookies() {
        // A new map on each call, so a caller that adds entries changes only its own copy.
        return new HashMap<>();
    }

    /**
     * Ignores the URL; there are no cookies to refresh.
     */
    @Override
    public void updateCookies(String url) {
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public boolean isAutoLoginEnabled() {
        return false;
    }

    @Override
    public boolean isSessionCheckRequired() {
        return false;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getUserBirth() {
        return null;
    }
}
