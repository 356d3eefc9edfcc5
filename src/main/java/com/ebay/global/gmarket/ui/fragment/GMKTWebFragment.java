/*
 * Shows web content in a WebView and ties it to the host activity's header, pull-to-refresh and
 * app navigation. onCreateView inflates the view and registers with EventBus. It configures the
 * WebView, loads the WEB_URL argument only if UrlUtils allows it, and registers URL, scheme,
 * tracking and page-finished handlers on the lazily created web view client. The chrome client
 * logs console output, hands new windows to an optional handler, answers geolocation prompts
 * through runtime permissions, drives the header progress bar and passes file choosers to
 * WebViewActivity. shouldOverrideUrlLoading routes each navigation to login, the parent's
 * handlers, external intents or the WebView itself. The flags set through newInstance and the
 * enable methods take effect only if they are set before the view is created or a page loads.
 */
package com.ebay.global.gmarket.ui.fragment;

import listener.RefreshListener;

import android.Manifest;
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
import android.util.Log;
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
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.ApiEndpoints;
import com.ebay.global.gmarket.base.DefaultUrlHandler;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.UrlSchemeHandler;
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;
import com.ebay.global.gmarket.util.ActivityUtils;
import com.ebay.global.gmarket.util.UrlUtils;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.kr.base.annotation.Name;
import com.ebay.kr.base.context.AppContextUtil;
import com.ebay.kr.common.Logger;
import com.ebay.kr.common.permission.PermissionManager;
import com.ebay.kr.montelena.MontelenaManager;
import com.ebay.kr.widget.SwipeRefreshLayoutEx;
import com.ebay.kr.widget.WebViewEx;

import de.greenrobot.event.EventBus;

import webbridge.LocalStorageBridge;
import webhandler.UrlHandler;

import java.util.ArrayList;

public class GMKTWebFragment extends com.ebay.kr.base.ui.BaseWebFragment implements RefreshListener
{
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    /**
     * When true, refreshHeaderForUrl asks the host activity to update its header for each URL that
     * is loaded, reloaded or started.
     */
    @Name(name = "isUseUrlSensitiveHeader")
    boolean isUseUrlSensitiveHeader = false;
    /**
     * When true, the page-finished handler may copy the page title into the host activity.
     */
    @Name(name = "isUseTitleUrlSensitiveHeader")
    boolean isUseTitleUrlSensitiveHeader = false;
    /**
     * Read only in onCreateView to decide whether UrlSchemeHandler is registered, so changing it
     * afterwards has no effect on an existing view.
     */
    @Name(name = "isUseWebUrlScheme")
    boolean isUseWebUrlScheme = false;
    /**
     * Checked on every overscroll; false keeps pull-to-refresh disabled.
     */
    @Name(name = "isEnableRefresh")
    boolean isEnableRefresh = true;

    protected SwipeRefreshLayoutEx swipeRefreshLayout;
    /**
     * Set in onStop and cleared in onResume after the page-view call fires, as well as in
     * onCreateView and onDestroy.
     */
    protected boolean wasStopped = false;

    /**
     * Only one SSL warning dialog is shown at a time. Errors that arrive while it is visible are
     * queued in pendingSslHandlers and resolved by the same button choice.
     */
    private AlertDialog sslErrorDialog = null;
    private ArrayList<SslErrorHandler> pendingSslHandlers = new ArrayList<>();

    /**
     * When non-null, new-window requests go to this handler instead of the parent chrome client.
     */
    GMKTWebFragment.OnCreateWindowHandler onCreateWindowHandler;

    /**
     * The only shown way to set isUseWebUrlScheme; a fragment built with the plain constructor
     * keeps false.
     */
    public static GMKTWebFragment newInstance(boolean isUseWebUrlScheme)
    {
        GMKTWebFragment webFragment = new GMKTWebFragment();
        webFragment.isUseWebUrlScheme = isUseWebUrlScheme;
        return webFragment;
    }

    /**
     * Returns null while detached. The host is cast to GMKTBaseActivity, so any other host type
     * throws ClassCastException.
     */
    private GMKTAppHeader getAppHeader()
    {
        GMKTAppHeader appHeader = null;

        if(getActivity() != null && isAdded())
        {
            appHeader = ((GMKTBaseActivity)getActivity()).getAppHeader();
        }

        return appHeader;
    }

    @Override
    public com.ebay.kr.base.ui.web.BaseWebChromeClient getWebChromeClient()
    {
        // Created once and cached in the parent's field, so every caller shares the same client.
        if( webChromeClient == null )
        {
            webChromeClient = new com.ebay.kr.base.ui.web.BaseWebChromeClient()
            {
                // add javascript console log support
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage)
                {
                    Logger.log("[WEBVIEW]", consoleMessage.message());
                    return super.onConsoleMessage(consoleMessage);
                }



                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
                {
                    // Returning true tells the WebView the request was accepted, which leaves
                    // resultMsg to the registered handler.
                    if (onCreateWindowHandler != null)
                    {
                        onCreateWindowHandler.handleCreateWindow(resultMsg);
                        return true;
                    }
                    else
                    {
                        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
                    }
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
                {
                    // When no rationale should be shown, runtime permissions are requested through
                    // the host, and the result is passed to the WebView callback with
                    // retain=false, so the origin is asked again next time.
                    if( !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) )
                    {
                        String[] requestPermissions = null;
                        // From API 31, fine and coarse location are requested together; earlier
                        // versions request fine location only.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        {
                            requestPermissions = new String[]
                                    {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        }
                        else
                        {
                            requestPermissions = new String[]
                                    {Manifest.permission.ACCESS_FINE_LOCATION};
                        }

                        ((GMKTBaseActivity)getActivity()).requestAppPermissions(requestPermissions,
                                new PermissionManager.PermissionCallback()
                                {
                                    @Override
                                    public void onGranted(int requestCode)
                                    {
                                        callback.invoke(origin, true, false);
                                    }

                                    @Override
                                    public void onDenied(int requestCode, String[] permission)
                                    {
                                        callback.invoke(origin, false, false);
                                    }

                                });
                    }
                    else
                    {
                        // When a rationale should be shown, no request is made. On API 31+ the
                        // origin is allowed only if coarse location is already granted; below API
                        // 31 it is always denied.
                        boolean isAllow = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        {
                            if( androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED )
                            {
                                isAllow = true;
                            }
                        }

                        callback.invoke(origin, isAllow, false);
                    }
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // The alert is shown only when the view's context is an Activity that is not
                    // finishing; the button text comes from a config key. Otherwise false lets the
                    // WebView apply its default handling.
                    if(view.getContext() != null && view.getContext() instanceof Activity &&
                            !((Activity)view.getContext()).isFinishing()){
                        return super.showAlert(view, url, message, GlobalGmarketApplication.getInstance().getConfigManager().getString("MOBILE_webFragment_TEXT_1"), result);
                    }
                    return false;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress)
                {
                    super.onProgressChanged(view, newProgress);

                    if( getAppHeader() != null && getAppHeader().getProgressBar() != null )
                    {
                        // The bar appears on the first update below 100, its value is set on every
                        // update, and it is hidden at 100. For example, 30 shows it at 30 and 100
                        // hides it.
                        if( newProgress < 100 && getAppHeader().getProgressBar().getVisibility() != View.VISIBLE )
                        {
                            getAppHeader().getProgressBar().setVisibility(View.VISIBLE);
                        }
                        getAppHeader().getProgressBar().setProgress(newProgress);

                        if( 100 == newProgress )
                        {
                            getAppHeader().getProgressBar().setVisibility(View.GONE);
                        }
                    }
                }

                //파일 첨부 Path 지정
                @Override
                public boolean onShowFileChooser(WebView webView , ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
                {
                    // Returns true in every case. When the context is not a WebViewActivity, the
                    // callback is not answered here.
                    if(getContext() instanceof WebViewActivity)
                        ((WebViewActivity)getContext()).openFileChooser(filePathCallback, fileChooserParams);

                    return true;
                }

            };
        }
        return webChromeClient;
    }

    @Override
    public com.ebay.kr.base.ui.web.BaseWebViewClient getWebViewClient()
    {
        if( webViewClient == null )
        {
            webViewClient = new com.ebay.kr.base.ui.web.BaseWebViewClient()
            {
                @Override
                public void onFormResubmission(WebView view, Message dontResend, Message resend)
                {
                    // Form data is always re-sent, without asking the user.
                    resend.sendToTarget();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon)
                {
                    // Order on each page start: header refresh, forward button state, header state
                    // reset, cookie update, then the parent's handling.
                    refreshHeaderForUrl(url);

                    //앞으로가기 활성화 처리
                    if( forwardButton != null )
                    {
                        // The forward button mirrors the history at the moment the page starts.
                        if( webView.canGoForward() )
                        {
                            forwardButton.setEnabled(true);
                        }
                        else
                        {
                            forwardButton.setEnabled(false);
                        }
                    }

                    if (getActivity() != null)
                    {
                        ((GMKTBaseActivity) getActivity()).updateHeaderState(0, 0);
                    }

                    updateCookies(url);

                    super.onPageStarted(view, url, favicon);
                }

                @Override
                @SuppressLint("DefaultLocale")
                public void onReceivedSslError(final WebView view, final SslErrorHandler handler,
                                               SslError error) {
                    // getUrl returns the full URL of the failing resource. If UrlUtils rejects it,
                    // the load is cancelled with no dialog.
                    String host = error.getUrl();
                    if( ! UrlUtils.isAllowedUrl(host) )
                    {
                        handler.cancel();
                        return;
                    }

                    final Context context = view.getContext();
                    // Nothing more happens here when the context is not an Activity or is
                    // finishing.
                    if (context instanceof Activity && !((Activity) context).isFinishing()) {
                        // A dialog is already up, so this handler waits for the user's choice on
                        // that dialog.
                        if (sslErrorDialog != null && sslErrorDialog.isShowing()) {
                            pendingSslHandlers.add(handler);
                        } else {
                            sslErrorDialog = (new AlertDialog.Builder(
                                    view.getContext()))
                                    .setMessage("사이트의 보안 인증서에 문제가 있습니다.")
                                    .setNegativeButton("뒤로", (dialog, which) -> {
                                        handleSslCancel(handler, context, dialog, which);
                                    })
                                    .setPositiveButton("계속",
                                            (dialog, which) -> handleSslProceed(handler, dialog, which))
                                    .create();
                            sslErrorDialog.show();
                        }
                    }
                }

                private void handleSslCancel(SslErrorHandler handler,
                                             Context context, DialogInterface dialog, int which) {
                    // Cancels the current handler and every queued handler, empties the queue,
                    // then finishes the host activity. The earlier check guarantees the context is
                    // an Activity.
                    handler.cancel();
                    for (int i = 0; i < pendingSslHandlers.size(); i++) {
                        pendingSslHandlers.get(i).cancel();
                    }
                    pendingSslHandlers.clear();
                    ((Activity) context).finish();
                }

                private void handleSslProceed(SslErrorHandler handler,
                                              DialogInterface dialog, int which) {
                    // Proceeds with the current handler and every queued handler, then empties the
                    // queue.
                    handler.proceed();
                    for (int i = 0; i < pendingSslHandlers.size(); i++) {
                        pendingSslHandlers.get(i).proceed();
                    }
                    pendingSslHandlers.clear();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    Logger.log("[WEBVIEW]", "shouldOverrideUrlLoading : " + url);
                    // While the fragment is not resumed, every navigation is swallowed: true stops
                    // the WebView from loading it.
                    if( ! isResumed() )
                    {
                        return true;
                    }

                    // URLs with this scheme are consumed and not loaded.
                    if( url.startsWith("bmtj:") )
                    {
                        return true;
                    }

                    // Each config getter is null-checked. A signing URL opens LoginWebViewActivity
                    // for a result, passing the target and the current page as referrer, and the
                    // WebView does not load it.
                    if( GlobalGmarketApplication.getInstance().getConfigManager() != null && GlobalGmarketApplication.getInstance().getConfigManager().getUrlConfig() != null
                                        && GlobalGmarketApplication.getInstance().getConfigManager().getUrlConfig().isSigningUrl(url) )
					{
						Intent intent = new Intent(getActivity(), LoginWebViewActivity.class);
						intent.putExtra("WEB_URL", url);
						intent.putExtra("WEB_REFERRER", getWebView().getUrl());
                        ActivityUtils.startActivityForResult(getActivity(), intent, GMKTBaseActivity.REQUEST_CODE_LOGIN );

                        // The caller's activity is finished only when LoginWebViewActivity says so
                        // for this URL.
                        if (LoginWebViewActivity.shouldFinishCaller(url))
                        {
                            getActivity().finish();
                        }

						return true;
					}

                    //내부 URI도 처리하자.
                    if( handleUrl(view, url) )
                    {
                        return true;
                    }

                    // http and https are left to the WebView, intent: URLs are launched as
                    // intents, and any other scheme returns false, so the WebView attempts it.
                    if( url.startsWith("http") )
                    {
                        return false;
                    }
                    else if(url.startsWith("intent:") || url.startsWith("Intent:"))
                    {
                        return startIntentUrl(url);
                    }
                    else
                    {
                        return false;
                    }
                }
            };
        }
        return webViewClient;
    }

    @Override
    public boolean goBack()
    {
        // In mode 0, if the WebView reports it cannot move -currentIndex steps (for example -3
        // from index 3), loading stops and false is returned. Otherwise the parent's goBack
        // decides.
        int mode = getMode();

        WebBackForwardList history = webView.copyBackForwardList();

        if (mode == 0 && !webView.canGoBackOrForward(0 - history.getCurrentIndex()))
        {
            webView.stopLoading();
        }
        else
        {
            return super.goBack();
        }

        return false;

    }

    @Override
    public void loadUrl(String url)
    {
        // The header is updated before the load starts; onPageStarted updates it again.
        refreshHeaderForUrl(url);
        super.loadUrl(url);
    }

    @Override
    public void reload()
    {
        super.reload();
        // The header refresh runs after the reload call, using the WebView's current URL.
        refreshHeaderForUrl(webView.getUrl());
    }

    @Override
    protected void updateCookies(String url)
    {
        // After the parent's cookie work, cookies and third-party cookies are enabled for this
        // WebView and synced. Any exception is printed and ignored.
        super.updateCookies(url);

        try
        {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if( webView != null )
            {
                cookieManager.setAcceptThirdPartyCookies( webView, true);
            }

            CookieSyncManager.getInstance().sync();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public boolean startIntentUrl(String url)
    {
        boolean retVal = false;

        String marketUrl = "";

        try
        {
            // The intent: URI is parsed and marked BROWSABLE. Component and selector are cleared,
            // so only its action, data and package pick the target, and it starts in a new task.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            marketUrl = intent.getPackage();

            startActivity(intent);
            retVal = true;
        }
        catch (Exception e)
        {
            // When parsing fails or there is no package, marketUrl stays empty and the result is
            // false.
            if (!TextUtils.isEmpty(marketUrl))
                retVal = openMarketPage(marketUrl);
        }

        return retVal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @NonNull ViewGroup container, @NonNull Bundle savedInstanceState)
    {
        // EventBus registration here pairs with unregistration in onDestroyView, so it follows the
        // view's lifecycle rather than the fragment's.
        View view = inflater.inflate(R.layout.view_webview, null);
        EventBus.getDefault().register(this);

        swipeRefreshLayout = (SwipeRefreshLayoutEx)view.findViewById(R.id.swipe_refresh_layout);

        webView = (WebViewEx) view.findViewById( R.id.webview);


        // The spinner moves from -50 dp (start) to 50 dp (start plus 100 dp), both converted to
        // pixels by the display utility.
        int start = AppContextUtil.getInstance().getDisplayUtil().dpToPx(-50f);
        int end = start + AppContextUtil.getInstance().getDisplayUtil().dpToPx(100f);
        swipeRefreshLayout.setProgressViewOffset(false, start, end);
        // Stays disabled until an overscroll at the top enables it.
        swipeRefreshLayout.setEnabled(false);
        getLifeCycleManager().addWebView(webView);

        initWebView();

        WebSettings webSettings = webView.getSettings();
        // Runs after initWebView. Mixed content is always allowed, and a text zoom of 100 keeps
        // page text at its own size.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setTextZoom(100);

        if( getArguments() != null )
        {
            // Without arguments, webUrl keeps whatever value it already had.
            webUrl = getArguments().getString("WEB_URL");
        }

        // A rejected URL finishes the host activity instead of loading, but the rest of the setup
        // below still runs.
        if( ! UrlUtils.isAllowedUrl(webUrl) )
        {
            if(  getActivity() != null )
            {
                getActivity().finish();
            }
        }
        else
        {
            loadUrl(webUrl);
        }

        webView.setOnOverScrollListener(new WebViewEx.OverScrollListener()
        {

            @Override
            public void onOverScroll(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
            {
                // Refresh is enabled only at the top with the vertical scroll clamped; for
                // example, scrollY 0 with clampedY true enables it when isEnableRefresh allows.
                if( scrollY <= 0 && clampedY && isEnableRefresh )
                {
                    swipeRefreshLayout.setEnabled(true);
                }
                else
                {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Exposes LocalStorageBridge to page scripts as window.AndroidLocalStorage.
        webView.addJavascriptInterface(new LocalStorageBridge(getActivity()), "AndroidLocalStorage");

        // getWebViewClient() creates the client if needed; these handlers are added again on every
        // onCreateView.
        getWebViewClient().addUrlHandler(new UrlHandler(){

            @Override
            public boolean handle(Context context, WebView webView, String url)
            {
                try
                {
                    // The home or main URL matches exactly or with a query string, opening
                    // MainActivity and consuming the URL. For example, home + "?a=1" matches,
                    // while home + "/x" does not.
                    if( url.equalsIgnoreCase(ApiEndpoints.getHomeUrl()) || url.equalsIgnoreCase(ApiEndpoints.getMainUrl()) ||
                            url.startsWith(ApiEndpoints.getHomeUrl() + '?') || url.startsWith(ApiEndpoints.getMainUrl() + '?'))
                    {
                        MainActivity.open(context, true);
                        return true;
                    }
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
                return false;
            }
        });

        // Both scheme handlers are added at the same index taken from the client, and
        // UrlSchemeHandler is added second.
        int urlSchemeNumber = getWebViewClient().getSchemeHandlerIndex();

        getWebViewClient().addSchemeHandler(urlSchemeNumber, new DefaultUrlHandler());

        if(isUseWebUrlScheme)
            getWebViewClient().addSchemeHandler(urlSchemeNumber, new UrlSchemeHandler(this));

        getWebViewClient().addTrackingHandler(new UrlHandler(){
            @Override
            public boolean handle(Context context, WebView webView, String url) {
                // The tracking handler's result is whatever MontelenaManager reports for the URL.
                return MontelenaManager.handleUrl(url);
            }
        });

        /* 개별 웹페이지 로딩 완료 후 처리를 추가시 여기에 메소드를 붙이면 됨 */
        getWebViewClient().addPageFinishedHandler(new UrlHandler(){

            @Override
            public boolean handle(Context context, WebView webView, String url)
            {
                //웹로딩 끝났을 경우 스와이프 리프레쉬 스탑.
                if( swipeRefreshLayout.isRefreshing() )
                {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                }

                String title = webView.getTitle();
                Log.d("WEB", "WEB TITLE=" + title);

				// 지마켓 도메인 페이지이고 Title에 도메인이 없을 때만 Title 적용
				if( GMKTWebFragment.this.isUseTitleUrlSensitiveHeader &&
						!TextUtils.isEmpty(title) && url.contains(".ralmelix.co.kr") &&
						!title.contains(".ralmelix.co.kr") && isAdded()
						&& ( (GMKTBaseActivity) getActivity()).getAppHeader() != null )
				{
					(( GMKTBaseActivity) getActivity()).setTitle(title);
				}

                // Every finished page's URL is recorded in the application session.
                GlobalGmarketApplication.getInstance().getSession().setCurrentUrl(url);

                return false;
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.g2_blue);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayoutEx.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The reload also refreshes the header for the current URL.
                reload();
            }
        });

        // A freshly created view is not treated as resuming from a stop.
        wasStopped = false;

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        wasStopped = false;

        // Dismisses a visible SSL dialog so it does not outlive the fragment.
        if( sslErrorDialog != null && sslErrorDialog.isShowing() )
        {
            sslErrorDialog.dismiss();
            sslErrorDialog = null;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(GMKTEvent event)
    {
        GlobalGmarketApplication.getInstance().getSession().getSettingInfo();

        switch (event.type)
        {
            // Event types 1, 2, 3, 5 and 6 update cookies for the current URL, and reload only
            // when event.data is Boolean.TRUE; other types are ignored.
            case 5:
            case 6:
            case 1:
            case 2:
            case 3:
                updateCookies(getWebView().getUrl());

                if (Boolean.TRUE.equals(event.data)) {
                    if (getWebView() != null) {
                        getWebView().reload();
                    }
                }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // After a stop, with a page loaded, the page's JavaScript page-view function is called
        // once; clearing wasStopped keeps a resume without a stop from repeating it.
        if(webView != null && !TextUtils.isEmpty(webView.getUrl()) && wasStopped)
        {
            wasStopped = false;
            webView.loadUrl("javascript:window['Montelena'].montelenaPageViewForApp()");
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        wasStopped = true;
    }

    protected void refreshHeaderForUrl(String url)
    {
        // Does nothing unless enabled, added and hosted by a GMKTBaseActivity.
        if( ! isUseUrlSensitiveHeader )
        {
            return;
        }

        if( ! isAdded() )
        {
            return;
        }
        if( getActivity() instanceof GMKTBaseActivity)
        {
            ((GMKTBaseActivity) getActivity()).updateHeaderForUrl(url, false);
        }
    }

    public void showKeyboardForInput()
    {
        // The keyboard is requested after 300 ms. The runnable checks the activity and WebView
        // again because the fragment may have detached in the meantime.
        AppContextUtil.getInstance().getHandler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if(getActivity() != null && getWebView() != null)
                {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(getWebView(), InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 300);
    }
    public void setEnableRefresh(boolean enableRefresh)
    {
        isEnableRefresh = enableRefresh;
    }

    public void setOnCreateWindowHandler(GMKTWebFragment.OnCreateWindowHandler onCreateWindowHandler)
    {
        this.onCreateWindowHandler = onCreateWindowHandler;
    }

    public interface OnCreateWindowHandler
    {
        void handleCreateWindow(Message resultMsg);
    }

    public void enableTitleUrlSensitiveHeader()
    {
        isUseTitleUrlSensitiveHeader = true;
    }

    public void enableUrlSensitiveHeader()
    {
        isUseUrlSensitiveHeader = true;
    }

    /**
     * Opens the store details page for the package; returns false if starting the activity throws.
     */
    private boolean openMarketPage(String marketUrl)
    {
        boolean retVal = true;
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + marketUrl)));
        }
        catch (Exception ex)
        {
            retVal = false;
        }

        return retVal;
    }
}
