/*
 * Drives the main screen's drawer menu against the server. startMain loads the app info the way
 * the launcher does and starts MainActivity through its start method. It keeps the controller in
 * the screen field so a test can send it new intents or recreate it. menuItems forces a layout at
 * a fixed size and collects every menu_name text under the menu container, which is how the tests
 * read and click the rows. The second test removes the Drawer entry from the server's catalogue so
 * that GetDrawer fails, and puts it back in a finally block.
 */
package com.ebay.global.gmarket.view.drawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.global.gmarket.view.settings.main.SettingMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The drawer menu on the main screen, loaded from the stand-in server. */
public class DrawerMenuTest extends ShopServerTest {

    /**
     * The controller of the last screen startMain built; each call replaces it.
     */
    private ActivityController<MainActivity> screen;

    private MainActivity startMain() {
        com.ebay.global.gmarket.view.main.HomeFeedTest.loadAppInfo();   // as the launcher does first
        // A plain activity to start from, so the intent MainActivity.start builds can be read back
        // and used to build the screen.
        android.app.Activity opener = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MainActivity.start(opener, false);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return screen.get();
    }

    /** Lays the drawer out and returns its item views (the menu_name texts), in order. */
    private static List<TextView> menuItems(MainActivity main) {
        View window = main.getWindow().getDecorView();
        // Robolectric lays out nothing by itself; without a measure and layout at a fixed 1080 by
        // 1920 size the recycler view creates no rows, and no items would be found.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        List<TextView> items = new ArrayList<>();
        collect(main.findViewById(R.id.a_menu_container), items);
        return items;
    }

    private static void collect(View view, List<TextView> items) {
        // Walks the whole view tree depth first, so items come back in layout order.
        if (view.getId() == R.id.menu_name) items.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), items);
        }
    }

    private static List<String> names(List<TextView> items) {
        List<String> names = new ArrayList<>();
        for (TextView item : items) names.add(item.getText().toString());
        return names;
    }

    private static long drawerRequests() {
        // Counts every drawer request the server has recorded, across all tests in the JVM, so
        // callers compare counts rather than expect a fixed number.
        return server().received.stream().filter(hit -> hit.uri().contains("GLDrawer/GetDrawer")).count();
    }

    @Test
    public void theHamburgerOpensTheServersMenu_anHttpItemOpensTheWebView_signInOpensTheLoginPage() {
        MainActivity main = startMain();
        // The menu arrives asynchronously, so the test waits for items before checking the first
        // three names.
        await(() -> !menuItems(main).isEmpty());
        assertEquals(List.of("Home", "Super Deals", "Best Sellers"), names(menuItems(main)).subList(0, 3));

        main.findViewById(R.id.a_top_hamburger).performClick();
        DrawerLayout drawer = main.findViewById(R.id.a_drawer_layout);
        await(() -> {
            drawer.computeScroll();   // a frame of the slide (Robolectric draws none)
            return drawer.isDrawerOpen(Gravity.LEFT);
        });

        RecyclerView.Adapter<?> rows = ((RecyclerView) main.findViewById(R.id.menu_recycler_view)).getAdapter();
        // Two rows means both the menu and the banner have been bound.
        await(() -> rows.getItemCount() == 2);   // the menu, then the server's banner
        assertEquals(MenuAdapter.TYPE_MENU_BANNER, rows.getItemViewType(1));

        ((View) menuItems(main).get(1).getParent()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://mg.shop.example/SuperDeal", next.getStringExtra(WebViewActivity.WEB_URL));

        main.findViewById(R.id.menu_sign_in).performClick();
        // Sign-in is started from the application context, so it is read from the application's
        // queue and not from the activity's.
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginWebViewActivity.class.getName(), next.getComponent().getClassName());

        // an app-scheme item goes to the system, which hands it back to the main screen, and its handler opens settings
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        List<String> names = names(menuItems(main));
        ((View) menuItems(main).get(names.indexOf("Settings")).getParent()).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("globalgmarket://setting?menu=main", link.getDataString());
        assertEquals(MainActivity.class.getName(), main.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The link is delivered as a new intent to the existing screen, the way the system would
        // deliver it once it resolves to MainActivity.
        screen.newIntent(link);
        assertEquals(SettingMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheDrawerRequestFailing_theCachedMenuShows_andARestoredScreenKeepsItsMenu() {
        MainActivity first = startMain();
        await(() -> !menuItems(first).isEmpty());
        List<String> served = names(menuItems(first));

        com.google.gson.JsonElement drawer = server().catalogue.remove("Drawer");   // the server now fails GetDrawer
        // Taken after the removal, so the wait below only passes once the second screen has asked
        // for the drawer again.
        long asked = drawerRequests();
        try {
            // startMain replaces screen with this second MainActivity, so the recreate below
            // applies to it.
            MainActivity second = startMain();
            await(() -> drawerRequests() > asked);
            await(() -> !menuItems(second).isEmpty());
            assertEquals(served, names(menuItems(second)));

            // Recreation rebuilds the activity from its saved state, so the menu must come back
            // even though the drawer request still fails.
            screen.recreate();   // the drawer's result comes back from the saved state
            await(() -> !menuItems(screen.get()).isEmpty());
            assertEquals(served, names(menuItems(screen.get())));
        } finally {
            // Puts the entry back even when an assertion fails, because the server and its
            // catalogue are shared with later tests.
            server().catalogue.add("Drawer", drawer);
        }
    }
}
