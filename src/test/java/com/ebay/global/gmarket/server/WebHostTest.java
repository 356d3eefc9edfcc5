/*
 * Checks the web and upload host paths against the server, each through the app class that uses
 * it: the maintenance check, the favourites sync, and multipart uploads. Tests either change the
 * server's catalogue or sign in. Any catalogue change is undone in a finally block, because the
 * server object lives for the whole JVM and every test shares it.
 */
package com.ebay.global.gmarket.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.api.FavoriteSyncManager;
import com.ebay.global.gmarket.api.MultipartPoster;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.data.main.FavoriteListResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** The web and upload hosts' paths: CheckPM (RawApiRequester), FavoriteItems (FavoriteSyncManager), uploads (MultipartPoster). */
public class WebHostTest extends ShopServerTest {

    @Test
    public void maintenanceFlagReachesTheApp() {
        // The live catalogue entry is edited in place, so the server answers with the new flag on
        // the very next request.
        JsonObject flag = server().catalogue.getAsJsonObject("Maintenance");
        try {
            for (boolean on : new boolean[]{false, true}) {
                flag.addProperty("IsInMaintenance", on);
                String answer = call(l -> dataSource().requestOldMage(l));
                assertEquals(on, JsonParser.parseString(answer).getAsJsonObject().get("IsInMaintenance").getAsBoolean());
            }
        } finally {
            // Reset even when an assertion fails; otherwise later tests that read this entry would
            // see maintenance turned on.
            flag.addProperty("IsInMaintenance", false);
        }
    }

    @Test
    public void favouritesAreTheSignedInMembers() throws Exception {
        FavoriteSyncManager favorites = GlobalGmarketApplication.getInstance().getFavoriteSyncManager();
        // An array so the anonymous listener can change the count; each refresh must raise it by
        // exactly one.
        int[] loads = {0};
        favorites.addListener(new FavoriteSyncManager.FavoriteListener() {
            @Override
            public void onFavoriteItemsLoaded(HashMap<String, FavoriteListResult.FavoriteItem> items) {
                loads[0]++;
            }

            @Override
            public void onFavoriteListFailed() {
                // Runs inside the looper idles that await performs, so the error propagates out of
                // await and fails the test.
                throw new AssertionError("favourites failed to load");
            }
        });
        favorites.refresh();
        await(() -> loads[0] == 1);
        assertFalse(favorites.isFavorite("1001"));   // signed out: none

        signIn("buyer2");
        // Adds the item over plain HTTP with the session's cookies, so the server stores it for
        // the signed-in member without going through the app's sync.
        HttpURLConnection add = (HttpURLConnection) new URL(UrlManager.getFavoriteItemsUrl() + "?add=2002").openConnection();
        add.setRequestProperty("Cookie", GlobalGmarketApplication.getInstance().getSession().getCookieString());
        assertEquals(200, add.getResponseCode());
        favorites.refresh();
        await(() -> loads[0] == 2);
        assertTrue(favorites.isFavorite("2002"));
        // Shows that the list loaded after sign-in is the signed-in member's own.
        assertFalse(favorites.isFavorite("1001"));   // buyer1's
    }

    @Test
    public void uploadsAreStoredAndAnswered() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        // Includes a CR LF pair, so the stored size and bytes only match if the upload keeps the
        // binary content unchanged.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, '\r', '\n', 4};
        Files.write(photo.toPath(), bytes);
        Map<String, String> file = Map.of("txtFileName", photo.getPath());

        signIn("buyer1");
        // Posted as the signed-in member; the answer echoes that member's number and the size of
        // the file as received.
        JsonObject id = JsonParser.parseString(MultipartPoster.post(UrlManager.getInsertOverseaChinaIdUrl(), Map.of("chkChinaAgree", ""), file)).getAsJsonObject();
        assertEquals("100001", id.get("CustNo").getAsString());
        assertEquals(bytes.length, id.get("Size").getAsInt());

        Map<String, String> media = Map.of("file", photo.getPath());
        JsonObject refused = JsonParser.parseString(MultipartPoster.post(UrlManager.getFeedbackMediaUploadUrl(), Map.of(), media)).getAsJsonObject();
        // Without an authorization header the feedback upload is refused, with 401 given inside
        // the JSON body.
        assertEquals(401, refused.get("ResultCode").getAsInt());
        JsonObject stored = JsonParser.parseString(MultipartPoster.postWithAuth(UrlManager.getFeedbackMediaUploadUrl(),
                Map.of("goodsNo", "1001"), media, "Basic dGVzdA==")).getAsJsonObject();
        assertEquals(0, stored.get("ResultCode").getAsInt());
        String url = stored.getAsJsonObject("Data").get("Url").getAsString();
        // Downloads the stored file from the returned URL and compares it byte for byte with what
        // was written.
        assertArrayEquals(bytes, new URL(url).openStream().readAllBytes());
    }
}
