/*
 * Shows a search page in a WebView and turns what the user follows, scans or says into a result
 * page in WebViewActivity. onCreate finishes at once unless the intent URL passes
 * CommonUtils.isAllowedDomain; otherwise it loads the URL and sends every http(s) navigation to
 * WebViewActivity, closing this screen. onActivityResult handles QR scans by URL kind and passes
 * recognized speech to showResultChoices. That method searches straight away for a single phrase,
 * or lets the user pick one from a dialog or start voice search again.
 */
package com.ebay.global.gmarket.ui.activity.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import com.ebay.global.gmarket.util.CommonUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import handler.UrlHandlerBase;
import tracker.ActivityEventListener;

import java.util.ArrayList;

/**
 * 검색 페이지 핸들링
 */
public class SearchWebViewActivity extends GMKTBaseActivity implements ActivityEventListener
{

    // 진입하는 URL 정보
    public static final String WEB_URL = "WEB_URL";

    // 새 태스크로 실행 시, 현재 태스크에서 호출하는 것인지 여부를 확인하기 위한 인자 (현재 태스크면 history clear 처리)
    public static final String REUSE_FLAG = "REUSE_FLAG";

    // 홈 URL.
    @SavedField(name="homeUrl")
    String homeUrl;

    @SavedField(name = "imageFile")
    String imageFile;

    @SavedField(name = "imageCallback")
    String imageCallback;

    /**
     * Never assigned when onCreate finishes early on a disallowed URL.
     */
    private WebFragment contentFragment;

    /**
     * SearchWebViewActivity 시작
     */
    public static void startClearingHistory(final Context context, String url, boolean clearHistory) {
        Intent intent = new Intent(context, SearchWebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(REUSE_FLAG, clearHistory);
        // SINGLE_TOP lets an instance already on top receive this intent in onNewIntent, where
        // REUSE_FLAG clears history.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The cast that follows requires context to be an Activity; overridePendingTransition(0,
        // 0) turns off the transition animation for this start.
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(0, 0);
    }

    /**
     * SearchWebViewActivity 시작
     */
    public static void start(final Context context, String url) {
        Intent intent = new Intent(context, SearchWebViewActivity.class);
        intent.putExtra(WEB_URL, url);

        context.startActivity(intent);
    }


    // 검색 결과 선택
    public void showResultChoices(final ArrayList<String> results) {

        GMKTSettingInfo settingInfo = GlobalGmarketApplication.getInstance().getSettingInfo();

        // Null or empty recognition results only show a toast; the activity stays open.
        if (results == null || results.size() == 0) {
            Toast.makeText(this, settingInfo.getText("MOBILE_LISTING_ALERT_9"), Toast.LENGTH_SHORT).show();
            return;
        }
        else if (results.size() == 1) {
            // A single phrase is searched directly; for example "red shoes" is appended as
            // "red%20shoes" to the search URL, and this screen finishes.
            String searchUrl = UrlManager.getSearchUrl() + Uri.encode(results.get(0));
            WebViewActivity.openWebView(this, searchUrl, false);
            finish();
        } else {
            // Two or more phrases are listed in a dialog using the spinner_item row layout.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, results);

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(settingInfo.getText("MOBILE_LISTING_ALERT_7"));
            alertDialog.setAdapter(adapter,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped row index, so results.get(which) is the chosen
                            // phrase, encoded the same way as in the single-phrase case.
                            String searchUrl = UrlManager.getSearchUrl() + Uri.encode(results.get(which));
                            WebViewActivity.openWebView(SearchWebViewActivity.this, searchUrl, false);
                           finish();
                        }
                    });

            // The negative button starts voice search again in the speech language from the
            // settings instead of closing.
            alertDialog.setNegativeButton(settingInfo.getText("MOBILE_LISTING_ALERT_8"),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String speechLang = GlobalGmarketApplication.getInstance().getSettingInfo().getTextSpeekLanguage();
                            startVoiceSearch(speechLang);
                        }
                    });

            alertDialog.create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only RESULT_OK is handled here; cancelled scans or speech go straight to the super call.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_QR_SCAN) {

                // A null intent returns before super.onActivityResult is reached.
                if (intent == null)
                    return;

                IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, intent);

                // handle scan result
                String contents = scanResult.getContents();

                if (!TextUtils.isEmpty(contents)) {
                    Logger.debug("SearchActivity", "Scanned QRCODE : " + contents);

                    // indexOf(...) == 0 is a prefix test, the same as startsWith.
                    if (contents.indexOf("http://") == 0 || contents.indexOf("https://") == 0) {
                        // Allowed-domain links open in WebViewActivity with a WEB_URL extra and
                        // this screen finishes; other http(s) links go to an ACTION_VIEW handler
                        // and this screen stays open.
                        if (CommonUtils.isAllowedDomain(contents)) {
                            Intent inIntent = new Intent(this, WebViewActivity.class);
                            inIntent.putExtra("WEB_URL", contents);
                            startActivity(inIntent);
                            finish();
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contents)));
                            return;
                        }
                    } else if (contents.startsWith("market://")) {
                        // market links are handed to the system through ACTION_VIEW, and this
                        // screen finishes.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contents)));
                        finish();
                    } else {
                        // Any other scanned content only gets a toast; nothing is opened.
                        Toast.makeText(this, "지원하지 않는 QRCode 형식입니다.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == SPEECH_REQUEST_CODE) {
                // The recognizer's candidate phrases, read from EXTRA_RESULTS, are passed on; null
                // or empty is handled in showResultChoices.
                ArrayList<String> matches = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                showResultChoices(matches);
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // goBack returning true means the WebView stepped back in its own history; otherwise the
        // activity closes.
        if (contentFragment.goBack()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 컨텐츠 뷰 설정
        setContentView(R.layout.activity_fragment_container);

        // 헤더 설정
        setHeaderType(-1);

        // 최초 호출시 Intent 에서 인자 꺼냄
        if (savedInstanceState == null) {
            homeUrl = getIntent().getStringExtra(WEB_URL);
        }

        // 검색 URL 의 도메인이 아닌 경우는 처리하지 않음
        if(!CommonUtils.isAllowedDomain(homeUrl))
        {
            // A URL failing the domain check ends the activity before any fragment is created or
            // page is loaded.
            finish();
            return;
        }

        // Fragment 생성
        contentFragment = WebFragment.newInstance(true);

        // Fragment 노출
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, contentFragment).commit();

        // 로드될 URL 처리 핸들러 추가
        contentFragment.getWebViewClient().addUrlHandler(new UrlHandlerBase() {

            @Override
            public boolean shouldOverrideUrl(Context context, WebView view, String url) {

                // http(s) 스키마만 처리
                if(url.startsWith("http"))
                {
                    // Matching URLs never load here: they open in WebViewActivity and this screen
                    // finishes.
                    WebViewActivity.openWebView(context, url, false);
                    finish();
                    return true;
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
                // With REUSE_FLAG true the history is cleared before the new URL loads, so back
                // does not lead to pages from the earlier search.
                contentFragment.requestClearHistory();
            }

            // URL 처리가 필요한 부분만 URl 이 ' 있으면 로딩
            if (!TextUtils.isEmpty(url)) {
                // The new URL is loaded without updating homeUrl, which keeps the URL from
                // creation.
                contentFragment.loadUrl(url);
            }

            //키보드 노출
            contentFragment.showKeyboard();
        }
    }
}
