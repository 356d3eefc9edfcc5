package com.ebay.global.gmarket.montelena;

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
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.global.gmarket.view.main.home.HomeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

/**
 * What the Montelena receiver gets, each with the charset, currency and shipnation set: the main screen's page view,
 * a super deal's click with its area code, and the data of a montelena:// link in the deal's web page.
 */
public class TrackingFlowTest extends ShopServerTest {

    private static void runFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The first run as the launcher takes it (settings picked in its dialog), up to the main screen it opens. */
    private static MainActivity startMain() throws Exception {
        Activity launcher = StartApp.startFromLauncher();
        runFor(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_currency)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.spinner_shipping)).setSelection(3);
        dialog.findViewById(R.id.button_save).performClick();
        runFor(2);
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launcher.findViewById(R.id.btn_next).performClick();
        runFor(3);
        Intent main = shadowOf(launcher.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private static ShopServer.Hit event(String... parts) {
        return server().received("receiver.example").stream()
                .filter(hit -> java.util.Arrays.stream(parts).allMatch(hit.body()::contains)).findFirst().orElse(null);
    }

    private static void assertSettingsSent(ShopServer.Hit hit) {
        GMKTSettingInfo settings = GlobalGmarketApplication.getInstance().getSettingInfo();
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
        runFor(1);
        list.findViewHolderForAdapterPosition(deal).itemView.findViewById(R.id.cell_root_layout).performClick();
        await(() -> event("\"click\"", "200001016") != null);
        assertSettingsSent(event("\"click\"", "200001016"));

        // the deal's page opens in the app's web screen; a montelena:// link in it sends the link's data
        Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        WebView view = findWebView(web.getWindow().getDecorView());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "montelena://commit?data=%7B%22event%22%3A%22web-link%22%7D");
        await(() -> event("web-link") != null);
        assertSettingsSent(event("web-link"));
    }

    private static WebView findWebView(android.view.View view) {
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
