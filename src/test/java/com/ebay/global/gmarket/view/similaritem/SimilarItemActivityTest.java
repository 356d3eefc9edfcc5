/*
 * Checks that SimilarItemActivity, started through its static open method, shows a super deal's
 * item in its header and the deal's related items as list rows. Back and close both finish it, and
 * after recreation it still shows the deal. The deal is parsed with Gson into HomeMainResponse and
 * taken from toList. After each test the process is ended through ShopServerTest.endProcess,
 * although this class does not extend ShopServerTest.
 */
package com.ebay.global.gmarket.view.similaritem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The similar items screen as SimilarItemActivity.open starts it with a super deal from the home feed. */
@RunWith(RobolectricTestRunner.class)
public class SimilarItemActivityTest {

    @After
    public void endTest() {
        com.ebay.global.gmarket.server.ShopServerTest.endProcess();
    }

    private static String title(android.view.View cell) {
        return ((TextView) cell.findViewById(R.id.title_textview)).getText().toString();
    }

    /** Opens the screen as the app does: open() hands the deal over, the started intent shows it. */
    private static SimilarItemActivity open(HomeMainResponse.SuperDealItem deal) {
        // A plain Activity makes the call. Robolectric records the intent that open() starts
        // instead of launching it, and the screen is built from that recorded intent. Whatever
        // open() puts into the intent is therefore part of the test.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SimilarItemActivity.open(host, deal);
        return Robolectric.buildActivity(SimilarItemActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheDealAsHeaderAndItsRelatedItemsAsRowsAndBackOrCloseFinishes() {
        // The other home lists are empty, and the cast below expects the super deal as the first
        // entry of toList.
        HomeMainResponse home = new Gson().fromJson("{\"MainBanner\":[],\"Shortcut\":[],\"KeywordBanner\":[],"
                + "\"SuperDeal\":[{\"Item\":{\"GoodsCode\":\"100\",\"GoodsName\":\"Kettle\"},"
                + "\"RelateItemList\":[{\"GoodsCode\":\"101\",\"GoodsName\":\"Cup\"},{\"GoodsCode\":\"102\",\"GoodsName\":\"Pot\"}]}]}",
                HomeMainResponse.class);
        HomeMainResponse.SuperDealItem deal = (HomeMainResponse.SuperDealItem) home.toList().get(0);

        SimilarItemActivity screen = open(deal);

        assertEquals("Kettle", title(((ViewGroup) screen.findViewById(R.id.header_container)).getChildAt(0)));
        RecyclerView list = screen.findViewById(R.id.similar_item_recycler);
        // Two related items give two rows. The deal's own item, Kettle, is in the header and is
        // not counted.
        assertEquals(2, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out. Here
        // the rows exist because setup ran layout.
        assertEquals("Cup", title(list.findViewHolderForAdapterPosition(0).itemView));
        screen.findViewById(R.id.back_button).performClick();
        assertTrue(screen.isFinishing());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SimilarItemActivity.open(host, deal);
        org.robolectric.android.controller.ActivityController<SimilarItemActivity> recreated =
                Robolectric.buildActivity(SimilarItemActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // recreate destroys the activity and builds it again from its intent and saved state, so
        // the header afterwards shows what the rebuilt activity restored.
        recreated.recreate(); // a restored screen shows the deal it was given
        SimilarItemActivity again = recreated.get();
        assertEquals("Kettle", title(((ViewGroup) again.findViewById(R.id.header_container)).getChildAt(0)));
        again.findViewById(R.id.close_button).performClick();
        assertTrue(again.isFinishing());
    }
}
