/*
 * Shows a notice page in a WebView with confirm and cancel buttons. onCreate takes the URL and
 * notice sequence number from the launching intent only on first creation, and after recreation
 * the saved fields are used. It then injects the buttons, labels them from setting texts and loads
 * the URL into a WebFragment. Every link the page follows is handed to WebViewActivity instead of
 * loading here. Confirm records the sequence number as the last notice before finishing, while
 * cancel only finishes.
 */
package com.ebay.global.gmarket.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import handler.UrlHandlerBase;
import tracker.ActivityEventListener;

/**
 공지사항
 */
public class NoticeWebViewActivity extends GMKTBaseActivity implements View.OnClickListener, ActivityEventListener
{

    //
    public static final String WEB_URL = "WEB_URL";

    /** 공지사항 SeqNo */
    public static final String WEB_SEQ = "WEB_SEQ";

    // 새 태스크로 실행 시, 현재 태스크에서 호출하는 것인지 여부를 확인하기 위한 인자 (현재 태스크면 history clear 처리)
    public static final String REUSE_FLAG = "REUSE_FLAG";

    /**
     * Read from the intent only when savedInstanceState is null, so after recreation this restored
     * value is what gets loaded.
     */
    @SavedField(name = "homeUrl")
    String homeUrl;

    /**
     * Null when the launching intent carried no WEB_SEQ extra; it is written to the settings only
     * on confirm.
     */
    @SavedField(name="noticeSeqNo")
    String noticeSeqNo;

    /** 컨텐츠 프래그먼트 */
    private WebFragment contentFragment;

    /** 취소 / 확인 버튼 */
    @InjectView(id=R.id.cancel_btn, click="this")
    TextView cancelButton;

    /**
     * click="this" sends taps on both buttons to onClick, which tells them apart by view id.
     */
    @InjectView(id=R.id.confirm_btn, click="this")
    TextView confirmButton;

    /**
     * 액티비티 시작
     * @param context
     * @param seq
     * @param url
     */
    public static void start(final Context context, String seq, String url)
    {
        Intent intent = new Intent(context, NoticeWebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_SEQ, seq);
        // NO_HISTORY keeps this screen out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        context.startActivity(intent);
    }

    @Override
    public void onAppHeaderClick(View view) {
        super.onAppHeaderClick(view);
    }

    @Override
    public void onBackPressed() {
        // goBack returning true means the WebView consumed the press by stepping back in its own
        // history; otherwise the activity closes without recording the notice.
        if (contentFragment.goBack()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        /**
         * 확인
         */
        if(view.getId() == R.id.confirm_btn)
        {
            // Only this path stores the sequence number; cancel and back leave the stored last
            // notice unchanged.
            GlobalGmarketApplication.getInstance().getSettingInfo().setLastNoticeSeq(noticeSeqNo);

            finish();
        }
        /**
         * 취소
         */
        else if(view.getId() == R.id.cancel_btn)
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_notice);
        setHeaderType(-1);
        // Must run after setContentView so the annotated ids resolve, and before the setText calls
        // below that use the injected buttons.
        ViewInjector.inject(this);

        // 최초 호출시 Intent 에서 인자 꺼냄
        if (savedInstanceState == null) {
            homeUrl = getIntent().getStringExtra(WEB_URL);
            noticeSeqNo = getIntent().getStringExtra(WEB_SEQ);
        }

        // 버튼
        confirmButton.setText(getSettingInfo().getText("MOBILE_COMMON_TEXT_50"));
        cancelButton.setText(getSettingInfo().getText("MOBILE_COMMON_TEXT_51"));

        // Fragment 생성
        contentFragment = WebFragment.newInstance(true);

        // Fragment 노출
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, contentFragment).commit();

        // 로드될 URL 처리 핸들러 추가
        contentFragment.getWebViewClient().addUrlHandler(new UrlHandlerBase() {

            // Returning true for every URL means navigation never continues inside this WebView;
            // each target opens in WebViewActivity with the flag set to true.
            @Override
            public boolean shouldOverrideUrl(Context context, WebView view, String url) {

                // web view activity open
                WebViewActivity.openWebView(context, url, true);
                return true;
            }
        });


        // URL 로딩
        contentFragment.loadUrl(homeUrl);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cookie syncing runs only between onResume and onPause, that is, while the screen is in
        // the foreground.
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
                // With REUSE_FLAG true the WebView history is cleared first, so back does not
                // return to pages from the earlier visit.
                contentFragment.requestClearHistory();
            }

            // URL 처리가 필요한 부분만 URl 이 ' 있으면 로딩
            if (!TextUtils.isEmpty(url)) {
                // The new URL is loaded without being stored in homeUrl, which keeps the URL from
                // creation.
                contentFragment.loadUrl(url);
            }
        }
    }
}
