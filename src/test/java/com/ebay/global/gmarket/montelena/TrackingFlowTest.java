package com.ebay.global.gmarket.montelena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.StartApp;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.global.gmarket.view.main.home.HomeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

/**
 * What the Montelena receiver gets, each with the charset, currency and shipnation set: the main screen's page view,
 * a super deal's click with its area code, and the data of a montelena:// link in the deal's web page; and what the
 * tracker does with its events while the receivers are down.
 */
public class TrackingFlowTest extends ShopServerTest {

    /**
     * Each round moves the looper on 250 ms and sleeps 50 ms of real time, so runFor(3) is 12
     * rounds: 3 s of looper time and about 0.6 s of waiting for other threads.
     */
    private static void runFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The first run as the launcher takes it (settings picked in its dialog), up to the main screen it opens. */
    private static MainActivity startMain() throws Exception {
        // No first-run preferences are preset here, so the launcher shows its settings dialog.
        Activity launcher = StartApp.startFromLauncher();
        runFor(3);
        // The newest dialog is the launcher's settings dialog. The spinner indexes pick a currency
        // and a shipping country, and the save click stores them.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_currency)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.spinner_shipping)).setSelection(3);
        dialog.findViewById(R.id.button_save).performClick();
        runFor(2);
        // Granted before the next button is clicked, so the permission is already held when the
        // launcher moves on.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launcher.findViewById(R.id.btn_next).performClick();
        runFor(3);
        // The intent the launcher started after the next click is used to build the main screen.
        Intent main = shadowOf(launcher.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private int from;   // what the server got before this test is left out

    @Before
    public void skipEarlierHits() {
        // Hits the server got before this test are skipped by received(), and so by every lookup
        // that uses it.
        from = server().received.size();
    }

    private java.util.stream.Stream<ShopServer.Hit> received(String host) {
        return server().received.stream().skip(from).filter(hit -> hit.host().equals(host));
    }

    private ShopServer.Hit event(String... parts) {
        // Returns the first hit to the receiver host whose body contains every given part, or null
        // while there is none, which is what await polls for.
        return received("receiver.example")
                .filter(hit -> java.util.Arrays.stream(parts).allMatch(hit.body()::contains)).findFirst().orElse(null);
    }

    private static void assertSettingsSent(ShopServer.Hit hit) {
        GMKTSettingInfo settings = GlobalGmarketApplication.getInstance().getSettingInfo();
        // The cookie string is the failure message, so a failed check shows what was actually
        // sent.
        assertTrue(hit.cookies(), hit.cookies().contains("charset=" + settings.getCharset()));
        assertTrue(hit.cookies(), hit.cookies().contains("currency=" + settings.getCurrency()));
        assertTrue(hit.cookies(), hit.cookies().contains("shipnation=" + settings.getShipNation()));
    }

    @Test
    public void mainScreenPageView_superDealClickWithItsAreaCode_montelenaLinkInItsWebPage() throws Exception {
        MainActivity main = startMain();
        await(() -> event("\"pageView\"", MainActivity.class.getName()) != null);
        assertSettingsSent(event("\"pageView\"", MainActivity.class.getName()));

        RecyclerView list = main.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int deal = 0;
        while (list.getAdapter().getItemViewType(deal) != HomeAdapter.VIEW_TYPE_BANNER) deal++;
        list.scrollToPosition(deal);
        // Scrolling and then letting the looper run lays the row out, so
        // findViewHolderForAdapterPosition finds a view holder for it.
        runFor(1);
        list.findViewHolderForAdapterPosition(deal).itemView.findViewById(R.id.cell_root_layout).performClick();
        // The click event has to carry the deal's area code in its body.
        await(() -> event("\"click\"", "200001016") != null);
        assertSettingsSent(event("\"click\"", "200001016"));

        // the deal's page opens in the app's web screen; a montelena:// link in it sends the link's data
        Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        WebView view = findWebView(web.getWindow().getDecorView());
        // The web view client is called directly with the link, as if the page had navigated to
        // it. The link's data parameter carries the web-link event that the await looks for.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "montelena://commit?data=%7B%22event%22%3A%22web-link%22%7D");
        await(() -> event("web-link") != null);
        assertSettingsSent(event("web-link"));
    }

    /** Tracker/SenderExecutor: while the guid sync fails the queue holds the events; the next start's sync sends them. */
    @Test
    public void eventsWaitWhileTheReceiverIsDownAndGoOutWhenItIsBack() throws Exception {
        // TrackingDown is removed in finally, so the next start and later tests see tracking up
        // again.
        server().catalogue.addProperty("TrackingDown", true);
        try {
            StartApp.startFromLauncher();
            // Waits until the sync host has been asked and the tracker reports itself inactive
            // before anything is tracked.
            await(() -> received("pds.second-site.example").count() > 0 && !Tracker.getInstance().isActive());
            Tracker.getInstance().trackPage("receiver.down");
            runFor(1);
            // After a second of looper time the page still hasn't reached the sending host, so it
            // is being held back.
            assertFalse(sent("receiver.down"));
        } finally {
            server().catalogue.remove("TrackingDown");
        }
        // A second start with tracking back up has to send the held page without it being tracked
        // again.
        StartApp.startFromLauncher();
        await(() -> sent("receiver.down"));
    }

    private boolean sent(String page) {
        // A page counts as sent when a hit on the sending host has the page name in its URI.
        return received("uts.second-site.example").anyMatch(hit -> hit.uri().contains(page));
    }

    private static WebView findWebView(android.view.View view) {
        // Depth-first search that returns the first WebView under the view, or null when there is
        // none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
