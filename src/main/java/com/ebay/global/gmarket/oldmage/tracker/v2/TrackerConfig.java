/*
 * Holds per-site tracking configuration and the cookie values sent with tracking requests. The
 * constructor picks the PDS, UTS and montelena URLs and the login cookie names from the domain,
 * then derives the cookie domain, app info, screen size, locale and User-Agent once. Cookies are
 * stored as strings in one private SharedPreferences file. The save and parse methods write GUID
 * and login cookies there, and buildCookieString reads them back and joins them with
 * caller-supplied and partnership cookies into one Cookie header value.
 */
package com.ebay.global.gmarket.oldmage.tracker.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;

import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 쿠키, URL 지정 및 관리.
 */
@SuppressWarnings("unused")
public class TrackerConfig {

    public static final String GADID_KEY = "gadid";
    public static final String PDS_KEY = "pds";
    private static final String LOG_TAG = "ShopTracker";
    protected static final String PREFS_NAME = "PDSTracker_Preference";
    public static final String PDS_URL_FIRST_SITE = "https://pds.first-site.example";
    public static final String PDS_URL_SECOND_SITE = "https://pds.second-site.example";
    public static final String PDS_URL_THIRD_SITE = "https://pds.third-site.example/site3";

    public static final String UTS_URL_FIRST_SITE = "https://uts.first-site.example";
    public static final String UTS_URL_SECOND_SITE = "https://uts.second-site.example";
    public static final String UTS_URL_THIRD_SITE = "https://uts.third-site.example/site3";

    public static final String CGUID_KEY = "cguid";
    public static final String PGUID_KEY = "pguid";
    public static final String SGUID_KEY = "sguid";
    public static final String SSGUID_KEY = "ssguid";


    /**
     * Login cookie names for each site; the constructor copies one of these arrays into
     * cookieNames.
     */
    protected static final String[] FIRST_SITE_COOKIE_NAMES  = {"auction", "AGP"};
    protected static final String[] SECOND_SITE_COOKIE_NAMES = {"user%5Finfo", "PCIDJCN"};
    protected static final String[] THIRD_SITE_COOKIE_NAMES  = {"sessionid"};
    /**
     * GUID cookies read by buildCookieString in this order: cguid, then pguid, then sguid.
     */
    public    static final String[] GUID_COOKIE_NAMES = new String[]{CGUID_KEY, PGUID_KEY, SGUID_KEY};
    protected String pdsUrl = "", utsUrl = "", montelenaUrl = "", cookieDomain = "", appInfo = "";
    @NonNull
    protected Map<String, String> partnershipCookies = new HashMap<>();
    protected Point screenSize;

    protected String userAgent;
    protected String locale;

    @NonNull
    protected Context context;
    protected String[] cookieNames;

    public TrackerConfig(Context context, String domain) {
        // Keeps the application context so the stored reference does not depend on the lifetime of
        // the context passed in.
        this.context = context.getApplicationContext();

        // 사이트별 URL 등록
        if (domain.equals(Tracker.DOMAIN_FIRST_SITE)) {
            this.pdsUrl = PDS_URL_FIRST_SITE;
            this.utsUrl = UTS_URL_FIRST_SITE;
            this.montelenaUrl = UTS_URL_FIRST_SITE + "/montelena/add";
            this.cookieNames = FIRST_SITE_COOKIE_NAMES;

        } else if (domain.equals(Tracker.DOMAIN_SECOND_SITE)) {
            this.pdsUrl = PDS_URL_SECOND_SITE;
            this.utsUrl = UTS_URL_SECOND_SITE;
            this.montelenaUrl = UTS_URL_SECOND_SITE + "/montelena/add";
            this.cookieNames = SECOND_SITE_COOKIE_NAMES;

        } else {
            this.pdsUrl = PDS_URL_THIRD_SITE;
            this.utsUrl = UTS_URL_THIRD_SITE;
            this.montelenaUrl = UTS_URL_THIRD_SITE + "/montelena/add";
            this.cookieNames = THIRD_SITE_COOKIE_NAMES;
        }

        // 도메인
        this.cookieDomain = extractCookieDomain(pdsUrl);

        // 어플리케이션
        this.appInfo = buildAppInfo(context);

        // 해상도
        this.screenSize = measureScreen(context);

        // 로케일
        this.locale = context.getResources().getConfiguration().locale.getLanguage();

        // user-agent
        this.userAgent = buildUserAgent(context);
    }

    private String buildUserAgent(Context context) {
        // The version and carrier defaults stay in place when the lookups below fail or return
        // nothing.
        String appVer = "1.0.0", pkgName = context.getPackageName(), osver = Build.VERSION.RELEASE, devModel = Build.MODEL,
                carrierName = "unknown";
        try {
            // If the package lookup throws, the carrier lookup after it is skipped too, so
            // carrierName stays "unknown".
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
            appVer = info.versionName;
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (!TextUtils.isEmpty(manager.getNetworkOperatorName())) {
                carrierName = manager.getNetworkOperatorName();
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        // For example, version 2.3.0 on Android 12 gives "MobileApp/1.2 (Android; 2.3.0;
        // <package>; OS 12; <model>; Carrier <operator>)".
        return String.format("MobileApp/1.2 (Android; %s; %s; OS %s; %s; Carrier %s)", appVer, pkgName, osver, devModel,
                carrierName);
    }

    /** 도메인. */
    private String extractCookieDomain(String pdsUrl) {
        int idx = pdsUrl.indexOf(".");
        String domain = pdsUrl.substring(idx);
        int domainIdx = domain.indexOf("/");
        if (domainIdx != -1) {
            domain = domain.substring(0, domainIdx);
        }
        return domain;
    }

    /**
     * 쿠키 저장.
     *
     * @param key   쿠키 업집
     * @param value 값
     */
    public void saveCookie(String key, String value) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        Logger.debug(LOG_TAG, "[SAVE_LOGIN_COOKIE]" + key);
        // apply writes to disk asynchronously; the in-memory value is visible to later reads at
        // once.
        editor.apply();
    }

    /**
     * 응용프로그램 정보 요청.
     *
     * @return String 앱정보
     */
    public String getAppInfo() {
        return appInfo;
    }

    /** CGUID 값을 반환. */
    public String getCguid() {
        // Returns an empty string when no cguid has been stored yet.
        return getPreference(CGUID_KEY, "");
    }

	/** 쿠키 도메인 반환. */
    public String getCookieDomain() {
        return cookieDomain;
    }

    /** local 정보. */
    public String getLocale() {
        return locale;
    }

    /** 디스플레이 사이즈. */
    public Point getScreenSize() {
        return screenSize;
    }

    /** User-Agent. */
    public String getUserAgent() {
        return userAgent;
    }

    /** 몬테나 URL 반환. */
    public String getMontelenaUrl() {
        return montelenaUrl;
    }

    /** PDS 서버 주소 반환. */
    public String getPdsUrl() {
        return pdsUrl;
    }

    /** 쿠키 저장소 반환. */
    public SharedPreferences getPreferences() {
        // Every cookie read and write in this class goes through this one private preferences
        // file.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 요청에 필요한 기본 쿠키 생헝. */
    public String getCookieString(boolean isInit) {
        return buildCookieString(isInit, null);
    }

    /**
     * 요청에 필요한 쿠키 형성.
     *
     * @param isInit        초기화 요청 여부. true 이면 sguid 와 로그인 쿠키를 제외
     * @param customCookies 추가 쿠키
     */
    public String buildCookieString(boolean isInit, Map<String, String> customCookies) {
        // Each pair is written as "key=value; ", so the result ends with "; " when it is not
        // empty.
        StringBuilder sb = new StringBuilder();

        // guids
        SharedPreferences prefs = getPreferences();
        for (String key : GUID_COOKIE_NAMES) {
            // An init request sends only cguid and pguid; for example, stored cguid=a and pguid=b
            // give "cguid=a; pguid=b; ".
            if (isInit) {
                if (key.equals(TrackerConfig.SGUID_KEY)) {
                    continue;
                }
            }
            String value = prefs.getString(key, null);
            // GUIDs and login cookies that are missing or empty are left out; custom and
            // partnership entries below are appended without this check.
            if (!TextUtils.isEmpty(value)) {
                sb.append(key).append("=").append(value).append("; ");
            }
        }

        // login cookies
        if (!isInit) {
            if (cookieNames != null) {
                for (String k : cookieNames) {
                    String value = prefs.getString(k, null);
                    if (!TextUtils.isEmpty(value)) {
                        sb.append(k).append("=").append(value).append("; ");
                    }
                }
            }
        }

        // 추가 쿠키
        if (customCookies != null && !customCookies.isEmpty()) {
            for (Map.Entry<String, String> entry : customCookies.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("; ");
            }
        }

        // 제휴 파라미터
        for (Map.Entry<String, String> entry : partnershipCookies.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("; ");
        }
        return sb.toString();
    }

    /**
     * 쿠키 조회.
     *
     * @param key    쿠키 키
     * @param defVal 기본값
     */
    public String getPreference(String key, String defVal) {
        SharedPreferences settings = getPreferences();
        return settings.getString(key, defVal);
    }

    /** UTS URL 반환. */
    public String getUtsUrl() {
        return utsUrl;
    }

    /**
     * 애플리케이션 정보 반환.
     *
     * @param context 애플리케이션 콘텍스트
     * @return String User-Agent 에 저장될 애플리케이션 정보
     */
    public String buildAppInfo(Context context) {
        // With no context, the app info is the empty string.
        if (context == null) {
            return "";
        }

        String appVer = "1.0.0";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVer = info.versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return String.format("app://%s.%s", context.getPackageName(), appVer);
    }

    /**
     * 디바이스 해상도 측정.
     *
     * @param context 어플리케이션 컨텍스트
     * @return Point x, y 에 해상도값을 저장한 Point 객체
     */
    public Point measureScreen(Context context) {
        Point size = new Point();
        // A null context yields a zero-by-zero size.
        if (context == null) {
            return size;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // On Android 12 and later the size is the maximum window bounds; older versions use the
        // default display size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            size.x = bounds.width();
            size.y = bounds.height();
        } else {
            windowManager.getDefaultDisplay().getSize(size);
        }

        return size;
    }

    /**
     * 쿠키 삭제.
     */
    public void clearCookies() {
        SharedPreferences pref = getPreferences();
        SharedPreferences.Editor editor = pref.edit();
        // Removes only this site's login cookies; the GUID cookies stay stored.
        for (String k : cookieNames) {
            editor.remove(k);
        }
        editor.apply();
    }

    /**
     * 쿠키 접함.
     * 쿠키셋을 파라미터 이름과 값으로 모드 변환하여 저장한다.
     *
     * @param cookies 쿠키셋
     */
    public void saveGuidCookies(HashSet<String> cookies) {
        SharedPreferences pref = getPreferences();
        SharedPreferences.Editor editor = pref.edit();

        // A null or empty set still calls apply, which then writes nothing.
        if (cookies != null && cookies.size() != 0) {
            for (String cookie : cookies) { /// 쿠키 저장
                // Each entry must contain "=". For example, "cguid=abc; path=/"
                // stores cguid as "abc", and an entry without ";" uses the rest of the
                // entry as the value.
                int eq = cookie.indexOf("=");
                int semi = cookie.indexOf(";");
                if (semi == -1) {
                    semi = cookie.length();
                }
                // The key is stored as it appears in the cookie, whether or not it is one of the
                // GUID names.
                String key = cookie.substring(0, eq).trim();
                String value = cookie.substring(eq + 1, semi).trim();
                editor.putString(key, value);
                Logger.debug(LOG_TAG, "[ADD_GUID_COOKIE]" + key + "=" + value);
            }
        }

        editor.apply();
    }

    /**
     * 로그인 쿠키 저장.
     *
     * @param cookies 로그인 쿠키값
     */
    public void saveLoginCookies(HashMap<String, String> cookies) {
        // save to preference
        SharedPreferences sharedPref = getPreferences();
        SharedPreferences.Editor editor = sharedPref.edit();

        // add cookie
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            // Keeps only cookies whose name matches this site's login names ignoring case, and
            // stores them under the key as received; all incoming keys are logged, including the
            // dropped ones.
            for (String k : cookieNames) {
                if (k.equalsIgnoreCase(entry.getKey())) {
                    editor.putString(entry.getKey(), entry.getValue());
                }
            }
        }

        Logger.debug(LOG_TAG, "[SAVE_LOGIN_COOKIE]" + cookies.keySet());

        editor.apply();
    }

    /**
     * 쿠키 설정을 파싱하는 함수.
     * 쿠키셋을 파라미터 이름과 값으로 모드 변환하여 저장한다.
     *
     * @param cookies 쿠키셋
     */
    public void parseLoginHeaders(List<String> cookies) {
        HashMap<String, String> cookiesMap = new HashMap<>();

        if (cookies != null) {
            for (String cookie : cookies) { /// 쿠키 저장
                // Splits each header like saveGuidCookies does: "AGP=xyz; Path=/" gives key "AGP"
                // and value "xyz".
                int eq = cookie.indexOf("=");
                int semi = cookie.indexOf(";");
                if (semi == -1) {
                    semi = cookie.length();
                }
                String key = cookie.substring(0, eq).trim();
                String value = cookie.substring(eq + 1, semi).trim();

                // Filters by login name here, and saveLoginCookies applies the same check again.
                for (String k : cookieNames) {
                    if (k.equalsIgnoreCase(key)) {
                        cookiesMap.put(key, value);
                    }
                }
            }

            // Only reached when the header list is non-null; a null list saves nothing.
            saveLoginCookies(cookiesMap);
        }
    }

    /**
     * PDS, UTS 제휴파라미터 설정.
     * <p/>
     * 앱 실행 시 마다 지정하는 것이 권장되지만 제한적으로 최초 한번 설정해도 무방하다.
     *
     * @param partnershipCookies 제휴파라미터 맵
     */
    public void setPartnershipCookies(@NonNull Map<String, String> partnershipCookies) {

        // Keeps the caller's map itself, so later changes to that map show up in the next
        // buildCookieString call.
        this.partnershipCookies = partnershipCookies;
    }
}
