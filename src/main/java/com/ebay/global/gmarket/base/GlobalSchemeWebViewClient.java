/*
 * Intercepts web view navigations to the app's custom URL scheme and turns them into native
 * actions for the WebFragment it was built for. handleUrl parses the URL and dispatches on its
 * lower-cased host: sign-in, sign-out, cart, my page, search or webview. For webview URLs, it
 * passes the lower-cased action parameter to handleAction, which drives the fragment or its
 * hosting activity. The fragment is held through a weak reference, so both entry points first
 * check that it still exists. The boolean result tells the caller whether the URL counts as
 * handled here.
 */
package com.ebay.global.gmarket.base;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.data.setting.AppInfo;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;
import com.ebay.global.gmarket.ui.activity.web.SearchWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import com.ebay.global.gmarket.view.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;


public final class GlobalSchemeWebViewClient extends handler.UrlHandlerBase {

    /**
     * Weak, so the client does not keep a destroyed fragment reachable. A null fragment is
     * accepted and makes handleUrl report true and handleAction report false.
     */
    @NotNull
    private final WeakReference<WebFragment> fragmentRef;

    public GlobalSchemeWebViewClient(@Nullable WebFragment webFragment) {
        this.fragmentRef = new WeakReference<>(webFragment);
    }

    /**
     * Returns true for each recognised action, even when a precondition such as the activity type
     * or the attached state fails and nothing happens. Only an unknown action or a collected
     * fragment yields false.
     */
    private final boolean handleAction(WebView wv, Uri uri, String action) {

        WebFragment fragment = fragmentRef.get();

        if (fragment == null) {
            return false;
        }

        boolean isHandled = true;

        switch (action) {
            // Tries the web history first. When the fragment has nowhere to go back to, the
            // hosting activity is finished instead.
            case "goback":
                if (!fragment.goBack()) {
                    final Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            case "close":
                if (fragment.isAdded()) {
                    final Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            case "opendrawer":
                if (fragment.getActivity() instanceof GMKTBaseActivity) {
                    ((GMKTBaseActivity) fragment.getActivity()).toggleDrawer();
                }
                break;
            // Turns off the fragment's refresh, but only while the fragment is attached.
            case "refreshnone":
                if (fragment.isAdded()) {
                    fragment.setEnableRefresh(false);
                }
                break;
            case "goforward":
                fragment.goForward();
                break;
            case "header":
                String headerType = uri.getQueryParameter("type");
                if (headerType != null) {
                    headerType = headerType.toLowerCase();
                }

                String headerTitle = uri.getQueryParameter("title");

                if (fragment.getActivity() instanceof GMKTBaseActivity) {
                    GMKTBaseActivity activity = (GMKTBaseActivity)fragment.getActivity();

                    // Header type code defaults to 1 for a missing or unrecognised type; "none"
                    // maps to -1, "simple" to 3 and "simplewithmenu" to 2. For example,
                    // type=Simple becomes "simple" after lower-casing and selects 3.
                    int type = 1;

                    if (headerType != null) {
                        switch (headerType) {
                            case "none":
                                type = -1;
                                break;
                            case "simple":
                                type = 3;
                                break;
                            case "simplewithmenu":
                                type = 2;
                                break;
                        }
                    }

                    // Reapplies the header only when none exists, its type differs, or a non-empty
                    // title differs from the activity's current title. An empty or missing title,
                    // or a null activity title, never triggers a reset on its own.
                    if (activity.appHeader == null || activity.appHeader.getType() != type ||
                            ((headerTitle != null && headerTitle.length()> 0) && (activity.getTitle() != null && !activity.getTitle().equals(headerTitle)))) {
                        activity.setHeaderTypeAndTitle(type, headerTitle);
                    }
                }
                break;
            case "uploadsfimage":
                if (fragment.getActivity() instanceof WebViewActivity) {
                    String callback = uri.getQueryParameter("callback");
                    ((WebViewActivity) fragment.getActivity()).showImageSourceDialog(2, callback);
                }
                break;
            case "uploadbamboo":
                if (fragment.getActivity() instanceof WebViewActivity) {
                    String callback = uri.getQueryParameter("callback");
                    String goodsNo = uri.getQueryParameter("goodsno");
                    String orderNo = uri.getQueryParameter("orderno");
                    String slot = uri.getQueryParameter("slot");

                    // Query names are lower-case in the URL, but the map passes camel-case keys to
                    // the dialog. Missing parameters go into the map as null values.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("goodsNo", goodsNo);
                    params.put("orderNo", orderNo);
                    params.put("slot", slot);

                    ((WebViewActivity) fragment.getActivity()).showImageSourceDialogWithParams(3, callback, params);
                }
                break;
            case "share":
                String cTitle = uri.getQueryParameter("title");
                String url = uri.getQueryParameter("url");

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_VIP_TEXT_82"));
                // A missing title or url query value appears as the text "null" in the shared
                // body, because string concatenation converts null.
                sendIntent.putExtra(Intent.EXTRA_TEXT, cTitle + "\n" + url);

                final Context context = fragment.getActivity();
                if (context != null) {
                    // The chooser title and the subject both use the same localized settings text.
                    context.startActivity(Intent.createChooser(sendIntent, GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_VIP_TEXT_82")));
                }
                break;
            case "qrsearch": {
                if (fragment.getActivity() instanceof BaseActivity) {
                    // Only the camera permission is requested here; QrPermissionCallback starts
                    // the scanner once that permission is granted.
                    String[] perms = {Manifest.permission.CAMERA};
                    ((BaseActivity) fragment.getActivity()).requestPermissions(perms, new QrPermissionCallback(fragment));
                }
                break;
            }
            case "voicesearch": {
                // The speech language text from settings is handed to the activity's voice search.
                String url2 = GlobalGmarketApplication.getInstance().getSettingInfo().getTextSpeekLanguage();
                if (fragment.getActivity() instanceof GMKTBaseActivity) {
                    ((GMKTBaseActivity) fragment.getActivity()).startVoiceSearch(url2);
                }
                break;
            }
            default:
                isHandled = false;
        }

        return isHandled;
    }



    @Override
    public boolean handleUrl(@NotNull Context context, @NotNull WebView webView, @Nullable String str) {

        WebFragment fragment = fragmentRef.get();

        // While the fragment is collected or detached, every URL is reported as handled, including
        // URLs outside the custom scheme.
        if (fragment == null || !fragment.isAdded()) {
            return true;
        }

        // Null URLs, and any URL not starting with the custom scheme prefix, are reported as not
        // handled.
        if (str == null || (!str.startsWith("globalgmarket"))) {
            return false;
        }

        // once sign-in or sign-out navigation has run, a later failure still counts as handled
        boolean isHandled = false;

        try {
            final Uri uri = Uri.parse(str);
            // The host is lower-cased so that "SignIn" and "signin" reach the same case.
            String host = uri.getHost();

            if (host != null) {
                host = host.toLowerCase();
            }

            if (host == null) {
                return false;
            }

            switch (host) {
                case "signin":
                {
                    // A non-empty returnurl reopens that page in a web view; otherwise the main
                    // screen starts. In both cases the login event is posted afterwards.
                    String prevUrl = uri.getQueryParameter("returnurl");
                    if (prevUrl != null && prevUrl.length() > 0) {
                        WebViewActivity.openWebView(context, prevUrl, true);
                    } else {
                        MainActivity.start(context, true);
                    }

                    isHandled = true;
                    GMKTEvent.postSessionLoggedIn();
                    return true;
                }
                case "signout":
                {
                    String prevUrl = uri.getQueryParameter("returnurl");
                    if (prevUrl != null && prevUrl.length() > 0) {
                        WebViewActivity.openWebView(context, prevUrl, true);
                    } else {
                        MainActivity.start(context, true);
                    }

                    isHandled = true;
                    GMKTEvent.postSessionLoggedOut();
                    // Tracker cookies are cleared only when the tracker is active.
                    if (Tracker.getInstance().isActive()) {
                        Tracker.getInstance().clearCookies();
                    }
                    return true;
                }
                // The cart, myg and search cases open their screens but still return false, so the
                // URL is reported as not handled.
                case "cart":
                    if (fragment.getActivity() instanceof GMKTBaseActivity) {
                        GMKTSettingInfo settingInfo = ((GMKTBaseActivity) fragment.getActivity()).getSettingInfo();
                        if (settingInfo != null) {
                            AppInfo appInfo = settingInfo.getAppInfo();
                            if (appInfo != null && appInfo.AppUrlInfo != null) {
                                // Each link in the settings chain is null-checked, and any gap
                                // silently skips opening the cart.
                                String cartUrl = appInfo.AppUrlInfo.getCartUrl();
                                if (cartUrl != null) {
                                    WebViewActivity.openUrl(fragment.getActivity(), cartUrl);
                                }
                            }
                        }
                    }
                    return false;
                case "myg":
                    if (fragment.getActivity() instanceof GMKTBaseActivity) {
                        GMKTSettingInfo settingInfo = ((GMKTBaseActivity) fragment.getActivity()).getSettingInfo();
                        if (settingInfo != null) {
                            AppInfo appInfo = settingInfo.getAppInfo();
                            if (appInfo != null && appInfo.AppUrlInfo != null && appInfo.AppUrlInfo.MmygUrl != null) {
                                WebViewActivity.openUrl(fragment.getActivity(), appInfo.AppUrlInfo.MmygUrl);
                            }
                        }
                    }
                    return false;

                case "search": {
                    // 검색 페이지를 엽니다.
                    SearchWebViewActivity.startClearingHistory(fragment.getContext(), UrlManager.getSearchPageUrl(), false);
                    return false;
                }

                case "webview": {
                    String action = uri.getQueryParameter("action");

                    if (action != null) {
                        action = action.toLowerCase();
                    }

                    if (action != null) {

                        return this.handleAction(webView, uri, action);
                    } else {
                        return false;
                    }
                }

                default:
                    return false;
            }
        } catch (Throwable ex) {
            // Any throwable is swallowed and printed only when logging is enabled; the method then
            // falls through to return isHandled.
            if (Logger.enabled) {
                ex.printStackTrace();
            }
        }

        return isHandled;
    }

    @NotNull
    public final WeakReference<WebFragment> getFragmentRef() {
        return this.fragmentRef;
    }
}
