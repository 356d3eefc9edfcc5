/*
 * Hosts a WebView in a fragment. onCreateView inflates the layout, registers the view with the
 * lifecycle manager, applies settings and the two lazily built clients, then loads the URL taken
 * from the fragment arguments. The chrome client drives an optional progress bar. The view client
 * refreshes the forward button, pushes configured cookies at each page start and clears history
 * once after a requested load. Cookies are set only when the URL's host lies inside the configured
 * cookie domain, and back navigation jumps to the latest earlier history entry with a non-empty
 * title.
 */
package com.ebay.global.gmarket.oldmage.base.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.oldmage.base.BaseApplication;
import com.ebay.global.gmarket.oldmage.base.BaseFragment;
import com.ebay.global.gmarket.oldmage.base.ui.web.DialogWebChromeClient;
import com.ebay.global.gmarket.oldmage.base.ui.web.UrlLoadingWebViewClient;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.widget.WebViewEx;
import config.CookieConfig;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Webview 사용하는 화면의 부모
 */
public class BaseWebFragment extends BaseFragment {
    /**
     * Argument key that onCreateView reads for the first URL to load.
     */
    public static final String URL_KEY = "WEB_URL";
    protected WebViewEx webView;
    // 현재 진행중이 URL.
    protected String url;
    protected ProgressBar progressBar;
    /**
     * Set by requestClearHistory and consumed by the next onPageFinished, so the history is
     * cleared only once per request.
     */
    protected boolean clearHistoryPending;

    protected View backButton;
    protected View forwardButton;
    protected DialogWebChromeClient chromeClient = null;
    protected UrlLoadingWebViewClient webViewClient = null;

    public BaseWebFragment() {
    }

    /**
     * Returns the page the WebView currently shows, which can differ from the url field after
     * goBack or goForward, since those do not update the field.
     */
    public String getUrl() {
        return webView.getUrl();
    }

    /**
     * Built once and cached, so every call returns the same client; configureWebView installs it
     * on the view.
     */
    public DialogWebChromeClient getChromeClient() {
        if (chromeClient == null) {
            chromeClient = new DialogWebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (progressBar != null) {
                        // The bar is shown on any progress below 100 and hidden again at exactly
                        // 100, so each new load shows it from its first progress report.
                        if (newProgress < 100
                                && progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                        if (100 == newProgress) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            };
        }
        return chromeClient;
    }

    public WebViewEx getWebView() {
        return webView;
    }

    /**
     * Built once and cached like the chrome client, so configureWebView and callers share one
     * instance.
     */
    public UrlLoadingWebViewClient getWebViewClient() {
        if (webViewClient == null) {
            webViewClient = new UrlLoadingWebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The flag is reset before clearing, so a single request clears history after
                    // the next finished page and not after later ones.
                    if (clearHistoryPending) {
                        clearHistoryPending = false;
                        view.clearHistory();
                    }

                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url,
                                          Bitmap favicon) {

                    // Forward availability is re-read at each page start, so the button follows
                    // history changes from links as well as from goBack and goForward.
                    if (forwardButton != null) {
                        if (webView.canGoForward()) {
                            forwardButton.setEnabled(true);
                        } else {
                            forwardButton.setEnabled(false);
                        }
                    }

                    // Runs at every page start, so pages reached by links inside the WebView also
                    // get the configured cookies, not just those loaded through loadUrl.
                    syncCookies(url);

                    super.onPageStarted(view, url, favicon);
                }
            };
        }

        return webViewClient;
    }

    /**
     * When getBackSteps finds no earlier titled entry, this stops any load and returns false;
     * otherwise it navigates and returns true. For example, history [A, B titled, C current] gives
     * getBackSteps 1, so index = 2 - 1 = 1, onUrlChanged receives B and goBackOrForward(-1) lands
     * on B.
     */
    public boolean goBack() {
        int historySize = getBackSteps();
        WebBackForwardList history = webView.copyBackForwardList();
        int index = 0;
        if (historySize < 0) {
            webView.stopLoading();
            return false;
        }

        // A result of 0 leaves index at 0, the oldest entry.
        if (historySize != 0) {
            index = history.getCurrentIndex() - historySize;
        }

        // If reading the target entry's URL fails, only the onUrlChanged call is skipped; the
        // navigation below still happens.
        try {
            String newUrl = history.getItemAtIndex(index).getUrl();
            onUrlChanged(newUrl);
        } catch (Exception ignored) {
        }
        // With index 0 the offset is the whole current index, which moves to the first entry; for
        // example, current index 3 gives goBackOrForward(-3).
        if (index == 0) {

            webView.goBackOrForward(-history.getCurrentIndex());
        } else {
            webView.goBackOrForward(-index);
        }
        return true;
    }

    public boolean goForward() {
        if (webView.canGoForward()) {
            webView.goForward();
            return true;
        }
        return false;
    }

    /**
     * The settings must be in place before the first load; onCreateView calls this right after
     * finding the view.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);


        // 웹에서 쓸모있도록 userAgent를 바꿔둔다.
        String userAgent = settings.getUserAgentString();
        // The device info string is appended after a space, keeping the platform's default agent
        // as the prefix.
        String addAgentName = BaseApplication.getInstance().getAppContext().getDeviceInfo().getUserAgent();
        String newUserAgent = userAgent + " " + addAgentName;
        settings.setUserAgentString(newUserAgent);
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        settings.setDisplayZoomControls(false);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 랜더링 우선순위를 HIGH로 설정
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setLoadsImagesAutomatically(true);

        webView.setVerticalScrollBarEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        settings.setDomStorageEnabled(true);

        // Builds the app's private databases directory from the package name.
        settings.setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
        // Both clients come from the public lazy getters, so a subclass that overrides a getter
        // installs its own client here.
        webView.setWebChromeClient(getChromeClient());
        webView.setWebViewClient(getWebViewClient());
    }

    /**
     * A null url leaves the stored field unchanged, but the steps below still use the argument
     * itself, not the field.
     */
    public void loadUrl(String url) {
        if (null != url) {
            this.url = url;
        }

        // 프래그먼트가 붙어 있을 때만 로드한다.
        if (isAdded()) {
            // Cookies are written before the load is started so they are already in the cookie
            // store when the request begins.
            syncCookies(url);

            webView.loadUrl(url);
        }

    }

    /**
     * Subclass hook that goBack calls with the target entry's URL before the WebView moves; it
     * does nothing here.
     */
    protected void onUrlChanged(String newUrl) {
    }

    public void reload() {
        webView.reload();
    }

    /**
     * Writes every configured cookie against this URL and then syncs. No work is done when the
     * config or URL is null, or when the host falls outside the configured domain.
     */
    protected void syncCookies(String url) {
        CookieConfig config = GlobalGmarketApplication.getApp().getCookieConfig();
        // 설정된 도메인의 URL일 때만 쿠키를 넣는다.
        if (config == null || url == null
                || !isHostInDomain(url, config.getDomain())) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        Map<String, String> cookieMap = config.getCookieMap();
        // 쿠기 동기화
        if (cookieMap != null && cookieMap.size() != 0) {
            Iterator<Entry<String, String>> localIterator = cookieMap.entrySet().iterator();

            while (localIterator.hasNext()) {
                Entry<String, String> cookieEntry = localIterator
                        .next();
                // Each map entry becomes one key=value cookie; a null key or value is written as
                // the text null by string concatenation.
                cookieManager.setCookie(url, cookieEntry
                        .getKey()
                        + "="
                        + cookieEntry.getValue());
            }
        }

        // Runs whenever the domain matched, even if the map was empty and no cookie was set.
        CookieSyncManager.getInstance().sync();
    }

    private static boolean isHostInDomain(String url, String domain) {
        if (domain == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        String d = domain.trim().toLowerCase(Locale.US);
        while (d.startsWith(".")) {
            d = d.substring(1);
        }
        // A domain made only of dots and spaces matches nothing.
        if (d.length() == 0) {
            return false;
        }
        return host.equals(d) || host.endsWith("." + d);
    }

    /**
     * Only the forward view's enabled state is updated, at each page start; a null view is skipped
     * there.
     */
    public void setNavigationButtons(View btnBack, View btnForward) {
        this.backButton = btnBack;
        this.forwardButton = btnForward;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setUserAgent(String userAgent) {
        webView.getSettings().setUserAgentString(userAgent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root view.
        View rootView = inflater.inflate(
                R.layout.fragment_web, null);
        // The cast needs the view with the webview id to be a WebViewEx; it is then registered
        // with the fragment's lifecycle manager.
        webView = (WebViewEx) rootView.findViewById(R.id.webview);

        // item lifeCycle 매니저에 등록.
        getLifeCycleManager().addListener(webView);

        // Configured before any load, so the first page already uses these settings and clients.
        configureWebView();

        // An argument URL replaces any earlier value; with no arguments the field keeps whatever
        // it held, possibly null.
        if (getArguments() != null) {
            url = getArguments().getString(URL_KEY);
        }

        loadUrl(url);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Removing the interface can throw; the failure is only logged, so destruction still
        // reaches the superclass.
        try {
            if (webView != null) {
                webView.removeJavascriptInterface("AndroidLocalStorage");
            }
        } catch (Exception e) {
            Logger.debug(BaseWebFragment.class.getName(), "Fail removeJavascriptInterface : onDestroy();");
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Takes effect on the next onPageFinished, not immediately.
     */
    public void requestClearHistory() {
        clearHistoryPending = true;
    }

    /**
     * Returns the history index goBack should reach, or -1 when none qualifies. It takes the
     * latest entry before the current one that has a non-empty title, moves to the first of a run
     * of consecutive entries sharing that URL, and steps one further back if the current page has
     * the same URL. For example, with [A, B titled, C current], index 0 differs from B and C
     * differs too, so the result is 1.
     */
    protected int getBackSteps() {
        int needBackStepToSkipTitle = -1;

        //title 이 있는 인덱스를 가져온다.(title이 없는 페이지 skip처리를 위해)
        WebBackForwardList history = webView.copyBackForwardList();
        // Only entries before the current index are scanned, and a later titled entry overwrites
        // an earlier one, so the latest wins.
        for (int i = 0; i < history.getCurrentIndex(); i++) {
            WebHistoryItem item = history.getItemAtIndex(i);
            item.getUrl().toLowerCase();
            if (item.getTitle() != null && !item.getTitle().equals("")) {
                needBackStepToSkipTitle = i;
            }
        }

        if (needBackStepToSkipTitle == -1)
            return needBackStepToSkipTitle;

        // When every entry from the titled one down to index 0 shares its URL, the loop below
        // never breaks and the index is left unchanged.
        String lastUrl = history.getItemAtIndex(history.getCurrentIndex()).getUrl();
        String titleUrl = history.getItemAtIndex(needBackStepToSkipTitle).getUrl();

        // 같은 URL이 연속된 경우 그 시작 인덱스로 옮긴다.
        for (int i = needBackStepToSkipTitle; i >= 0; i--) {
            if (!history.getItemAtIndex(i).getUrl().equalsIgnoreCase(titleUrl)) {
                needBackStepToSkipTitle = i + 1;
                break;
            }
        }
        if (lastUrl.equalsIgnoreCase(titleUrl))
            needBackStepToSkipTitle--;

        // After the decrement the value can be -1, which goBack treats as nowhere to go.
        return needBackStepToSkipTitle;
    }
}
