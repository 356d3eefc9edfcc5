/*
 * Robolectric tests that drive the app's web screens against the test server that ShopServerTest
 * provides, checking the intents they start, the URLs their WebViews load and the state they leave
 * behind. Before each test, app info is fetched and cached, so the AppUrlInfo values the tests
 * read exist, and then a MainActivity is built to act as the launching screen. The helpers work
 * together: show builds a screen from a recorded intent, page finds its WebFragment, loaded reads
 * the last URL from the shadow WebView, and follow feeds a link to the page's WebViewClient.
 */
package com.ebay.global.gmarket.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.data.setting.AppInfo;
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import com.ebay.global.gmarket.view.launcher.LauncherActivity;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivity;
import com.ebay.global.gmarket.view.settings.main.SettingMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLEncoder;

import jsbridge.LocalStorageBridge;

/** The web screens: shop pages, login, the app's scheme links, uploads, notice, PC site, maintenance and the JS bridge. */
public class WebViewsTest extends ShopServerTest {
    /**
     * SHOP is a host the shop-page screen accepts. ORDER is a second host, used as a return or
     * target URL and to check that a certificate answer for one host does not carry over to
     * another.
     */
    private static final String SHOP = "https://mg.shop.example/Item?goodscode=1001";
    private static final String ORDER = "https://mescrow.shop.example/Order";

    /**
     * This is rebuilt before every test. Its shadow records the intents that the static openers
     * start from it.
     */
    private MainActivity main;

    @Before
    public void openMain() {
        GMKTSettingInfo settings = GlobalGmarketApplication.getInstance().getSettingInfo();
        // The app info must be cached before MainActivity is set up, because the tests read
        // sign-in, register, cart and other URLs from it. The query carries the setting's charset
        // as nationCd.
        settings.cacheAppInfo(call(l -> dataSource().requestWithQuery(AppInfo.class, "&nationCd=" + settings.getCharset(), l)));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends Activity> T show(Class<T> type, Intent intent) {
        // setup runs the whole launch lifecycle, so the returned screen already has its fragment
        // and WebView in place.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static WebFragment page(FragmentActivity screen) {
        // The cast expects each web screen to hold a WebFragment in fragment_container, and any
        // other fragment there throws ClassCastException.
        return (WebFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String loaded(FragmentActivity screen) {
        // A Robolectric WebView loads nothing, so this returns the last URL handed to it,
        // including javascript: calls made into the page.
        return shadowOf(page(screen).getWebView()).getLastLoadedUrl();
    }

    /** The page follows a link, as the WebView hands it to its client; returns the screen it opened, if any. */
    private static Intent follow(FragmentActivity screen, String url) {
        // The override's boolean result is ignored. Only its side effects, such as started
        // screens, loads and state changes, are checked.
        page(screen).getWebViewClient().shouldOverrideUrlLoading(page(screen).getWebView(), url);
        // getNextStartedActivity removes the intent it returns, so each follow sees only what its
        // own link started. It returns null when the link starts nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private WebViewActivity shopPage() {
        // openWebView only records an intent on main. The screen is then built from that same
        // intent, so it gets exactly the extras the app passes.
        WebViewActivity.openWebView(main, SHOP, false);
        return show(WebViewActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shopUrlOpensInTheWebView_otherHostsAreRefused() {
        WebViewActivity web = shopPage();
        assertEquals(SHOP, loaded(web));
        assertFalse(web.isFinishing());
        // A screen that finishes in onCreate gets no other lifecycle call before onDestroy on Android.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.newIntent(main, "https://evilshop.example/", false, false)).create().get().isFinishing());
    }

    /** Records the screen's answer to a certificate error, as the WebView's handler takes it. */
    private static final class SslAnswer extends SslErrorHandler {
        /**
         * Only proceed sets this. cancel leaves it false, so false means either cancelled or not
         * yet answered.
         */
        boolean proceeded;

        @Override
        public void proceed() {
            proceeded = true;
        }

        @Override
        public void cancel() {
        }
    }

    @Test
    public void continuingPastACertificateErrorLeavesOtherHostsAsked() {
        WebViewActivity web = shopPage();
        // Both errors below use this one certificate, so the only difference between them is the
        // host in the error URL.
        SslCertificate certificate = new SslCertificate("shop", "unknown issuer", "20260101000000Z", "20270101000000Z");
        SslAnswer first = new SslAnswer();
        page(web).getWebViewClient().onReceivedSslError(page(web).getWebView(), first, new SslError(SslError.SSL_UNTRUSTED, certificate, SHOP));
        // The user accepts the first error's dialog. idleMainLooper then runs the work the click
        // posted before the handler is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(first.proceeded);

        SslAnswer other = new SslAnswer();
        // The same certificate on the ORDER host must not be passed silently. A new dialog has to
        // be showing, and the handler is left unanswered.
        page(web).getWebViewClient().onReceivedSslError(page(web).getWebView(), other, new SslError(SslError.SSL_UNTRUSTED, certificate, ORDER));
        assertFalse(other.proceeded);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void signingUrlOpensLogin_itsReturnUrlClosesItSignedIn() throws Exception {
        WebViewActivity web = shopPage();
        // The sign-in URL comes from the cached app info, so it is the value the screen compares
        // links against.
        String signing = GlobalGmarketApplication.getInstance().getSettingInfo().getAppInfo().AppUrlInfo.SignInUrl;
        follow(web, signing);
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(LoginWebViewActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is started for a result, and the request code has to match the one the
        // shop screen checks when the result comes back.
        assertEquals(10001, login.requestCode);
        LoginWebViewActivity loginPage = show(LoginWebViewActivity.class, login.intent);
        assertEquals(signing, loaded(loginPage));

        // The account is signed in before the return link is followed. await below polls because
        // the session reports the login asynchronously.
        signIn("buyer1");
        // The return URL is encoded, so its own characters stay inside the returnurl parameter.
        follow(loginPage, "globalgmarket://signin?returnurl=" + URLEncoder.encode(ORDER, "UTF-8"));
        assertTrue(loginPage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(loginPage).getResultCode());
        await(() -> GlobalGmarketApplication.getInstance().getSession().isLoggedIn());
        assertEquals("buyer1", GlobalGmarketApplication.getInstance().getSession().getUserId());

        // Handing the login result back to the shop screen makes it load the return URL carried in
        // the result intent.
        shadowOf(web).receiveResult(login.intent, Activity.RESULT_OK, shadowOf(loginPage).getResultIntent());
        assertEquals(ORDER, loaded(web));
    }

    @Test
    public void loginScreenBroughtBackWithAnotherPageLoadsThatPage() {
        AppInfo.UrlInfo urls = GlobalGmarketApplication.getInstance().getSettingInfo().getAppInfo().AppUrlInfo;
        LoginWebViewActivity.startInNewTask(main, urls.SignInUrl);
        // The controller is kept so a later intent reaches this same instance instead of a new
        // screen.
        ActivityController<LoginWebViewActivity> login = Robolectric.buildActivity(LoginWebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertEquals(urls.SignInUrl, loaded(login.get()));

        // the drawer's register item on the login screen brings that screen back to the front
        LoginWebViewActivity.startInNewTask(login.get(), urls.RegisterUrl);
        // newIntent simulates the existing login screen being brought forward. It must load the
        // new URL rather than keep the sign-in page.
        login.newIntent(shadowOf(login.get()).getNextStartedActivity());
        assertEquals(urls.RegisterUrl, loaded(login.get()));
    }

    @Test
    public void appLinksOpenTheirScreens() {
        WebViewActivity web = shopPage();
        // By default openwindow stays in the app as a single-top web screen. external=true instead
        // hands ORDER out as the data of an ACTION_VIEW intent.
        Intent opened = follow(web, "globalgmarket://openwindow?targetUrl=" + ORDER);
        assertEquals(ORDER, opened.getStringExtra(WebViewActivity.WEB_URL));
        // The mask compares only the single-top bit, so other flags on the intent do not fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, opened.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        opened = follow(web, "globalgmarket://openwindow?external=true&targetUrl=" + ORDER);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(ORDER, opened.getDataString());
        assertEquals(ORDER, follow(web, "globalgmarket://escrow?returnURL=" + ORDER).getStringExtra(WebViewActivity.WEB_URL));
        assertEquals(LauncherActivity.class.getName(), follow(web, "globalgmarket://main").getComponent().getClassName());
        assertEquals(SHOP, follow(web, "globalgmarket://push.event?targetUrl=" + SHOP).getStringExtra(WebViewActivity.WEB_URL));

        assertEquals(SettingCurrencyActivity.class.getName(), follow(web, "globalgmarket://setting?menu=currency").getComponent().getClassName());
        assertEquals(SettingMainActivity.class.getName(), follow(web, "globalgmarket://setting?menu=other").getComponent().getClassName());
        // A currency-only setting link starts no screen. It only changes the stored currency.
        assertNull(follow(web, "globalgmarket://setting?currency=JPY"));
        assertEquals("JPY", GlobalGmarketApplication.getInstance().getSettingInfo().getCurrency());
    }

    @Test
    public void sessionAndShopLinksOpenTheirPages() {
        WebViewActivity web = shopPage();
        AppInfo.UrlInfo urls = GlobalGmarketApplication.getInstance().getSettingInfo().getAppInfo().AppUrlInfo;
        assertEquals(ORDER, follow(web, "globalgmarket://signin?returnurl=" + ORDER).getStringExtra(WebViewActivity.WEB_URL));
        assertEquals(MainActivity.class.getName(), follow(web, "globalgmarket://signout").getComponent().getClassName());
        assertEquals(urls.getCartUrl(), follow(web, "globalgmarket://cart").getStringExtra(WebViewActivity.WEB_URL));
        assertEquals(urls.MmygUrl, follow(web, "globalgmarket://myg").getStringExtra(WebViewActivity.WEB_URL));
        assertEquals(UrlManager.getSearchPageUrl(), follow(web, "globalgmarket://search").getStringExtra(SearchWebViewActivity.WEB_URL));
    }

    private static String headerTitle(GMKTBaseActivity screen) {
        // This reads the header's private titleView field by reflection, so renaming that field
        // breaks these tests.
        return ReflectionHelpers.<TextView>getField(screen.getAppHeader(), "titleView").getText().toString();
    }

    @Test
    public void aShopPagesTitleShowsInTheHeader() {
        // The gmheadertype query value selects the header style, and simple is one that shows a
        // title.
        String bestSellers = "https://mg.shop.example/BestSellers?gmheadertype=simple";   // a header with a title
        WebViewActivity.openWebView(main, bestSellers, false);
        WebViewActivity web = show(WebViewActivity.class, shadowOf(main).getNextStartedActivity());
        // A Robolectric WebView has no page title, so this subclass supplies one for the client to
        // copy into the header.
        WebView titled = new WebView(web) {
            @Override
            public String getTitle() {
                return "Best Sellers";
            }
        };
        // Pages are started and then finished, in the order a real WebView reports them.
        page(web).getWebViewClient().onPageStarted(titled, bestSellers, null);
        page(web).getWebViewClient().onPageFinished(titled, bestSellers);
        assertEquals("Best Sellers", headerTitle(web));
    }

    @Test
    public void webviewActionsWorkOnThePage() {
        WebViewActivity web = shopPage();
        // Two history entries plus goBack leave a page to go forward to.
        shadowOf(page(web).getWebView()).pushEntryToHistory(SHOP);   // the page went on, and came back
        shadowOf(page(web).getWebView()).pushEntryToHistory(ORDER);
        page(web).getWebView().goBack();
        follow(web, "globalgmarket://webview?action=goforward");
        // The shadow only counts calls to goForward, so this checks that the link reached the
        // WebView and nothing more.
        assertEquals(1, shadowOf(page(web).getWebView()).getGoForwardInvocations());
        follow(web, "globalgmarket://webview?action=refreshnone");
        assertFalse(ReflectionHelpers.<Boolean>getField(page(web), "enableRefresh"));
        follow(web, "globalgmarket://webview?action=header&type=none");
        // The header type none is read back as -1.
        assertEquals(-1, web.getAppHeader().getType());
        follow(web, "globalgmarket://webview?action=header&type=simple&title=My%20Orders");
        assertEquals("My Orders", headerTitle(web));
        follow(web, "globalgmarket://webview?action=opendrawer");
        // opening (the slide needs frames Robolectric does not draw)
        assertTrue(ReflectionHelpers.<Integer>getField(web.findViewById(R.id.a_menu_container).getLayoutParams(), "openState") != 0);

        // The share link builds a chooser that wraps a send intent, whose text is the title, a
        // newline, then the URL.
        Intent share = follow(web, "globalgmarket://webview?action=share&title=Bag&url=" + SHOP);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Bag\n" + SHOP, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        follow(web, "globalgmarket://webview?action=close");
        assertTrue(web.isFinishing());
        WebViewActivity other = shopPage();
        // A fresh screen has a single history entry.
        follow(other, "globalgmarket://webview?action=goback");   // no titled page to go back to: the screen closes
        assertTrue(other.isFinishing());
    }

    @Test
    public void galleryPictureIsUploadedAndHandedToThePage() throws Exception {
        GlobalGmarketApplication.getInstance().setPushAlertAgreed(true);
        WebViewActivity web = shopPage();
        follow(web, "globalgmarket://webview?action=uploadbamboo&callback=onPhoto&goodsno=1001&orderno=7&slot=1");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);   // gallery
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(11122, pick.requestCode);

        // A real PNG file is written to the cache directory so the screen can open the picked URI
        // and read bytes from it.
        File photo = new File(web.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload ends with a javascript: call into the page. await polls because the upload
        // runs off the main thread.
        await(() -> loaded(web).startsWith("javascript:"));

        // The regex strips the onPhoto('...') wrapper, and onPhoto is the callback named in the
        // upload link, leaving the stored media URL.
        String stored = loaded(web).replaceAll("javascript:onPhoto\\('(.*)'\\)", "$1");
        assertTrue(stored.startsWith("https://bamboo.shop.example/IH/ItemMediaUpload/Media/"));
        // Fetching the returned URL from the test server shows that the upload stored actual
        // bytes.
        assertTrue(new URL(stored).openStream().readAllBytes().length > 0);
    }

    @Test
    public void noticeOpensOnceOnAFreshStart_confirmStoresItsSequence() {
        Intent notice = new Intent(main, MainActivity.class)
                .putExtra(MainActivity.EXTRA_NOTICE_SEQ, "31").putExtra(MainActivity.EXTRA_NOTICE_URL, SHOP);
        // The notice sequence and URL arrive as extras on the main screen's intent, and setup
        // makes it start the notice screen.
        ActivityController<MainActivity> withNotice = Robolectric.buildActivity(MainActivity.class, notice).setup();
        NoticeWebViewActivity screen = show(NoticeWebViewActivity.class, shadowOf(withNotice.get()).getNextStartedActivity());
        assertEquals(SHOP, loaded(screen));
        screen.findViewById(R.id.confirm_btn).performClick();
        assertTrue(screen.isFinishing());
        // Confirming stores the notice's sequence, which the main screen compares against later.
        assertEquals("31", GlobalGmarketApplication.getInstance().getSettingInfo().getLastNoticeSeq());

        withNotice.recreate();   // restored, the main screen does not open the notice again
        // Every intent the recreated screen started is drained, and none of them may be the notice
        // screen.
        for (Intent next; (next = shadowOf(withNotice.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(NoticeWebViewActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void pcSiteAndMaintenancePagesOpenWithTheirUrls_pagesKeepWhatTheyStore() {
        PCWebViewActivity.startClearingHistory(main, UrlManager.getGlobalWebUrl(), false);
        PCWebViewActivity pc = show(PCWebViewActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(UrlManager.getGlobalWebUrl(), loaded(pc));
        assertFalse(pc.isFinishing());
        ((LocalStorageBridge) shadowOf(page(pc).getWebView()).getJavascriptInterface("AndroidLocalStorage")).setItem("cartCount", "3");

        JsonObject flag = server().catalogue.getAsJsonObject("Maintenance");
        // This changes the test server's shared catalogue. The finally block resets it so later
        // tests see normal service.
        flag.addProperty("IsInMaintenance", true);
        try {
            MainActivity during = show(MainActivity.class, new Intent(main, MainActivity.class));
            // The main screen learns of maintenance from a request, so the test polls. peek leaves
            // the intent for the next line to take.
            await(() -> shadowOf(during).peekNextStartedActivity() != null);
            PMWebViewActivity pm = show(PMWebViewActivity.class, shadowOf(during).getNextStartedActivity());
            assertTrue(loaded(pm).startsWith(flag.get("TargetUrl").getAsString()));
            // A value the PC screen stored is still readable from the maintenance screen's bridge,
            // so the stored items outlast the screen that wrote them.
            assertEquals("3", ((LocalStorageBridge) shadowOf(page(pm).getWebView()).getJavascriptInterface("AndroidLocalStorage")).getItem("cartCount"));
        } finally {
            flag.addProperty("IsInMaintenance", false);
        }
    }
}
