package com.ebay.global.gmarket.oldmage.tracker;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.tracker.v2.SenderExecutor;
import com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig;
import com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingBuilders;
import com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingCallback;
import com.ebay.global.gmarket.oldmage.tracker.v2.impl.TrackingTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PDS, UTS Tracker 클래스.
 */
public class Tracker {

    public static final String  DOMAIN_FIRST_SITE  = "IAC";
    public static final String  DOMAIN_SECOND_SITE = "GMKT";
    public static final String  DOMAIN_THIRD_SITE  = "G9";
    public static final String  COOKIE_CGUID = "cguid";
    public static final String  COOKIE_PGUID = "pguid";
    public static final String  COOKIE_SGUID = "sguid";
    public static final String  COOKIE_PDS = "pds";
    /**
     * Created eagerly when the class loads, so the constructor runs before init(). No Context or
     * config exists yet at that point.
     */
    protected static final Tracker INSTANCE = new Tracker();
    protected Context context;
    private TrackerConfig config = null;
    public static final String LOG_TAG = "ShopTracker";
    public static boolean debugEnabled = false;

    /**
     * Every state change must go through setState, because the state decides whether the executor
     * is paused or running.
     */
    private TrackerState state  = TrackerState.INACTIVE;
    private final SenderExecutor executor;

    protected Tracker() {
        executor = SenderExecutor.create();
        // The tracker starts paused. Tasks enqueued before the guid sync completes wait in the
        // queue instead of being sent without guids.
        setState(TrackerState.INACTIVE);
    }

    /**
     * 디버그 정보 출력.
     *
     * 디버그 정보를 출력한다.
     *
     * @param message 디버그 출력할 문자열
     */
    public static void log(final String message) {
        Logger.debug(LOG_TAG, message);
    }

    /**
     * 싱글톤 객체 반환.
     *
     * @return Tracker {@link Tracker} 싱글톤 객체
     */
    public static Tracker getInstance() {
        return INSTANCE;
    }

    /**
     * setGuids 분석 서버에 전송 및 저장.
     * 차후 이벤트 전송 시 사용하기 위해 PDS로 설정 및 guids를 사용한다.
     */
    private synchronized void syncGuids() {
        // The init request leaves out sguid and the login cookies. Only its success moves the
        // tracker to ACTIVE, and a failure leaves the queue paused.
        new TrackingBuilders.CookieRequestBuilder(getConfig()) //
                .setPath("/cookiemanager/setguids/1/M1") //
                .setInitMode(true) //
                .setListener(new TrackingCallback() {
                    @Override
                    public void onComplete() {
                        setState(TrackerState.ACTIVE);
                    }

                    @Override
                    public void onError() {
                        setState(TrackerState.INACTIVE);
                    }
                }) //
                .build().enqueue();
    }

    // ======================================================================
    //
    // 사이트 별 설정
    //
    // ======================================================================

    /**
     * 로그인 쿠키 저장 및 동기화 수행.
     * 사용자 보유 PDS 로그인 쿠키를 PDS, UTS에 저장 및 동기화 수행.
     *
     * @param cookiesMap 각각의 쿠키명, 값으로 구성된 맵 쿠키
     */
    public void saveLoginCookies(HashMap<String, String> cookiesMap ) {
        // The cookies are persisted before syncLogin, so the login request reads them when it
        // builds its cookie string.
        getConfig().saveLoginCookies(cookiesMap);
        syncLogin();
    }

    /**
     * 로그인 쿠키 저장 및 동기화 수행.
     * 사용자 보유 PDS 로그인 쿠키를 PDS, UTS에 저장 및 동기화 수행.
     *
     * @param cookies 각각의 쿠키명, 값으로 구성된 List 쿠키
     */
    public void saveLoginHeaders(List<String> cookies) {
        getConfig().parseLoginHeaders(cookies);
        syncLogin();
    }

    /**
     * PDS, UTS 제휴파라미터 설정.
     * <p/>
     * 앱 실행 시 마다 지정하는 것이 권장되지만 제한적으로 최초 한번 설정해도 무방하다.
     *
     * @param partnershipCookies 제휴파라미터 맵
     */
    public void setPartnershipCookies(@NonNull Map<String, String> partnershipCookies) {
        // The field is read once into a local. Before init() this call is silently ignored rather
        // than throwing.
        TrackerConfig config = this.config;
        if (config != null) {
            config.setPartnershipCookies(partnershipCookies);
        }
    }

    // ======================================================================
    //
    // 트래커 내부 상태
    //
    // ======================================================================

    /**
     * 트래커 내부 상태를 정의하는 객체.
     */
    public enum TrackerState {
        /** 비활성 상태. 도메인 설정이 지정되지 않았거나, GUIDS 연동이 실패했을 경우 적용됨 */
        INACTIVE,

        /** guids 로그인 동기화 상태 */
        INITIALIZE,

        /** 활성 상태. 외부 호출 이벤트 및 정상화된 로그인 정보를 이용한 Cookie 저장 및 이벤트 수집 및 전송 지원 */
        ACTIVE
    }

    /**
     * 트래커이 상태를 변경.
     *
     * @param status 변경 상태
     */
    public void setState(TrackerState status) {
        // The field is written before the executor is paused or resumed. Listener callbacks may
        // call this from sender threads, and the field is not volatile.
        state = status;
        if (status == TrackerState.INACTIVE || status == TrackerState.INITIALIZE) {
            executor.pause();
        } else if (status == TrackerState.ACTIVE) {
            executor.resume();
        }
    }

    /**
     * 쿠키 저장.
     *
     * @param cookieKey   쿠키 키
     * @param cookieValue 쿠키값
     */
    public void saveCookie(String cookieKey, String cookieValue) {
        getConfig().saveCookie(cookieKey, cookieValue);
    }

    /**
     * 애플리케이션 정보 조회.
     *
     * @return String 패키지명과 버전 정보
     */
    public String getAppInfo() {
        // This throws NullPointerException if init() has not run yet.
        return config.getAppInfo();
    }

    // ======================================================================
    //
    // 트래커 설정
    //
    // ======================================================================

    /**
     * 트래커 설정 정보 반환.
     *
     * @return config {@link TrackerConfig}
     */
    public TrackerConfig getConfig() {
        // Null until init(). Most methods here dereference the result directly and throw if it is
        // called too early.
        return config;
    }

    /**
     * 쿠키 값 조회.
     * 수집 이력이 있는 각각의 guid값 조회.
     *
     * @param type   조회할 쿠키의 종류
     * @param defVal 값이 없을 경우 사용할 기본값
     * @return String guid 값
     */
    public String getCookie(String type, String defVal) {
        return getConfig().getPreference(type, defVal);
    }

    // ======================================================================
    //
    // 초기화
    //
    // ======================================================================

    /**
     * Tracker 초기화.
     *
     * @param applicationContext 어플리케이션 컨텍스트
     * @param contractDomain     계약 도메인. {@link #DOMAIN_FIRST_SITE}, {@link #DOMAIN_SECOND_SITE} or {@link #DOMAIN_THIRD_SITE}
     */
    public void init(Context applicationContext, String contractDomain) {
        // Only the application context is kept, so the singleton never holds an Activity.
        this.context = applicationContext.getApplicationContext();
        // The first domain wins. A later init() with a different domain keeps the old config but
        // still re-runs the guid sync.
        if (config == null) {
            config = new TrackerConfig(context, contractDomain);
        }

        /*
            guid 값을 요청한다. 요청 결과가 도착하면 모든 이벤트를 순서대로 전송을 처리한다.
        */
        syncGuids();
    }

    // ======================================================================
    //
    // guids 수집
    //
    // ======================================================================

    /** 주어진 문자열에 포함된 guid 쿠키를 보유하고 있는지 여부를 반환. */
    public boolean hasGuidCookie(String key) {
        // Any guid name that appears as a substring of key counts. For example, key "cguid; pguid"
        // matches if either value is stored and non-empty.
        if (isActive()) {
            for (String k : TrackerConfig.GUID_COOKIE_NAMES) {
                if (key.contains(k)) {
                    String value = getCookie(k, null);
                    if (!TextUtils.isEmpty(value)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 트래커 동작 여부를 반환.
     *
     * 트래커 초기화, 계약 도메인, PDS 로그인 연동 여부에 따라 결정.
     *
     * @return 트래커 동작 여부
     */
    public boolean isActive() {
        return config != null && state == TrackerState.ACTIVE;
    }

    // ======================================================================
    //
    // PDS 에서 URL 생성
    //
    // ======================================================================

    /**
     * PDS 이벤트 전송용 URL 생성.
     *
     * @param page     pageTrack
     * @param action   actionTrack
     * @param areaCode sectionTrack
     * @param areaType objectTrack
     * @param areaData objectTrack
     * @return String Url
     */
    public String buildUrl(String page, String action, String areaCode, String areaType, String areaData) {

        return new TrackingBuilders.EventBuilder(getConfig()) //
                .setPath(page).setAction(action).setAreaCode(areaCode) //
                .setAreaType(areaType).setAreaValue(areaData) //
                .build().getUrl();
    }

    // ======================================================================
    //
    // WebView 에 guids 적용
    //
    // ======================================================================

    /**
     * guid 정보를 Cookie에 삽입.
     *
     * @param url           guid 를 입력할 URL
     * @param cookieManager 쿠키 매니저
     */
    public void applyCookies(String url, CookieManager cookieManager) {
        // Nothing is written unless the tracker is ACTIVE. Each guid becomes its own Set-Cookie
        // entry, scoped to the PDS cookie domain with path "/".
        if (isActive()) {

            // guid 값을 쿠키로 생성
            for (String k : TrackerConfig.GUID_COOKIE_NAMES) {
                String value = getCookie(k, null);
                if (!TextUtils.isEmpty(value)) {
                    String setCookie =
                            k + "=" + getCookie(k, "") //
                                      + "; domain=" + getConfig().getCookieDomain() //
                                      + "; path=/";
                    cookieManager.setCookie(url, setCookie);
                }
            }
        }
    }

    /**
     * 쿠키 삭제.
     */
    public void clearCookies() {
        getConfig().clearCookies();
    }

    // ======================================================================
    //
    // 외부 트랙킹 기능.
    //
    // ======================================================================

    /**
     * 기본 트랙킹 함수.
     * 페이지와 객체 정보만 입력하는 통합된 객체 트래킹 기능.
     *
     * @param page     pageTrack
     * @param action   actionTrack
     * @param areaCode sectionTrack
     */
    public void track(String page, String action, String areaCode) {
        track(page, action, areaCode, null, null);
    }

    /**
     * 지정된 정보로 사용자 이벤트 트랙킹.
     *
     * @param page     pageTrack
     * @param action   actionTrack
     * @param areaCode sectionTrack
     * @param areaType objectTrack
     * @param areaData objectTrack
     */
    public void track(String page, String action, String areaCode, String areaType, String areaData) {

        new TrackingBuilders.EventBuilder(getConfig()) //
                .setPath(page).setAction(action).setAreaCode(areaCode) //
                .setAreaType(areaType).setAreaValue(areaData) //
                .build().enqueue();
    }

    /**
     * 지정된 정보로 목록 형태 이벤트 트랙킹.
     *
     * @param page        pageTrack
     * @param action      actionTrack
     * @param areaCodes   sectionTree를 구성하는 sectionTrack 배열
     * @param currentIdx  현재 트리 단계
     */
    public void trackIndexed(String page, String action, String[] areaCodes, int currentIdx) {
        // A negative currentIdx is not rejected and throws ArrayIndexOutOfBoundsException.
        if (areaCodes == null || currentIdx >= areaCodes.length) {
            return;
        }
        track(page, action, areaCodes[currentIdx], null, null);
    }

    // ======================================================================
    //
    // 외부 전송 기능
    //
    // ======================================================================

    /** PDS 로그인 정보를 전송 및 저장. */
    public synchronized void syncLogin() {
        // This pauses the queue until the login request finishes. Both outcomes resume to ACTIVE,
        // so a failed login sync never stalls later events, unlike the init guid sync.
        setState(TrackerState.INITIALIZE);

        // Uses the config field directly, so a call before init() passes null to the builder.
        new TrackingBuilders.CookieRequestBuilder(config) //
                .setPath("/cookiemanager/setlogin/1") //
                .putCookie(COOKIE_PDS, "2") //
                .setListener(new TrackingCallback() {
                    @Override
                    public void onComplete() {
                        setState(TrackerState.ACTIVE);
                    }

                    @Override
                    public void onError() {
                        setState(TrackerState.ACTIVE);
                    }
                }) //
                .build().enqueue();
    }

    /** 객체 기반 페이지 트래킹. */
    public void trackObject(Object hasName) {
        // The page name is the fully qualified class name of the argument, which must not be null.
        trackPage(hasName.getClass().getName());
    }

    /** 페이지 트래킹. */
    public void trackPage(final String pageName) {
        trackPageWithReferer(pageName, null, false);
    }

    /** 페이지 트래킹.
     * @param pageName 페이지 명
     * @param referer Referer 문자열
     * @param hasReferer Referer 자동 입력 여부
     */
    public void trackPageWithReferer(final String pageName, final String referer, final boolean hasReferer) {
        // hasReferer is accepted but never forwarded, so trackPageAuto behaves like trackPage.
        new TrackingBuilders.PageViewBuilder(getConfig()) //
                .setPath(pageName) //
                .setReferer(referer) //
                .build().enqueue();
    }

    /**
     * Referer 자동입력.
     *
     * @param pageName      페이지 명
     * @param isAutoReferer Referer 자동 입력 여부
     */
    public void trackPageAuto(final String pageName, final boolean isAutoReferer) {
        trackPageWithReferer(pageName, null, isAutoReferer);
    }

    /**
     * 사용자 정의 수행 함수.
     *
     * @param action 사용자 정의 수행 타스크 객체 {@link TrackingTask }
     */
    public void execute(TrackingTask action) {
        executor.execute(action);
    }

    // ======================================================================
    //
    // url, body 기반 전송
    //
    // ======================================================================

    /**
     * 지정된 주소로 트래킹 요청 전송.
     *
     * @param url 요청할 전체 URL.
     */
    public void sendTrackingUrl(String url) {
        // Null or empty URLs are dropped without enqueueing anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        new TrackingBuilders.TrackingRequestBuilder(getConfig()) //
                .setUrl(url) //
                .build() //
                .enqueue();
    }

    /**
     * 지정된 주소로 트래킹 요청 전송.
     *
     * @param url                   요청할 전체 URL.
     * @param body                  요청할 JSON Body.
     */
    public void sendTrackingUrlWithBody(String url, String body) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        new TrackingBuilders.TrackingRequestBuilder(getConfig()) //
                .setUrl(url).setMethod(1).setBody(body) //
                .build() //
                .enqueue();
    }

    /** 디버깅 정보 출력여부를 지정. */
    public void setDebugEnabled(boolean enable) {
        debugEnabled = enable;
    }

	/**
     * GoogleAdId를 설정.
     *
     * @param adid Google AdId
     */
    public void setAdId(String adid) {
        // UB 호출
        String url = "/ub/set/1/adid?value=" + adid;
        new TrackingBuilders.CustomBuilder(getConfig()) //
                .setPath(url) //
                .build().enqueue();
    }
}
