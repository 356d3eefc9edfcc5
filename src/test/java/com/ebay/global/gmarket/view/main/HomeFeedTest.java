/*
 * Starts MainActivity with the app info loaded and checks the home feed: its rows, how they react
 * to a currency change, pull to refresh, favourites, taps and the popup shown after the launcher.
 * It inherits the call, dataSource, server, signIn and await helpers from ShopServerTest.
 * server().received lists the requests the server got; homeRequests and the favourite checks
 * filter it by URI. The list is laid out at a fixed 1080 by 20000 px before children are read, so
 * the rows the tests inspect have views.
 */
package com.ebay.global.gmarket.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.data.setting.AppInfo;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.view.main.home.HomeAdapter;
import com.ebay.global.gmarket.view.main.home.popup.PopupDialog;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The home feed of the main screen and its favourites, answered by the stand-in server. */
public class HomeFeedTest extends ShopServerTest {

    /**
     * Set by startMain, which each test calls before reading main or list.
     */
    private MainActivity main;
    private RecyclerView list;

    /** Loads the app info (its URLs) as the launcher does before it opens the main screen. */
    public static void loadAppInfo() {
        // The request goes through call with a listener, and its result is cached as the app info;
        // the nation code sent is the current charset.
        GlobalGmarketApplication.getInstance().getSettingInfo().cacheAppInfo(call(listener -> dataSource().requestWithQuery(AppInfo.class,
                "&nationCd=" + GlobalGmarketApplication.getInstance().getSettingInfo().getCharset(), listener)));
    }

    /** Starts the main screen with the intent MainActivity.start builds and waits for the feed's rows. */
    private void startMain() {
        loadAppInfo();
        // A plain activity serves as the opener, so MainActivity.start builds its real intent,
        // which is then read back from the opener's shadow.
        android.app.Activity opener = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MainActivity.start(opener, false);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        list = main.findViewById(R.id.recycler_view);
        // The feed arrives asynchronously, so this waits for at least one row before laying out.
        await(() -> list.getAdapter().getItemCount() > 0);
        layOut();
    }

    private void layOut() {
        // EXACTLY at 20000 px tall gives the list far more height than the feed needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private List<Integer> rowTypes() {
        List<Integer> types = new ArrayList<>();
        // Types come from the adapter in order, so rows without a laid-out view are included too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) types.add(list.getAdapter().getItemViewType(i));
        return types;
    }

    private View firstDeal() {
        // Lays out again first, since a reload or a toggle may have rebound or replaced the child
        // views.
        layOut();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first child whose holder has type VIEW_TYPE_BANNER is taken as the super deal
            // row.
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == HomeAdapter.VIEW_TYPE_BANNER) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no super deal row");
    }

    private long homeRequests() {
        // Counts every request whose URI contains GLHome/GetHomeMainV2, whatever the reason it was
        // sent.
        return server().received.stream().filter(hit -> hit.uri().contains("GLHome/GetHomeMainV2")).count();
    }

    @Test
    public void feedRowsComeFromTheServer_anotherCurrencyReloadsThem_pullToRefreshReloads() {
        startMain();
        // banners, shortcuts, one keyword banner, two super deals (default nation), footer
        assertEquals(List.of(0, 1, 2, 3, 3, 4), rowTypes());
        // The old price text is kept to detect when the currency reload has rebound the row.
        String price = ((TextView) firstDeal().findViewById(R.id.currency_price_textview)).getText().toString();
        assertEquals("Wireless earbuds", ((TextView) firstDeal().findViewById(R.id.title_textview)).getText().toString());

        String before = GlobalGmarketApplication.getInstance().getSettingInfo().getCurrency();
        try {
            GlobalGmarketApplication.getInstance().getSettingInfo().setCurrency("JPY");
            GMKTEvent.postRefreshType2(true);   // what the currency screen posts after a choice
            // Waiting for the text to change, rather than for a fixed time, makes sure the next
            // equality reads the reloaded row.
            await(() -> !price.equals(((TextView) firstDeal().findViewById(R.id.currency_price_textview)).getText().toString()));
            assertEquals("(¥5985.00)", ((TextView) firstDeal().findViewById(R.id.currency_price_textview)).getText().toString());
        } finally {
            // Restores the currency even if the wait or assertion fails, so other tests see the
            // original setting.
            GlobalGmarketApplication.getInstance().getSettingInfo().setCurrency(before);
        }

        long requests = homeRequests();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh_layout);
        // setRefreshing(true) mimics the swipe, onRefresh sends the reload, and the indicator
        // turning off marks its end.
        refresh.setRefreshing(true);
        ((com.ebay.global.gmarket.view.main.home.HomeFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fl_content)).onRefresh();
        await(() -> !refresh.isRefreshing());
        // Exactly one more home request means the refresh fetched the feed once.
        assertEquals(requests + 1, homeRequests());
    }

    @Test
    public void signedIn_favouritesAreMarkedAndATapTogglesOneAtTheServer() {
        // Signed in before startMain, so the feed is loaded with buyer1's favourites.
        signIn("buyer1");
        startMain();
        await(() -> firstDeal().findViewById(R.id.favorite_btn).isSelected());   // 1001 is one of buyer1's

        // The first tap removes 1001; both the unselected button and the remove request at the
        // server are awaited.
        firstDeal().findViewById(R.id.favorite_btn).performClick();
        await(() -> !firstDeal().findViewById(R.id.favorite_btn).isSelected());
        await(() -> server().received.stream().anyMatch(hit -> hit.uri().contains("FavoriteItems?remove=1001")));

        // The second tap adds 1001 back, again checked on the button and at the server.
        firstDeal().findViewById(R.id.favorite_btn).performClick();
        await(() -> firstDeal().findViewById(R.id.favorite_btn).isSelected());
        await(() -> server().received.stream().anyMatch(hit -> hit.uri().contains("FavoriteItems?add=1001")));
    }

    @Test
    public void signedOut_theFavouriteButtonOpensSignIn_aDealOpensItsPage_theFooterOpensCurrencies() {
        startMain();
        // Clears starts queued while the screen opened, so the next one read is the tap's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        firstDeal().findViewById(R.id.favorite_btn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginWebViewActivity.class.getName(), next.getComponent().getClassName());

        firstDeal().findViewById(R.id.cell_root_layout).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The item page URL carries the deal's goods code 1001.
        assertEquals("https://mg.shop.example/Item?goodsCode=1001", next.getStringExtra(WebViewActivity.WEB_URL));

        layOut();
        // Scrolls to the footer, the last row, and lays out again so its view exists for
        // findViewByPosition.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut();
        View footer = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        footer.findViewById(R.id.tv_currency).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingCurrencyActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Collects every PopupDialog shown so far, dismissed ones included.
     */
    private static List<Dialog> popups() {
        List<Dialog> popups = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof PopupDialog) popups.add(dialog);
        return popups;
    }

    @Test
    public void aNewPopupSequenceShowsOnceAfterTheLauncher_aViewedOneDoesNot() {
        // Set before each start so the screen treats it as opened from the launcher.
        ComponentProvider.getInstance().getPreferenceStore().putBoolean("pref.key.is.from.launcher", true);
        startMain();
        List<Dialog> popups = popups();
        assertEquals(1, popups.size());
        Dialog popup = popups.get(0);
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.do_not_show_again_button).performClick();   // stores the viewed sequence
        assertFalse(popup.isShowing());

        main.finish();
        // Set again before the second start, so only the stored viewed sequence differs between
        // the two starts.
        ComponentProvider.getInstance().getPreferenceStore().putBoolean("pref.key.is.from.launcher", true);
        startMain();
        // Still only the first popup: the viewed sequence did not show again.
        assertEquals(List.of(popup), popups());
    }
}
