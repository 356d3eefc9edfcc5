package com.ebay.global.gmarket.ui.activity.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import com.ebay.global.gmarket.util.ActivityNavigator;
import com.ebay.global.gmarket.view.settings.notification.NotificationSettingHelper;
import com.ebay.kr.montelena.UriHandler;
import handler.UrlHandlerBase;
import tracker.ActivityEventListener;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * 로그인
 */
public class LoginWebViewActivity extends GMKTBaseActivity implements ActivityEventListener
{

    // 진입하는 URL 정보
    public static final String WEB_URL = "WEB_URL";

    // 새 태스크로 실행 시, 현재 태스크에서 호출하는 것인지 여부를 확인하기 위한 인자 (현재 태스크면 history clear 처리)
    public static final String REUSE_FLAG = "REUSE_FLAG";

    //referrer
    public static final String WEB_REFERRER = "WEB_REFERRER";

    /**
     * Restored by the SavedField mechanism on recreation, so onCreate reads the Intent only when
     * savedInstanceState is null.
     */
    @SavedField(name = "homeUrl")
    String homeUrl;

    private WebFragment contentFragment;

    /**
     * 새로운 태스크로 실행한다.
     *
     * @param context 컨텍스트
     *         - URL
     */
    public static void startInNewTask(Context context, String webUrl) {
        Intent intent = new Intent(context, LoginWebViewActivity.class);
        intent.putExtra(WEB_URL, webUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        ActivityNavigator.startPushActivity(context, intent);
    }

    /**
     * 현재 태스크에서 실행한다.
     *
     * @param context 컨텍스트
     *         - URL
     */
    public static void start(Context context, String webUrl) {
        Intent intent = new Intent(context, LoginWebViewActivity.class);
        intent.putExtra(WEB_URL, webUrl);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The WebView history is consumed first; the activity closes with RESULT_CANCELED only
        // when there is no page to go back to.
        if (contentFragment.goBack()) {
            return;
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 컨텐츠 뷰 설정
        setContentView(R.layout.activity_fragment_container);

        // 기본 헤더 설정
        setHeaderType(3);

        // 최초 호출시 Intent 에서 인자 꺼냄
        if (savedInstanceState == null)
        {
            homeUrl = getIntent().getStringExtra(WEB_URL);
        }

        // Fragment 생성
        contentFragment = WebFragment.newInstance(false);

        // Fragment 노출
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, contentFragment).commit();
        contentFragment.enableTitleUrlSensitiveHeader();

        // 로드될 URL 처리 핸들러 추가
        contentFragment.getWebViewClient().insertUrlHandler(0, new UrlHandlerBase() {

            @Override
            public boolean shouldOverrideUrl(Context context, WebView view, String url) {
                Logger.debug("DEVLOG", "URL : " + url);

                try {
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    String host = uri.getHost();

                    // URL : globalgmarket://signin?returnurl=x&push=true
                    if ("globalgmarket".equals(scheme)) {

                        // 로그인 호출
                        if ("signin".equalsIgnoreCase(host)) {

                            // returnUrl 구하기
                            String returnUrl = uri.getQueryParameter("returnurl");

                            // 푸시 여부를 확인하기 위함
                            String push = uri.getQueryParameter("push");
                            // The push setting is applied only when the page sends a non-empty
                            // push value and the fragment is still attached; otherwise the
                            // activity finishes at once.
                            if(!TextUtils.isEmpty(push) && contentFragment.getActivity() != null)
                            {
                                // 서버에서 내려받은 푸시 정보로 ON/OFF 처리를 한다.
                                boolean onOff = TextUtils.equals(push, "true") ? true : false;

                                NotificationSettingHelper.INSTANCE.setNotificationEnable(contentFragment.getActivity(), getSettingInfo(),
                                        onOff, new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                // Finishing waits for the settings dialog to be
                                                // dismissed so the result is not sent while the
                                                // dialog is still showing.
                                                finishWithReturnUrl(returnUrl);
                                            }
                                        });
                            }
                            else
                            {
                                finishWithReturnUrl(returnUrl);
                            }

                            // A signin URL is always consumed, so the WebView never tries to load
                            // the custom scheme.
                            return true;
                        }
                    }
                    else
                    {
                        // Other globalgmarket hosts fall through to return false, but
                        // non-globalgmarket URLs never reach that point: each is consumed here or
                        // left to the WebView.
                        if (url.startsWith("montelena://commit")) {
                            return UriHandler.handleUrl(url);
                        }
                        else if (url.startsWith(UrlManager.memberSslHost) || url.startsWith(UrlManager.memberHost))
                        {
                            // 패턴 내 URL 이 추출될 경우, URL 동작
                            return false;
                        }

                        // 웹뷰 액티비티로 열결
                        WebViewActivity.openWebView(context, url, false);
                        return true;
                    }

                } catch (Exception e) {
                }

                return false;
            }
        });

        // URL 로딩
        contentFragment.loadUrl(homeUrl);

        // 키보드 노출
        contentFragment.showKeyboard();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * 리턴 URL 주입
     */
    private void finishWithReturnUrl(String returnUrl)
    {
        // URL 이 홈 URL 인 경우에는 리턴 URL 을 사용하지 않음
        if(!TextUtils.isEmpty(returnUrl) && (returnUrl.equalsIgnoreCase(UrlManager.httpWebHost)
                || returnUrl.equalsIgnoreCase(UrlManager.httpsWebHost)
                || returnUrl.equalsIgnoreCase(UrlManager.getHttpRootUrl())
                || returnUrl.equalsIgnoreCase(UrlManager.getHttpsRootUrl())
                || returnUrl.startsWith(UrlManager.getHttpRootUrl() + "?")
                || returnUrl.startsWith(UrlManager.getHttpsRootUrl() + "?")))
        {
            returnUrl = null;
        }

        if(!TextUtils.isEmpty(returnUrl))
        {
            // 공통 액션 후 종료
            Intent intent = new Intent();
            intent.putExtra("RETURN_URL", returnUrl);
            // The event is posted before setResult and finish on both paths, so listeners see the
            // login before the caller gets the result.
            GMKTEvent.postType4();
            setResult(RESULT_OK, intent);
            finish();
        }
        else
        {
            // 공통 액션 후 종료
            GMKTEvent.postType4();
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 로그인 실패 처리시 사용되는 URL 에 포함되는 'failCheck' 값을 가진 여부를 확인한다.
     *
     * @param url
     */
    public static boolean isFailCheckUrl(String url) {
        try {
            // Throws URISyntaxException on malformed input, which gives false. A null url throws
            // NullPointerException instead, and that is not caught.
            URI uri = new URI(url);
            // getQuery() : URI에 쿼리부분 중 앞 쪽의 '?' 제외하고 나머지를 반환.
            String query = uri.getQuery();
            if (query != null) {
                // & 기준으로 파라미터 분리
                String[] params = query.split("&");
                for (String param : params) {
                    // 파라미터 중 키 ,값 분리
                    String[] pair = param.split("=");
                    // Only the exact key "failCheck" with the value "1" matches. For example,
                    // "a=2&failCheck=1" is true, while "failCheck" or "failCheck=" is false.
                    String name = pair[0];

                    if ("failCheck".equals(name)) {
                        if (pair.length > 1 && "1".equals(pair[1])) return true;
                    }
                }
            }

        } catch (URISyntaxException e) {
            if (Logger.enabled) e.printStackTrace();
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cookie syncing runs only while the activity is in the foreground, so login cookies are
        // saved between resume and pause.
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // A non-empty new URL replaces the stored homeUrl and is then loaded.
            String url = intent.getStringExtra(WEB_URL);
         
            // Reuse 플러그 처리
            if (intent.getBooleanExtra(REUSE_FLAG, false)) {
                contentFragment.requestClearHistory();
            }

            // URL 처리가 필요한 부분만 URl 이 ' 있으면 로딩
            if (!TextUtils.isEmpty(url)) {
                homeUrl = url;
                contentFragment.loadUrl(homeUrl);
            }

            //키보드 노출
            contentFragment.showKeyboard();
        }
    }
}
