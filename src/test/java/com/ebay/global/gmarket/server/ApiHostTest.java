/*
 * Calls the app's API paths through the same RalmelixDataSource the presenters use, and
 * ShopServerTest's call helper waits for each listener's answer. Each test changes the app's
 * GMKTSettingInfo (charset, ship nation, currency) or signs in, then checks that the server's
 * answer follows those values. The three settings are captured when the test instance is made and
 * are written back after each test, because the preference store outlives a single test in the
 * same JVM.
 */
package com.ebay.global.gmarket.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.data.main.MenuDrawerResult;
import com.ebay.global.gmarket.data.main.SessionInfoResult;
import com.ebay.global.gmarket.data.setting.AppInfo;
import com.ebay.global.gmarket.data.setting.CountryItem;
import com.ebay.global.gmarket.data.setting.CurrencyItem;
import com.ebay.global.gmarket.data.setting.LangResourceInfo;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import model.ListItem;
import ralmelix.data.RalmelixDataSource;

/** The API host's paths (gmapi.shop.example/api/GL*), through the presenters' data source and TypedApiRequester. */
public class ApiHostTest extends ShopServerTest {
    /**
     * Built once per test instance, so it uses the application Robolectric set up for this test.
     */
    private final RalmelixDataSource api = dataSource();
    private final GMKTSettingInfo settings = GlobalGmarketApplication.getInstance().getSettingInfo();
    /**
     * Read at construction, before any test method changes them; restoreSettings writes them back
     * in the same order: charset, ship nation, currency.
     */
    private final String[] before = {settings.getCharset(), settings.getShipNation(), settings.getCurrency()};

    /** The app keeps its preference store for the JVM (ComponentProvider): later tests get the settings back. */
    @After
    public void restoreSettings() {
        settings.setCharset(before[0]);
        settings.setShipNation(before[1]);
        settings.setCurrency(before[2]);
    }

    @Test
    public void countriesCurrenciesTextsAndAppInfoFollowTheLanguage() {
        // Each pass switches the language and repeats all three requests, so a value kept from the
        // first language would show up as a mismatch in the second pass.
        for (String charset : new String[]{"enUS", "zhCN"}) {
            settings.setCharset(charset);   // the app's setter sends the charset cookie from now on
            ArrayList<CountryItem> countries = call(l -> api.requestAlternate(new TypeToken<ArrayList<CountryItem>>() {}.getType(), l));
            // get() throws if the list has no CN entry, which fails the test.
            CountryItem china = countries.stream().filter(c -> c.Domain.equals("CN")).findFirst().get();
            assertEquals(charset.equals("enUS") ? "China" : "中国", china.Name);
            assertEquals("CNY", china.Currency.Name);
            assertTrue(countries.stream().allMatch(c -> c.IsShippingAvailable));   // onlyShipAvailable=true

            LangResourceInfo texts = call(l -> api.requestSecondary(LangResourceInfo.class, l));
            // The text is looked up under the current charset, so the returned resource must hold
            // that language's table.
            assertEquals(charset.equals("enUS") ? "Home" : "首页", texts.getString(charset, "MOBILE_COMMON_TEXT_42"));

            AppInfo info = call(l -> api.requestWithQuery(AppInfo.class, "&nationCd=" + settings.getCharset(), l));
            // The notice sequence differs by language ("31" for enUS, "32" for zhCN), which shows
            // that the nationCd query reached the server.
            assertEquals(charset.equals("enUS") ? "31" : "32", info.AppNoticeInfo.Seq);
            assertTrue(info.AppIntroPopup.AndroidBannerImageUrl.startsWith("https://pics.example/"));
            assertFalse(info.isNeedUpdate());
        }
        // Currencies are checked only once, after the loop, while the last charset, zhCN, is still
        // set.
        ArrayList<CurrencyItem> currencies = call(l -> api.requestDefault(new TypeToken<ArrayList<CurrencyItem>>() {}.getType(), l));
        assertEquals("¥", currencies.stream().filter(c -> c.Name.equals("JPY")).findFirst().get().Sign);
    }

    @Test
    public void homeFeedFollowsTheShipNationAndCurrency() {
        List<ListItem> korea = home("KR", "USD");
        List<ListItem> china = home("CN", "CNY");

        // The first list item is the banner group, and its size depends on the ship nation: 2 for
        // KR, 3 for CN.
        assertEquals(2, ((HomeMainResponse.MainBannerGroup) korea.get(0)).list.size());
        assertEquals(3, ((HomeMainResponse.MainBannerGroup) china.get(0)).list.size());
        // Index 3 of the flattened list is cast to the super-deal item, so a change in the order
        // that toList produces breaks this cast.
        HomeMainResponse.SuperDealItem deal = (HomeMainResponse.SuperDealItem) korea.get(3);
        assertEquals("$39.90", deal.CurrentCurrencyPrice);
        assertEquals("1002", deal.RelateItemList.get(0).GoodsCode);
        assertEquals("¥108.00", ((HomeMainResponse.SuperDealItem) china.get(3)).CurrentCurrencyPrice);
    }

    private List<ListItem> home(String nation, String currency) {
        // Both values must be set before the request, because the URL is built from them when the
        // request is made.
        settings.setShipNation(nation);   // the URL's nationcode and currency come from these settings
        settings.setCurrency(currency);
        HomeMainResponse home = call(l -> api.requestImmediate(HomeMainResponse.class, l));
        return home.toList();
    }

    @Test
    public void drawerAndSessionAnswerForTheSignedInMember() {
        MenuDrawerResult drawer = call(l -> api.requestSilently(MenuDrawerResult.class, l));
        // While signed out, both the drawer header and the session must report not logged in, and
        // the menu list holds a single entry.
        SessionInfoResult session = call(l -> api.requestWithTimeout(SessionInfoResult.class, l, 5000, 3));
        assertFalse(drawer.getMenuHeader().IsLogined);
        assertFalse(session.IsValid);
        assertEquals(1, drawer.getMenuListM().size());

        // Sets the user_info cookie the server issued for that member, so the next requests go out
        // as signed in.
        signIn("buyer1");
        drawer = call(l -> api.requestSilently(MenuDrawerResult.class, l));
        // Reads the session with a different request variant than before sign-in, so both variants
        // are run against the same path.
        session = call(l -> api.requestRetryable(SessionInfoResult.class, l));
        assertTrue(drawer.getMenuHeader().IsLogined);
        assertEquals("Alex Kim", drawer.getMenuHeader().UserName);
        assertTrue(session.IsValid);
        assertEquals("buyer1", session.UserInfo.LoginID);
    }
}
