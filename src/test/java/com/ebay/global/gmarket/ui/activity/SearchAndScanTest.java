/*
 * Exercises the search screen and the scanners under Robolectric without the server. openSearch
 * builds SearchWebViewActivity on the search page. follow feeds an app-scheme link to its WebView
 * client and returns the activity the screen started for a result. Each test then plays a result
 * back with receiveResult and checks what the screen opens. The QR path depends on the camera
 * grant: with it the capture screen starts, without it PermissionActivity starts, and a denial
 * leaves a dialog. The barcode screen is driven by a scan status built by hand.
 */
package com.ebay.global.gmarket.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.oldmage.common.permission.PermissionActivity;
import com.ebay.global.gmarket.ui.activity.web.SearchCaptureActivity;
import com.ebay.global.gmarket.ui.activity.web.SearchWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.redlasersdk.BarcodeResult;
import com.ebay.redlasersdk.BarcodeScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Search from the header, the QR and speech results it takes, the camera permission, and the barcode screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndScanTest {

    @After
    public void endTest() {
        // Clears the app's per-JVM state after each test, since this class does not extend
        // ShopServerTest.
        com.ebay.global.gmarket.server.ShopServerTest.endProcess();
    }

    private static SearchWebViewActivity openSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchWebViewActivity.class)
                .putExtra(SearchWebViewActivity.WEB_URL, UrlManager.getSearchPageUrl());
        return Robolectric.buildActivity(SearchWebViewActivity.class, intent).setup().get();
    }

    private static WebFragment page(SearchWebViewActivity search) {
        // The page is the WebFragment in the container, which holds the WebView and its client.
        return (WebFragment) search.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The page's link globalgmarket://webview?action=..., as the WebView hands it to its client. */
    private static ShadowActivity.IntentForResult follow(SearchWebViewActivity search, String action) {
        WebFragment page = page(search);
        // Calls the client directly, because Robolectric's WebView loads no pages and fires no
        // link events by itself.
        page.getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), "globalgmarket://webview?action=" + action);
        // Discards any plain started activity from the queue before the one started for a result
        // is read.
        shadowOf(search).getNextStartedActivity();
        return shadowOf(search).getNextStartedActivityForResult();
    }

    @Test
    public void headerSearchOpensTheSearchPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The header's search bar on the main screen opens search as a plain started activity.
        main.findViewById(R.id.a_top_search_bar).performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchWebViewActivity.class.getName(), opened.getComponent().getClassName());
        SearchWebViewActivity search = Robolectric.buildActivity(SearchWebViewActivity.class, opened).setup().get();
        // The search page URL must reach the WebView unchanged.
        assertEquals(UrlManager.getSearchPageUrl(), shadowOf(page(search).getWebView()).getLastLoadedUrl());
    }

    @Test
    public void qrSearchScansAndOpensWhatTheCodeHolds() {
        // Granted before the screen is built, so the qrsearch link starts the capture screen
        // directly instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SearchWebViewActivity search = openSearch();
        ShadowActivity.IntentForResult scan = follow(search, "qrsearch");
        assertEquals(SearchCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(11111, scan.requestCode);
        SearchCaptureActivity capture = Robolectric.buildActivity(SearchCaptureActivity.class, scan.intent).setup().get();
        // The capture layout holds the scanner view, which shows the screen inflated its barcode
        // view.
        assertNotNull(capture.findViewById(R.id.zxing_barcode_scanner));

        // Plain text is not a link: the screen says so and opens nothing.
        shadowOf(search).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "ABC123"));
        assertNull(shadowOf(search).getNextStartedActivity());
        // Text that is not a link gives only a toast, and its text is matched exactly, so a
        // changed string breaks this check.
        assertEquals("지원하지 않는 QRCode 형식입니다.", ShadowToast.getTextOfLatestToast());

        // A search URL with the keyword appended is a link the screen accepts and opens.
        String keywordSearch = UrlManager.getSearchUrl() + "ABC123";
        shadowOf(search).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", keywordSearch));
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(keywordSearch, opened.getStringExtra(WebViewActivity.WEB_URL));
        // The search screen finishes after handing the URL on.
        assertTrue(search.isFinishing());
    }

    @Test
    public void speechResultOpensTheKeywordSearch() {
        SearchWebViewActivity search = openSearch();
        ShadowActivity.IntentForResult listen = follow(search, "voicesearch");
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        // Speech recognition is started for a result under its own request code, separate from the
        // QR scan's code.
        assertEquals(11112, listen.requestCode);

        shadowOf(search).receiveResult(listen.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("ABC123"))));

        Intent opened = shadowOf(search).getNextStartedActivity();
        // The first recognised phrase is appended to the search URL, the same way a scanned
        // keyword is.
        assertEquals(UrlManager.getSearchUrl() + "ABC123", opened.getStringExtra(WebViewActivity.WEB_URL));
        assertTrue(search.isFinishing());
    }

    @Test
    public void qrSearchWithoutCameraAsksAgainAndShowsNoCapture() {
        // No camera grant here, so the link starts PermissionActivity instead of the capture
        // screen.
        SearchWebViewActivity search = openSearch();
        ShadowActivity.IntentForResult ask = follow(search, "qrsearch");
        assertEquals(PermissionActivity.class.getName(), ask.intent.getComponent().getClassName());

        String[] camera = {Manifest.permission.CAMERA};
        // The denial is handed over by hand with the extras PermissionActivity sends: the asked
        // permissions and -1 for each, which equals PERMISSION_DENIED.
        shadowOf(search).receiveResult(ask.intent, PermissionActivity.RESULT_DENIED, new Intent()
                .putExtra(PermissionActivity.EXTRA_REQUEST_PERMISSIONS, camera)
                .putExtra(PermissionActivity.EXTRA_RESULT_PERMISSIONS, new int[]{-1}));

        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After the denial the screen shows a dialog and starts no other activity.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void barcodeScreenShowsItsLayoutAndReturnsTheBarcodeFound() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedLaserActivity.class)
                .putExtra(RedLaserActivity.ean13Extra, true);
        RedLaserActivity scanner = Robolectric.buildActivity(RedLaserActivity.class, intent).setup().get();
        assertNotNull(scanner.findViewById(R.id.view_finder));
        assertEquals("Barcode is recognized automatically..",
                ((TextView) scanner.findViewById(R.id.overlay_text)).getText().toString());

        // The status map stands in for a scanner callback: FoundBarcodes holds a set of results,
        // and InRange is true.
        BarcodeResult found = new BarcodeResult();
        found.barcodeString = "4006381333931";
        Map<String, Object> status = new HashMap<>();
        status.put("FoundBarcodes", Collections.singleton(found));
        status.put("InRange", true);
        scanner.reportScanStatus(status);

        // One found code is enough for the screen to finish with RESULT_OK and return that code in
        // a string list under RESULT_BARCODES.
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals(Collections.singletonList("4006381333931"),
                shadowOf(scanner).getResultIntent().getStringArrayListExtra(BarcodeScanActivity.RESULT_BARCODES));
    }
}
