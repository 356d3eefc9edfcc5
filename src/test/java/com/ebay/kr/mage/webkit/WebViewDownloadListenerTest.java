/*
 * Uses WebViewDownloadListener as a WebView would. onDownloadStart with a URL should enqueue one
 * DownloadManager request. A completion broadcast, received by the listener's own receiver, should
 * then report the finished file to the DownloadCallback. The callback records events in order, so
 * the test checks that start comes before completion and that no failure is reported.
 */
package com.ebay.kr.mage.webkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A page's download goes to DownloadManager; its start and end reach the callback. */
@RunWith(RobolectricTestRunner.class)
public class WebViewDownloadListenerTest {

    @After
    public void endTest() {
        com.ebay.global.gmarket.server.ShopServerTest.endProcess();
    }

    @Test
    public void downloadIsEnqueuedAndItsCompletionReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        WebViewDownloadListener listener = new WebViewDownloadListener(activity, "shop", new DownloadCallback() {
            @Override public void onDownloadStart() { events.add("start"); }
            @Override public void onDownloadComplete(String path) { events.add("complete " + path); }
            @Override public void onDownloadFailure(String fileName, String message) { events.add("failure " + message); }
        });
        // The test registers the listener's receiver for ACTION_DOWNLOAD_COMPLETE itself. Without
        // this, the completion broadcast below would reach no receiver.
        activity.registerReceiver(listener.getDownloadReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // The arguments are the URL, the user agent, a null content disposition, the MIME type and
        // a content length of 10.
        listener.onDownloadStart("https://m.shop.example/files/guide.pdf", "agent", null, "application/pdf", 10L);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("https://m.shop.example/files/guide.pdf", shadowOf(request).getUri().toString());
        // The shadow request is marked successful, then a completion broadcast is sent with id 0L,
        // the id the test expects the first enqueued request to have.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // Broadcasts are delivered on the main looper, so it is idled to run the receiver before
        // the events are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(2, events.size());
        assertEquals("start", events.get(0));
        // The completion carries guide.pdf, the last path segment of the download URL.
        assertEquals("complete guide.pdf", events.get(1));
    }
}
