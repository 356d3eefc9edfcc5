/*
 * Hosts a WebView in a fragment and connects its page and chrome clients to the host activity: the
 * header progress bar and header type, pull-to-refresh, geolocation prompts, file choosing, login
 * redirects and intent links. onCreateView builds the view, checks the starting URL against the
 * allowed domains, registers on the event bus and adds page-started, URL and page-finished
 * handlers to the lazily created web client. Page progress and start and finish events are passed
 * to loadListeners so outside code can follow loading. GMKTEvent messages resync cookies and may
 * reload. The stopped flag, set in onStop, decides whether a page view is reported again on
 * resume.
 */
package com.ebay.global.gmarket.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.GMKTUrlHandler;
import com.ebay.global.gmarket.base.GlobalSchemeWebViewClient;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.base.ui.BaseWebFragment;
import com.ebay.global.gmarket.oldmage.base.ui.web.DialogWebChromeClient;
import com.ebay.global.gmarket.oldmage.base.ui.web.UrlLoadingWebViewClient;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.common.permission.PermissionRequester;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;
import com.ebay.global.gmarket.oldmage.widget.SwipeRefreshLayoutEx;
import com.ebay.global.gmarket.oldmage.widget.WebViewEx;
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;
import com.ebay.global.gmarket.util.ActivityNavigator;
import com.ebay.global.gmarket.util.CommonUtils;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.kr.montelena.UriHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import handler.UrlHandlerBase;
import jsbridge.LocalStorageBridge;
import progress.ProgressListener;
import tracker.ActivityEventListener;

public class WebFragment extends BaseWebFragment implements ActivityEventListener {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    /**
     * When set, pop-up windows the page opens are handed to this handler instead of the WebView's
     * default handling.
     */
    WebFragment.OnCreateWindowHandler onCreateWindowHandler;
    protected SwipeRefreshLayoutEx swipeRefreshLayout;
    /**
     * When true, every page load asks the host activity to switch its header type to match the URL
     * (see trackPageView).
     */
    @SavedField(
            name = "isUseUrlSensitiveHeader"
    )
    boolean urlSensitiveHeaderEnabled = false;
    /**
     * When true, a finished page's title is copied into the activity header, subject to the checks
     * in the page-finished handler.
     */
    @SavedField(
            name = "isUseTitleUrlSensitiveHeader"
    )
    boolean titleUrlSensitiveHeaderEnabled = false;
    /**
     * When true, onCreateView adds a GlobalSchemeWebViewClient URL handler; set through
     * newInstance.
     */
    @SavedField(
            name = "isUseWebUrlScheme"
    )
    boolean webUrlSchemeEnabled = false;
    /**
     * Gates pull-to-refresh: the over-scroll listener only enables the refresh layout while this
     * is true.
     */
    @SavedField(
            name = "isEnableRefresh"
    )
    boolean enableRefresh = true;
    /**
     * Set in onStop and cleared on resume or view creation; onResume uses it to tell a return from
     * a fresh start.
     */
    protected boolean stopped = false;
    private AlertDialog sslErrorDialog = null;
    private ArrayList<SslErrorHandler> sslErrorHandlers = new ArrayList();
    /**
     * Outside observers of page progress, start and finish; filled by callers through
     * getLoadListeners.
     */
    private final ProgressListener.Listeners loadListeners = new ProgressListener.Listeners();

    public static WebFragment newInstance(boolean isUseWebUrlScheme) {
        WebFragment fragment = new WebFragment();
        fragment.webUrlSchemeEnabled = isUseWebUrlScheme;
        return fragment;
    }

    private GMKTAppHeader resolveAppHeader() {
        return this.getActivity() != null && this.isAdded() ? ((GMKTBaseActivity)this.getActivity()).getAppHeader() : null;
    }

    private boolean openMarketPage(String packageName) {
        boolean opened;
        try {
            Intent it = new Intent("android.intent.action.VIEW");
            StringBuilder marketUrl = new StringBuilder();
            marketUrl.append("market://details?id=");
            marketUrl.append(packageName);
            it.setData(Uri.parse(marketUrl.toString()));
            this.startActivity(it);
            opened = true;
        } catch (Exception e) {
            opened = false;
        }

        return opened;
    }

    public void enableTitleUrlSensitiveHeader() {
        this.titleUrlSensitiveHeaderEnabled = true;
    }

    public void enableUrlSensitiveHeader() {
        this.urlSensitiveHeaderEnabled = true;
    }

    /**
     * Parses an intent: URI and launches it as a browsable intent in a new task. Component and
     * selector are cleared so only activities that accept browsable intents can match. If parsing
     * succeeds but no activity starts, the package read from the URI is used to open its store
     * page; if parsing itself fails, appPackage is still empty and the method returns false.
     */
    public boolean handleIntentUrl(String url) {
        String appPackage = "";

        boolean started;
        try {
            Intent it = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            it.addCategory(Intent.CATEGORY_BROWSABLE);
            it.setComponent(null);
            it.setSelector(null);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appPackage = it.getPackage();
            this.startActivity(it);
            started = true;
        } catch (Exception e) {
            // The target app is not installed; open its store page instead
            if (!TextUtils.isEmpty(appPackage)) {
                return this.openMarketPage(appPackage);
            }

            started = false;
        }

        return started;
    }

    @Override
    public DialogWebChromeClient getChromeClient() {
        // The client is created once and cached, so repeated calls share the same instance and its
        // callbacks.
        if (this.chromeClient == null) {
            this.chromeClient = new DialogWebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    Logger.debug("[WEBVIEW]", consoleMessage.message());
                    return super.onConsoleMessage(consoleMessage);
                }

                @Override
                public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                    // Returning true tells the WebView the new window is being handled; the
                    // handler must deliver resultMsg itself.
                    if (WebFragment.this.onCreateWindowHandler != null) {
                        WebFragment.this.onCreateWindowHandler.handleCreateWindow(resultMsg);
                        return true;
                    } else {
                        return super.onCreateWindow(view, dialog, userGesture, resultMsg);
                    }
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
                    // A true rationale flag means the user has already refused once, so no new
                    // request is made here. On Android 12 and later the origin is allowed only if
                    // coarse location is already granted; on older versions it is refused. The
                    // final false means WebView does not remember the answer.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(WebFragment.this.getActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                        boolean allowLocation = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ContextCompat.checkSelfPermission(WebFragment.this.getActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                                allowLocation = true;
                            }

                            callback.invoke(origin, allowLocation, false);
                        } else {
                            callback.invoke(origin, false, false);
                        }
                    } else {
                        // Android 12 and later ask for fine and coarse location together so the
                        // user can pick approximate location.
                        String[] permissions;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                        } else {
                            permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                        }

                        ((GMKTBaseActivity)WebFragment.this.getActivity()).requestPermissions(permissions, new PermissionRequester.PermissionCallback() {
                            @Override
                            public void onGranted(int requestCode) {
                                callback.invoke(origin, true, false);
                            }

                            @Override
                            public void onDenied(int requestCode, String[] permissions) {
                                callback.invoke(origin, false, false);
                            }
                        });
                    }

                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // The alert is only shown on a live activity; returning false lets the WebView
                    // fall back to its default handling.
                    if (view.getContext() != null && view.getContext() instanceof Activity && !((Activity)view.getContext()).isFinishing()) {
                        return super.showAlert(view, url, message, GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_webFragment_TEXT_1"), result);
                    } else {
                        return false;
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Observers get every value before the header is updated, even when the
                    // activity has no header or progress bar.
                    WebFragment.this.loadListeners.onProgressChanged(newProgress);
                    if (WebFragment.this.resolveAppHeader() != null && WebFragment.this.resolveAppHeader().getProgressBar() != null) {
                        // Progress below 100 makes the bar visible, and 100 hides it again. For
                        // example, 30 shows the bar at 30, and 100 sets it to 100 and then hides
                        // it.
                        if (newProgress < 100 && WebFragment.this.resolveAppHeader().getProgressBar().getVisibility() != View.VISIBLE) {
                            WebFragment.this.resolveAppHeader().getProgressBar().setVisibility(View.VISIBLE);
                        }

                        WebFragment.this.resolveAppHeader().getProgressBar().setProgress(newProgress);
                        if (100 == newProgress) {
                            WebFragment.this.resolveAppHeader().getProgressBar().setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    // Only a WebViewActivity host opens a chooser; the method returns true in
                    // every case.
                    if(WebFragment.this.getContext() instanceof WebViewActivity) {
                        WebViewActivity activity = (WebViewActivity)WebFragment.this.getContext();
                        activity.onShowFileChooser(filePathCallback, fileChooserParams);
                    }
                    return true;
                }
            };
        }

        return this.chromeClient;
    }

    @Override
    public UrlLoadingWebViewClient getWebViewClient() {
        if (this.webViewClient == null) {
            this.webViewClient = new UrlLoadingWebViewClient() {
                // The host whose certificate error the user chose to continue past
                private String sslProceededHost;

                private void cancelSslError(SslErrorHandler handler, Context context, DialogInterface dialog, int id) {
                    handler.cancel();

                    for(int i = 0; i < WebFragment.this.sslErrorHandlers.size(); ++i) {
                        WebFragment.this.sslErrorHandlers.get(i).cancel();
                    }

                    WebFragment.this.sslErrorHandlers.clear();
                    ((Activity)context).finish();
                }

                private void proceedSslError(SslErrorHandler handler, String host, DialogInterface dialog, int id) {
                    this.sslProceededHost = host;
                    handler.proceed();

                    for(int i = 0; i < WebFragment.this.sslErrorHandlers.size(); ++i) {
                        WebFragment.this.sslErrorHandlers.get(i).proceed();
                    }

                    WebFragment.this.sslErrorHandlers.clear();
                }

                @Override
                public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                    resend.sendToTarget();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Order matters here: the header type and the listeners are updated before
                    // cookies are synced and before the base client runs its page-started
                    // handlers.
                    WebFragment.this.trackPageView(url);
                    WebFragment.this.loadListeners.onPageStarted(url);
                    // The forward button reflects the new history position: it is enabled only
                    // when the WebView can still go forward.
                    if (WebFragment.this.forwardButton != null) {
                        if (WebFragment.this.webView.canGoForward()) {
                            WebFragment.this.forwardButton.setEnabled(true);
                        } else {
                            WebFragment.this.forwardButton.setEnabled(false);
                        }
                    }

                    // Reports a scroll of 0, 0 so the activity sees each new page as scrolled to
                    // the top.
                    if (WebFragment.this.getActivity() != null) {
                        ((GMKTBaseActivity)WebFragment.this.getActivity()).onScrollChanged(0, 0);
                    }

                    WebFragment.this.syncCookies(url);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                @SuppressLint({"DefaultLocale"})
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    if (!CommonUtils.isAllowedDomain(error.getUrl())) {
                        handler.cancel();
                    } else {
                        String host = Uri.parse(error.getUrl()).getHost();
                        if (host.equals(this.sslProceededHost)) {
                            handler.proceed();
                        } else {
                            final Context context = view.getContext();
                            if (context instanceof Activity && !((Activity)context).isFinishing()) {
                                // While the dialog is showing, queue further errors for the user's answer
                                if (WebFragment.this.sslErrorDialog != null && WebFragment.this.sslErrorDialog.isShowing()) {
                                    WebFragment.this.sslErrorHandlers.add(handler);
                                } else {
                                    WebFragment.this.sslErrorDialog = (new AlertDialog.Builder(view.getContext())).setMessage("\uc0ac\uc774\ud2b8\uc758 \ubcf4\uc548 \uc778\uc99d\uc11c\uc5d0 \ubb38\uc81c\uac00 \uc788\uc2b5\ub2c8\ub2e4.").setNegativeButton("\ub4a4\ub85c", (dialog,idx) -> this.cancelSslError(handler, context, dialog, idx)).setPositiveButton("\uacc4\uc18d", (dialog,idx) -> this.proceedSslError(handler, host, dialog, idx)).create();
                                    WebFragment.this.sslErrorDialog.show();
                                }
                            }
                        }

                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String sUrl) {
                    Logger.debug("[WEBVIEW]", "shouldOverrideUrlLoading : " + sUrl);
                    if (!WebFragment.this.isResumed()) {
                        return true;
                    } else if (sUrl.startsWith("bmtj:")) {
                        return true;
                    } else if (GlobalGmarketApplication.getInstance().getSettingInfo() != null && GlobalGmarketApplication.getInstance().getSettingInfo().getAppInfo() != null && GlobalGmarketApplication.getInstance().getSettingInfo().getAppInfo().isSigningUrl(sUrl)) {
                        Intent intent = new Intent(WebFragment.this.getActivity(), LoginWebViewActivity.class);
                        intent.putExtra("WEB_URL", sUrl);
                        intent.putExtra("WEB_REFERRER", WebFragment.this.getWebView().getUrl());
                        ActivityNavigator.startPushActivityForResult(WebFragment.this.getActivity(), intent, GMKTBaseActivity.REQUEST_CODE_LOGIN);
                        // For a fail-check URL the login screen has already been pushed, so the
                        // current host activity is closed behind it.
                        if (LoginWebViewActivity.isFailCheckUrl(sUrl)) {
                            WebFragment.this.getActivity().finish();
                        }

                        return true;
                    } else if (this.handleUrl(view, sUrl)) {
                        return true;
                    } else if (sUrl.startsWith("http")) {
                        return false;
                    } else {
                        return sUrl.startsWith("intent:") || sUrl.startsWith("Intent:") ? WebFragment.this.handleIntentUrl(sUrl) : false;
                    }
                }
            };
        }

        return this.webViewClient;
    }

    @Override
    public boolean goBack() {
        int backSteps = this.getBackSteps();
        WebBackForwardList historyList = this.webView.copyBackForwardList();
        if (backSteps != 0 || this.webView.canGoBackOrForward(-historyList.getCurrentIndex())) {
            return super.goBack();
        } else {
            this.webView.stopLoading();
            return false;
        }
    }

    @Override
    public void loadUrl(String url) {
        // The header is switched before the load starts, so it matches the new URL from the first
        // frame.
        this.trackPageView(url);
        super.loadUrl(url);
    }

    @Override
    public void reload() {
        super.reload();
        // Runs after the reload using the WebView's current URL, so the header follows any
        // redirect that changed it.
        this.trackPageView(this.webView.getUrl());
    }

    @Override
    protected void syncCookies(String url) {
        // After the base sync, cookies and third-party cookies are accepted for this WebView and
        // then flushed. Failures are only printed when logging is enabled.
        super.syncCookies(url);

        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (this.webView != null) {
                cookieManager.setAcceptThirdPartyCookies(this.webView, true);
            }

            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_prod_web_view, (ViewGroup)null);
        // Paired with the unregister in onDestroyView, so events are only delivered while the view
        // exists.
        EventBus.getDefault().register(this);
        this.swipeRefreshLayout = (SwipeRefreshLayoutEx)view.findViewById(R.id.a_prod_swipe_refresh_layout);
        this.webView = (WebViewEx)view.findViewById(R.id.a_prod_web_webview);
        // The spinner starts 50 dp above the top and ends 100 dp below that start. If dpToPx
        // scales by 2, that gives -100 px and 100 px.
        int startOffset = ComponentProvider.getInstance().getDeviceInfo().dpToPx(-50.0F);
        int endOffset = ComponentProvider.getInstance().getDeviceInfo().dpToPx(100.0F) + startOffset;
        this.swipeRefreshLayout.setProgressViewOffset(false, startOffset, endOffset);
        // Refresh stays off until the over-scroll listener sees the page pulled at its top.
        this.swipeRefreshLayout.setEnabled(false);
        this.getLifeCycleManager().addListener(this.webView);
        this.configureWebView();
        WebSettings settings = this.webView.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        settings.setTextZoom(100);
        if (this.getArguments() != null) {
            this.url = this.getArguments().getString("WEB_URL");
        }

        // Only a given URL is checked: a fragment that has none (a popup) keeps its screen open.
        if (this.url != null && !CommonUtils.isAllowedDomain(this.url) && this.getActivity() != null) {
            this.getActivity().finish();
        }

        // A null URL still reaches loadUrl; only a non-null URL must pass the domain check.
        if (this.url == null || CommonUtils.isAllowedDomain(this.url)) {
            this.loadUrl(this.url);
        }
        this.webView.setOnOverScrollListener(new WebViewEx.OnOverScrollListener() {
            @Override
            public void onOverScrolled(int x, int y, boolean isOverX, boolean isOverY) {
                // Pull-to-refresh is only allowed while the page is scrolled to the top
                if (y <= -0 && isOverY && WebFragment.this.enableRefresh) {
                    WebFragment.this.swipeRefreshLayout.setEnabled(true);
                } else {
                    WebFragment.this.swipeRefreshLayout.setEnabled(false);
                }

            }
        });
        this.webView.addJavascriptInterface(new LocalStorageBridge(this.getActivity()), "AndroidLocalStorage");
        this.getWebViewClient().addPageStartedHandler(new UrlHandlerBase() {
            @Override
            public boolean handleUrl(Context context, WebView view, String urlString) {
                try {
                    // Matches the site root, either scheme with case ignored, or the root followed
                    // by a query string (compared case-sensitively). For example, root plus "?a=1"
                    // opens the main screen, but root plus "/item" falls through and returns
                    // false.
                    if (!urlString.equalsIgnoreCase(UrlManager.getHttpRootUrl()) && !urlString.equalsIgnoreCase(UrlManager.getHttpsRootUrl()) && !urlString.startsWith(UrlManager.getHttpRootUrl() + "?")) {
                        if (!urlString.startsWith(UrlManager.getHttpsRootUrl() + "?")) {
                            return false;
                        }
                    }

                    // The root page is shown by the native main screen instead of in this WebView.
                    MainActivity.start(context, true);
                    return true;
                } catch (Throwable e) {
                    if (Logger.enabled) {
                        e.printStackTrace();
                    }

                    return false;
                }
            }
        });
        // Both inserts use the count taken before either one, so the scheme handler, when enabled,
        // is inserted at the same position as GMKTUrlHandler. UriHandler is then appended after
        // them.
        int handlerCount = this.getWebViewClient().getUrlHandlerCount();
        this.getWebViewClient().insertUrlHandler(handlerCount, new GMKTUrlHandler());
        if (this.webUrlSchemeEnabled) {
            this.getWebViewClient().insertUrlHandler(handlerCount, new GlobalSchemeWebViewClient(this));
        }

        this.getWebViewClient().addUrlHandler(new UrlHandlerBase() {
            @Override
            public boolean handleUrl(Context context, WebView view, String urlString) {
                return UriHandler.handleUrl(urlString);
            }
        });
        this.getWebViewClient().addPageFinishedHandler(new UrlHandlerBase() {
            @Override
            public boolean handleUrl(Context context, WebView view, String urlString) {
                // The page finishing ends a pull-to-refresh; the layout is disabled until the next
                // over-scroll at the top.
                if (WebFragment.this.swipeRefreshLayout.isRefreshing()) {
                    WebFragment.this.swipeRefreshLayout.setRefreshing(false);
                    WebFragment.this.swipeRefreshLayout.setEnabled(false);
                }

                String title = view.getTitle();
                Logger.debug("WEB", "WEB TITLE=" + title);
                // Only a non-empty title is copied, on a URL in the service domain, when the title
                // is not just a domain string, and while the fragment is attached to an activity
                // with a header.
                if (WebFragment.this.titleUrlSensitiveHeaderEnabled && !TextUtils.isEmpty(title) && urlString.contains(UrlManager.SERVICE_DOMAIN) && !title.contains(UrlManager.SERVICE_DOMAIN) && WebFragment.this.isAdded() && ((GMKTBaseActivity)WebFragment.this.getActivity()).getAppHeader() != null) {
                    ((GMKTBaseActivity)WebFragment.this.getActivity()).setTitle(title);
                }

                WebFragment.this.loadListeners.onPageFinished(urlString);
                Tracker.getInstance().trackPage(urlString);
                // Returning false leaves the URL unclaimed by this handler.
                return false;
            }
        });
        this.swipeRefreshLayout.setColorSchemeResources(new int[]{R.color.a_prod_pink});
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayoutEx.OnRefreshListenerEx() {
            @Override
            public void onRefresh() {
                // Goes through this class's reload so the header is updated after the refresh.
                WebFragment.this.reload();
            }
        });
        // A newly built view starts as not stopped, so the first onResume does not report an extra
        // page view.
        this.stopped = false;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.stopped = false;
        // A dialog still showing is dismissed so it does not outlive the fragment.
        if (this.sslErrorDialog != null && this.sslErrorDialog.isShowing()) {
            this.sslErrorDialog.dismiss();
            this.sslErrorDialog = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(GMKTEvent event) {
        // Event types 1, 2, 3, 5 and 6 resync cookies for the current page, and reload it only
        // when refreshRequired is exactly TRUE. Any other type is ignored.
        switch(event.eventType) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                this.syncCookies(this.getWebView().getUrl());
                if (Boolean.TRUE.equals(event.refreshRequired)) {
                    if (this.getWebView() != null) {
                        this.getWebView().reload();
                    }
                }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Report a page view again when returning to a page that was stopped
        if (this.webView != null && !TextUtils.isEmpty(this.webView.getUrl()) && this.stopped) {
            this.stopped = false;
            // Calls the page's own JavaScript page-view function instead of reloading, so the page
            // keeps its state.
            this.webView.loadUrl("javascript:window['Montelena'].montelenaPageViewForApp()");
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        this.stopped = true;
    }

    /**
     * Only updates the host's header type from the URL. This happens only when URL-sensitive
     * headers are enabled and the fragment is added to a GMKTBaseActivity.
     */
    protected void trackPageView(String url) {
        if (this.urlSensitiveHeaderEnabled) {
            if (this.isAdded()) {
                if (this.getActivity() instanceof GMKTBaseActivity) {
                    ((GMKTBaseActivity)this.getActivity()).updateHeaderTypeFromUrl(url, false);
                }

            }
        }
    }

    public void showKeyboard() {
        // Waits 300 ms and checks the activity and WebView again when the task runs, since the
        // fragment may have been detached in the meantime.
        ComponentProvider.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (WebFragment.this.getActivity() != null && WebFragment.this.getWebView() != null) {
                    InputMethodManager im = (InputMethodManager)WebFragment.this.getActivity().getSystemService("input_method");
                    im.showSoftInput(WebFragment.this.getWebView(), 1);
                }

            }
        }, 300L);
    }

    public ProgressListener.Listeners getLoadListeners() {
        return this.loadListeners;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setOnCreateWindowHandler(WebFragment.OnCreateWindowHandler onCreateWindowHandler) {
        this.onCreateWindowHandler = onCreateWindowHandler;
    }

    /**
     * Implemented by hosts that show pop-up windows themselves. They receive the WebView's
     * creation message and must deliver it.
     */
    public interface OnCreateWindowHandler {
        void handleCreateWindow(Message resultMsg);
    }
}
