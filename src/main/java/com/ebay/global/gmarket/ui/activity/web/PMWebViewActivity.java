package com.ebay.global.gmarket.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieSyncManager;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import tracker.ActivityEventListener;

/**
 * 점검(PM) 안내 페이지: shows the maintenance notice page at the given URL while the service is
 * under maintenance. Opened by the launcher and the base activities' maintenance check, which
 * finish themselves afterwards.
 */
public class PMWebViewActivity extends GMKTBaseActivity implements ActivityEventListener
{

    // 진입하는 URL 정보
    public static final String WEB_URL = "WEB_URL";

    /**
     * Read from the intent only on first creation. After recreation it keeps whatever value it
     * holds then.
     */
    @SavedField(name = "homeUrl")
    String homeUrl;

    private WebFragment contentFragment;

    /**
     * 점검 페이지를 연다.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PMWebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back moves back through the page's history first. The activity closes only when goBack
        // reports nothing to go back to.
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

        // 헤더 없음
        setHeaderType(-1);

        // 최초 호출시 Intent 에서 인자 꺼냄
        if (savedInstanceState == null) {
            homeUrl = getIntent().getStringExtra(WEB_URL);
        }

        // Fragment 생성 및 노출
        contentFragment = WebFragment.newInstance(true);
        // A new fragment is made on every creation, recreation included, and replaces what the
        // container held.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, contentFragment).commit();

        // URL 로딩
        contentFragment.loadUrl(homeUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cookie sync runs only while this activity is in the foreground.
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CookieSyncManager.getInstance().stopSync();
    }
}
