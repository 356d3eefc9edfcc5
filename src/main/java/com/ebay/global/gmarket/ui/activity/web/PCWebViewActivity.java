/*
 * Hosts a full-site WebView plus a second WebFragment kept ready for pages that open new windows.
 * onCreate loads the intent URL into the main fragment and then calls openPopup, which creates a
 * hidden popup fragment and registers a create-window handler on the main fragment. When the page
 * asks for a window, the handler shows the popup container and returns the popup WebView through
 * the WebViewTransport message. Back navigates inside the popup while it is visible and, once it
 * has no history, closePopup destroys it and prepares a fresh one. onNewIntent affects only the
 * main fragment.
 */
package com.ebay.global.gmarket.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import com.ebay.global.gmarket.util.ActivityNavigator;
import tracker.ActivityEventListener;

/**
 * Activity container for WebFragment
 */
public class PCWebViewActivity extends GMKTBaseActivity implements ActivityEventListener
{

    //
    public static final String WEB_URL = "WEB_URL";

    // 새 태스크로 실행 시, 현재 태스크에서 호출하는 것인지 여부를 확인하기 위한 인자 (현재 태스크면 history clear 처리)
    public static final String REUSE_FLAG = "REUSE_FLAG";

    //
    @SavedField(name="homeUrl")
    String homeUrl;

    //
    private WebFragment mainFragment;
    /**
     * Replaced on every openPopup call; whether a popup is active is read from popupContainer's
     * visibility, not from this field.
     */
    private WebFragment popupFragment;

    @InjectView(id = R.id.fragment_container)
    View contentContainer;

    @InjectView(id = R.id.popup_container)
    View popupContainer;

    /**
     * 현재 태스크에서 실행한다.
     *
     * @param context 컨텍스트
     *         - URL
     *         - 현재 태스크 clear flag
     */
    public static void startClearingHistory(Context context, String webUrl, boolean isClearHistory) {
        // startClearingHistory passes REUSE_FLAG so that onNewIntent can clear the main fragment's
        // history when an existing instance is reused.
        Intent intent = new Intent(context, PCWebViewActivity.class);
        intent.putExtra(WEB_URL, webUrl);
        intent.putExtra(REUSE_FLAG, isClearHistory);
        // setFlags replaces all earlier flags; SINGLE_TOP delivers the intent to onNewIntent when
        // this activity is already on top instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityNavigator.startPushActivity(context, intent);
    }

    /**
     * 현재 태스크에서 실행한다.
     *
     * @param context 컨텍스트
     *         - URL
     */
    public static void start(Context context, String webUrl) {
        Intent intent = new Intent(context, PCWebViewActivity.class);
        intent.putExtra(WEB_URL, webUrl);
        context.startActivity(intent);
    }

    /**
     * 팝업을 종료하고, 새 팝업을 생성
     */
    protected void closePopup()
    {
        // The container is hidden first, so onBackPressed treats the popup as closed even if the
        // teardown below throws.
        popupContainer.setVisibility(View.GONE);
        try
        {
            // Any Throwable from destroying or removing the old popup is swallowed so that
            // openPopup below still runs and a new popup is always prepared.
            popupFragment.getWebView().destroy();
            getSupportFragmentManager().beginTransaction().remove(popupFragment);
        }
        catch(Throwable e){}

        openPopup();
    }

    /**
     * 팝업 생성
     */
    protected void openPopup()
    {
        // The new popup starts hidden and becomes visible only when the main page requests a
        // window.
        popupContainer.setVisibility(View.GONE);

        // 팝업창 Fragment 만듬
        popupFragment = WebFragment.newInstance(false);

        // Create Window Handler 설정
        mainFragment.setOnCreateWindowHandler(new WebFragment.OnCreateWindowHandler() {
            @Override
            public void handleCreateWindow(Message resultMsg) {
                // Only one popup at a time: while the container is visible, further window
                // requests are ignored and resultMsg is never sent.
                if(popupContainer.getVisibility() != View.VISIBLE)
                {
                    popupContainer.setVisibility(View.VISIBLE);
                    // resultMsg.obj holds the WebViewTransport; setting the popup's WebView on it
                    // and sending the message makes the WebView open the new window inside the
                    // popup.
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(popupFragment.getWebView());
                    resultMsg.sendToTarget();
                }
            }
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.popup_container, popupFragment).commit();
    }

    @Override
    public void onBackPressed() {

        // While the popup is visible, back goes to the popup's history first and closes it only
        // when it cannot go back; the main page is left untouched.
        if(popupContainer.getVisibility() == View.VISIBLE)
        {
            if (!popupFragment.goBack()) {
                closePopup();
            }
        }
        else
        {
            // With no popup visible, back steps through the main page's history before finishing
            // the activity.
            if (mainFragment.goBack()) {
                return;
            }

            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 컨텐츠 뷰 설정
        setContentView(R.layout.activity_pc_web_view);

        // 기본 헤더 설정
        setHeaderType(3);
        setTitle("Global Ralmelix Full Site");

        // 인젝션
        ViewInjector.inject(this);

        // 최초 호출시 Intent 에서 인자 꺼냄
        if(savedInstanceState == null)
        {
            homeUrl = getIntent().getStringExtra(WEB_URL);
        }

        // Created before openPopup is called, because openPopup registers the create-window
        // handler on this fragment.
        mainFragment = WebFragment.newInstance(false);

        // Fragment 노출
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mainFragment).commit();

        // URL 로딩
        mainFragment.loadUrl(homeUrl);

        // Popup 오픈
        openPopup();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
            String url = intent.getStringExtra(WEB_URL);

            // Reuse 플러그 처리
            if (intent.getBooleanExtra(REUSE_FLAG, false)) {
                // Only the main fragment's history is cleared; an open popup keeps its state.
                mainFragment.requestClearHistory();
            }

            // URL 처리가 필요한 부분만 URl 이 ' 있으면 로딩
            if (!TextUtils.isEmpty(url)) {
                // The new URL is loaded into the main page but homeUrl keeps the URL from
                // creation.
                mainFragment.loadUrl(url);
            }
        }
    }
}
