/*
 * Parses JSON strings with Gson into the home feed and drawer menu responses and checks the
 * ListItem rows that toList and getMenuListM build from them. The checks cover row counts, view
 * type ids, the grouping of list entries into one row, and the shared footer object that closes
 * the home feed. A second home feed case leaves lists out to show they are skipped.
 */
package com.ebay.global.gmarket.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.data.main.MenuDrawerResult;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import model.ListItem;

/** The server's answers as Gson reads them, and the list rows the screens make of them. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParsingTest {

    @After
    public void endTest() {
        com.ebay.global.gmarket.server.ShopServerTest.endProcess();
    }

    @Test
    public void homeFeedBecomesRowsWithTheirViewTypes() {
        // Five lists are present, but LayerPopupBanner is empty.
        HomeMainResponse response = new Gson().fromJson("{"
                + "\"MainBanner\":[{\"ImageUrl\":\"b.png\",\"LinkUrl\":\"https://m.shop.example/a\"}],"
                + "\"Shortcut\":[{\"Name\":\"Deals\"},{\"Name\":\"New\"}],"
                + "\"KeywordBanner\":[{\"Items\":[{\"Keyword\":\"shoes\"}]}],"
                + "\"SuperDeal\":[{\"Item\":{\"GoodsCode\":\"100\"},\"RelateItemList\":[{\"GoodsCode\":\"101\"}]}],"
                + "\"LayerPopupBanner\":[]}", HomeMainResponse.class);

        List<ListItem> rows = response.toList();

        // The five rows are main banner, shortcut group, keyword banner, super deal and footer.
        // The empty popup list adds no row, and each view type id equals the row's position, 0 to
        // 4.
        assertEquals(5, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(i, rows.get(i).getViewTypeId());
        }
        // Both shortcuts sit in one group row rather than a row each.
        assertEquals(2, ((HomeMainResponse.ShortcutGroup) rows.get(1)).list.size());
        HomeMainResponse.SuperDealItem deal = (HomeMainResponse.SuperDealItem) rows.get(3);
        assertEquals("100", deal.GoodsCode);
        assertEquals("101", deal.RelateItemList.get(0).GoodsCode);
        // assertSame, because the last row is the application's own common footer object, not a
        // copy.
        assertSame(GlobalGmarketApplication.getInstance().getCommonFooter(), rows.get(4));
    }

    @Test
    public void homeFeedWithoutSomeListsStillBecomesRows() {
        HomeMainResponse response = new Gson().fromJson("{"
                + "\"MainBanner\":[{\"ImageUrl\":\"b.png\",\"LinkUrl\":\"https://m.shop.example/a\"}]}", HomeMainResponse.class);

        List<ListItem> rows = response.toList();

        // With only MainBanner present, the rows are that banner and the footer. The missing lists
        // add nothing and don't throw.
        assertEquals(2, rows.size());
        assertEquals(0, rows.get(0).getViewTypeId());
        assertSame(GlobalGmarketApplication.getInstance().getCommonFooter(), rows.get(1));
    }

    @Test
    public void drawerMenuIsOneRowOfContentsDividerAndFooter() {
        MenuDrawerResult result = new Gson().fromJson("{\"Header\":{\"IsLogined\":false},"
                + "\"Contents\":[{\"Name\":\"Home\"},{\"Name\":\"Best\"}],\"Footer\":[{\"Name\":\"Help\"}]}",
                MenuDrawerResult.class);

        // The drawer menu becomes a single row of view type 0 whose wrapped items hold the
        // entries.
        List<ListItem> rows = result.getMenuListM();

        assertEquals(1, rows.size());
        assertEquals(0, rows.get(0).getViewTypeId());
        List<? extends ListItem> items = rows.get(0).getWrapItems();
        // Two contents, one divider and one footer entry make four items, and the divider sits at
        // index 2 between the contents and the footer.
        assertEquals(4, items.size());
        assertTrue(items.get(2) instanceof MenuDrawerResult.MenuItemDivider);
        assertEquals("Help", ((MenuDrawerResult.MenuItem) items.get(3)).Name);
    }
}
