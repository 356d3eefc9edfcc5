package config;

import java.util.Map;

/**
 * The cookies that the app's web views and requests carry, for one cookie domain, and the login
 * state those cookies stand for.
 */
public interface CookieConfig {
    String getCookieDomain();

    Map<String, String> getDefaultCookies();

    void updateCookies(String url);

    void clear();

    boolean isLoggedIn();

    boolean isAutoLoginEnabled();

    boolean isSessionCheckRequired();

    String getUserName();

    String getUserId();

    String getUserBirth();

    /**
     * Other names for getCookieDomain and getDefaultCookies; implementations override those two,
     * and these follow.
     */
    default String getDomain() {
        return getCookieDomain();
    }

    default Map<String, String> getCookieMap() {
        return getDefaultCookies();
    }
}
