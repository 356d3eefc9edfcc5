/*
 * Starts the app's Tracker the way the launcher does. Through the hits the server records for each
 * host, it then checks that the guid sync, a page view and a raw event post all arrive. The event
 * post must carry the same cguid cookie that the tracker holds after the sync.
 */
package com.ebay.global.gmarket.server;

import static org.junit.Assert.assertTrue;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.montelena.MontelenaManager;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;

import org.junit.Test;

import shopserver.ShopServer;

/** The tracking receivers: the tracker's guid sync (pds), page views (uts) and event posts (receiver), as recorded. */
public class TrackingTest extends ShopServerTest {

    @Test
    public void trackingIsReceivedWithTheIssuedGuids() {
        Tracker tracker = Tracker.getInstance();
        tracker.init(GlobalGmarketApplication.getInstance(), Tracker.DOMAIN_SECOND_SITE);   // as the launcher does
        // Waits until the tracker is active, holds a cguid, and the server has seen the guid sync
        // call, because the later hits are expected to carry that cookie.
        await(() -> tracker.isActive() && tracker.getCookie("cguid", null) != null
                && received("pds.second-site.example", "/cookiemanager/setguids/1/M1"));
        String cguid = tracker.getCookie("cguid", null);

        tracker.trackPage("server.TrackingTest");
        MontelenaManager.getInstance().sendRaw("{\"event\":\"tracking-test\"}");
        await(() -> received("uts.second-site.example", "TrackingTest") && event() != null);
        // The event must carry the exact cguid the tracker received, not just any cguid cookie.
        assertTrue(event().cookies().contains("cguid=" + cguid));
    }

    private static ShopServer.Hit event() {
        // Returns null until the receiver host has a hit whose body holds the test event.
        return server().received("receiver.example").stream().filter(hit -> hit.body().contains("tracking-test")).findFirst().orElse(null);
    }

    private static boolean received(String host, String part) {
        return server().received(host).stream().anyMatch(hit -> hit.uri().contains(part));
    }
}
