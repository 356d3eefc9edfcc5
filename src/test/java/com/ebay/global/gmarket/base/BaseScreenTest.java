/*
 * Drives the main screen and the web screen through Robolectric against the server that
 * ShopServerTest provides, and checks what the shared base activity adds to them. openMain is the
 * common start: it presets the first-run preferences, launches, waits out the splash, builds
 * MainActivity from the intent the launcher started, and returns once the home feed shows dollar
 * prices. Each test then acts on the screen: clicks, posted bus events, pause and resume, or a
 * voice search. The tests read the server's catalogue for expected values and count its received
 * requests to prove a call went out. Tests that change the catalogue or the event bus undo it in a
 * finally block.
 */
package com.ebay.global.gmarket.base;

import static com.ebay.global.gmarket.server.ShopServerTest.await;
import static com.ebay.global.gmarket.server.ShopServerTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.StartApp;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.base.context.PreferenceStore;
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.ui.activity.web.PMWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;
import com.ebay.global.gmarket.view.launcher.LauncherContract;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/** What every screen gets from GMKTBaseActivity: the header and its routes, the event refresh, the session and maintenance checks, voice search. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    @After
    public void endTest() {
        ShopServerTest.endProcess();
    }

    /** Starts the app as a later run does (settings chosen, access screen seen) and opens the main screen the splash leads to. */
    private static ActivityController<MainActivity> openMain() throws Exception {
        // Both flags go into the preference store before the launcher starts, because the launcher
        // reads them while it starts up.
        PreferenceStore prefs = ComponentProvider.getInstance().getPreferenceStore();
        prefs.putBoolean(LauncherContract.Presenter.KEY_SHOPPING_PREFERENCE_INITIALIZED, true);
        prefs.putBoolean(LauncherContract.Presenter.KEY_IS_PERMISSION_CHECKED, true);
        Activity launcher = StartApp.startFromLauncher();
        Intent[] main = new Intent[1];
        // await polls the lambda until it returns true. The one-element array lets the lambda hand
        // out the intent it found, since a lambda can't assign a local variable.
        await(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so the splash delay passes
            // after about 20 polls whatever real time they take.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // the splash holds 2 s
            return (main[0] = shadowOf(launcher.getApplication()).getNextStartedActivity()) != null;
        });
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // setup() takes MainActivity through create, start and resume, as the system would after
        // the launcher's start.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main[0]).setup();
        while (shadowOf(launcher.getApplication()).getNextStartedActivity() != null) ;   // the app info's notice
        await(() -> shows(controller.get().getWindow().getDecorView(), "($"));   // the home feed has loaded (its prices in dollars)
        return controller;
    }

    /**
     * Counts the server hits whose URI contains path. A test takes the count before an action and
     * compares it afterwards to prove that a new request went out.
     */
    private static long requests(String path) {
        return server().received.stream().filter(hit -> hit.uri().contains(path)).count();
    }

    @Test
    public void headerShows_cartOpensTheCartPage_logoReturnsToMain_gmheadertypeSetsTheHeader() throws Exception {
        MainActivity main = openMain().get();
        GMKTAppHeader header = main.findViewById(R.id.a_top_header);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(GMKTAppHeader.TYPE_DEFAULT, header.getType());
        assertTrue(header.findViewById(R.id.a_top_cart).isShown());

        main.findViewById(R.id.a_top_cart).performClick();
        // The cart button starts an activity rather than changing the main screen, so the started
        // intent is read from the main activity's shadow.
        Intent cart = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), cart.getComponent().getClassName());
        // The expected address comes from the server's catalogue (AppInfo, AppUrlInfo, CartUrl,
        // EnglishUrl), so the test follows whatever the catalogue holds.
        String cartUrl = server().catalogue.getAsJsonObject("AppInfo").getAsJsonObject("AppUrlInfo")
                .getAsJsonObject("CartUrl").get("EnglishUrl").getAsString();
        assertEquals(cartUrl, cart.getStringExtra(WebViewActivity.WEB_URL));

        ActivityController<WebViewActivity> webController = Robolectric.buildActivity(WebViewActivity.class, cart).setup();
        WebViewActivity web = webController.get();
        WebFragment page = (WebFragment) web.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The WebFragment in fragment_container must have loaded exactly the URL passed in the
        // intent's WEB_URL extra.
        assertEquals(cartUrl, shadowOf(page.getWebView()).getLastLoadedUrl());

        web.findViewById(R.id.a_top_logo).performClick();
        Intent back = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // EXTRA_RE_NEW set to true marks the return to MainActivity that the logo click starts.
        assertTrue(back.getBooleanExtra(MainActivity.EXTRA_RE_NEW, false));

        // A page of the shop that asks for the simple header gets the title header.
        webController.newIntent(WebViewActivity.newIntent(web, UrlManager.httpsWebHost + "/Policy/UserAgreement?gmheadertype=simple", false, true));
        assertEquals(GMKTAppHeader.TYPE_FOURTH, web.getAppHeader().getType());
    }

    /** Whether a shown text of the screen contains that text. */
    private static boolean shows(View view, String text) {
        // A view that isn't VISIBLE hides its whole subtree, so the search returns false without
        // visiting its children.
        if (view.getVisibility() != View.VISIBLE) return false;
        // Matches on a substring, so "($" finds any price text that contains it. The search is
        // depth-first and stops at the first match.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void postedCurrencyChangeReloadsTheMainScreen() throws Exception {
        MainActivity main = openMain().get();

        // What the currency screen does on a change: store the currency, post the refresh.
        GlobalGmarketApplication.getInstance().getSettingInfo().setCurrency("SGD");
        // Only the stored currency and the posted refresh are done here, so the reload that
        // follows has to come from the main screen handling the event.
        GMKTEvent.postRefreshType2(true);

        // Text with "(S$" can only show once the screen has reloaded its prices under the new
        // currency.
        await(() -> shows(main.getWindow().getDecorView(), "(S$"));
    }

    /** Keeps the events posted on the app's bus. */
    public static class Posted {
        /**
         * CopyOnWriteArrayList lets the await lambda stream over the list while onEvent is adding
         * to it, without a ConcurrentModificationException.
         */
        final List<GMKTEvent> events = new CopyOnWriteArrayList<>();

        public void onEvent(GMKTEvent event) {
            events.add(event);
        }
    }

    @Test
    public void resumingMainWithASessionTheServerNoLongerKnowsSignsOut() throws Exception {
        ActivityController<MainActivity> main = openMain();
        // Signed in on an earlier run, due for its check, with a session cookie the server has dropped since.
        CookieManager.getInstance().setCookie(UrlManager.httpsWebHost, "user%5Finfo=dropped; path=/; Domain=shop.example");
        // This preference marks the member as signed in, so the resume check has a session to
        // verify.
        ComponentProvider.getInstance().getPreferenceStore().putBoolean("session.memeber.login", true);
        Posted listener = new Posted();
        List<GMKTEvent> posted = listener.events;
        // Registered before the resume so the event posted during the check is not missed.
        EventBus.getDefault().register(listener);
        try {
            // The count is taken before the resume so that only the check this resume triggers is
            // counted.
            long checks = requests("GLSession/GetSessionInfo");
            // pause() and then resume() runs the base activity's resume checks again on a screen
            // that is already open.
            main.pause().resume();

            // EVENT_TYPE_9 is the event the test waits for. The assertions after it check the
            // result: a new session request went out, the session is no longer logged in, and the
            // cookie is gone.
            await(() -> posted.stream().anyMatch(e -> e.eventType == GMKTEvent.EVENT_TYPE_9));
            assertTrue(requests("GLSession/GetSessionInfo") > checks);
            assertFalse(GlobalGmarketApplication.getInstance().getSession().isLoggedIn());
            assertFalse(CookieManager.getInstance().getCookie(UrlManager.httpsWebHost).contains("user%5Finfo"));
        } finally {
            // Unregistering in finally keeps the listener off the default bus for later tests even
            // when an assertion fails.
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void resumingMainWithTheMaintenanceFlagOpensTheMaintenancePage() throws Exception {
        ActivityController<MainActivity> main = openMain();
        JsonObject pm = server().catalogue.getAsJsonObject("Maintenance");
        // The flag is changed on the catalogue object the server answers from, so the next
        // maintenance check sees it without a restart.
        pm.addProperty("IsInMaintenance", true);
        try {
            main.pause().resume();
            Intent[] opened = new Intent[1];
            // Polls until the main activity has started something, keeping the intent in the array
            // as openMain does.
            await(() -> (opened[0] = shadowOf(main.get()).getNextStartedActivity()) != null);

            assertEquals(PMWebViewActivity.class.getName(), opened[0].getComponent().getClassName());
            // Only the prefix is checked: the opened URL has to begin with the catalogue's
            // TargetUrl.
            assertTrue(opened[0].getStringExtra(PMWebViewActivity.WEB_URL).startsWith(pm.get("TargetUrl").getAsString()));
            // The main screen has to finish as well, not just open the maintenance page over
            // itself.
            assertTrue(main.get().isFinishing());
        } finally {
            // Reset in finally so the flag never outlives this test, even when an assertion fails.
            pm.addProperty("IsInMaintenance", false);
        }
    }

    @Test
    public void voiceSearchWithoutARecogniserSaysSo() throws Exception {
        MainActivity main = openMain().get();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no registered activity resolves.
        shadowOf(main.getApplication()).checkActivities(true);   // only activities that exist can start: none recognises speech

        // Passes null for the view argument.
        main.startVoiceSearch(null);

        assertNotNull(ShadowToast.getLatestToast());
        // The toast text has to be the speech_not_supported string, which shows the failed start
        // was caught and reported to the user.
        assertEquals(main.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }
}
