/*
 * Calls AppIndexingHandler.handleDeepLink with http and https links from a plain Robolectric
 * activity and checks the result and any activity it starts. An item link or a category link
 * returns true and starts WebViewActivity with the link as WEB_URL. The task-root flag is checked
 * on the item link, where the caller is the task root. A cart link or a non-http scheme returns
 * false and starts nothing.
 */
package com.ebay.global.gmarket.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App-indexing http links open the web screen on the link. */
@RunWith(RobolectricTestRunner.class)
public class AppIndexingHandlerTest {

    @After
    public void endTest() {
        com.ebay.global.gmarket.server.ShopServerTest.endProcess();
    }

    @Test
    public void itemLinkOpensTheWebScreenAsTaskRoot() {
        // A bare Activity built by Robolectric counts as task root by default, which is the case
        // this test covers.
        Activity root = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(AppIndexingHandler.INSTANCE.handleDeepLink(root, Uri.parse("https://m.shop.example/item?goodscode=123")));

        Intent opened = shadowOf(root).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://m.shop.example/item?goodscode=123", opened.getStringExtra(WebViewActivity.WEB_URL));
        // IS_OPEN_WITH_TASK_ROOT is true here, the case where the caller is the task root.
        assertTrue(opened.getBooleanExtra("IS_OPEN_WITH_TASK_ROOT", false));
    }

    @Test
    public void categoryLinkOpensTheWebScreenOverTheCallerOtherLinksDoNot() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller is made a non-root screen, so the web screen opens over it.
        shadowOf(screen).setIsTaskRoot(false);

        assertTrue(AppIndexingHandler.INSTANCE.handleDeepLink(screen, Uri.parse("http://m.shop.example/category/list?lcid=100")));
        assertEquals("http://m.shop.example/category/list?lcid=100",
                shadowOf(screen).getNextStartedActivity().getStringExtra(WebViewActivity.WEB_URL));

        assertFalse(AppIndexingHandler.INSTANCE.handleDeepLink(screen, Uri.parse("https://m.shop.example/cart")));
        assertFalse(AppIndexingHandler.INSTANCE.handleDeepLink(screen, Uri.parse("app://item?goodscode=1")));
        // The accepted category link's intent was already taken off the queue when its URL was
        // checked, so null here shows the two rejected links started nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
