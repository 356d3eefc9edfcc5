package com.ebay.global.gmarket.api;

import android.content.Context;

import com.ebay.global.gmarket.data.main.FavoriteListResult;
import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the user's favorite items, keyed by goods code, as loaded from the favorite items API, and
 * tells the registered screens when a load has finished or failed. add/removeFavorite change the
 * local map at once and send the change to the same API (?add= / ?remove=), whose answer is the new list.
 */
public class FavoriteSyncManager {

    /**
     * Screens that redraw their favorite marks when the list has been loaded.
     */
    public interface FavoriteListener {
        void onFavoriteItemsLoaded(HashMap<String, FavoriteListResult.FavoriteItem> favoriteItemsMap);

        void onFavoriteListFailed();
    }

    private final Context context;
    private final HashMap<String, FavoriteListResult.FavoriteItem> favoriteItems = new HashMap<>();
    private final List<FavoriteListener> listeners = new ArrayList<>();

    public FavoriteSyncManager(Context context) {
        this.context = context;
    }

    public void addListener(FavoriteListener listener) {
        // A listener added twice is still called only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(FavoriteListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reloads the whole list; the map is replaced only when the request succeeds.
     */
    public void refresh() {
        request(UrlManager.getFavoriteItemsUrl());
    }

    private void request(String url) {
        new TypedApiRequester().setTypeAndListener(FavoriteListResult.class, new ResponseListener<FavoriteListResult>() {
            @Override
            public void onComplete(FavoriteListResult result) {
                // The map is cleared only on success, so a failed load keeps the previous
                // favourites. A null result or a null value list leaves the map empty.
                favoriteItems.clear();
                if (result != null && result.value != null) {
                    for (FavoriteListResult.FavoriteItem item : result.value) {
                        // Items without a goods code are dropped, since the map is keyed by it.
                        if (item != null && item.GdNo != null) {
                            favoriteItems.put(item.GdNo, item);
                        }
                    }
                }
                notifyItemsLoaded();
            }

            @Override
            public void onError(int errorCode, String message) {
                // The list is copied, as in notifyItemsLoaded, so a listener may remove itself.
                for (FavoriteListener listener : new ArrayList<>(listeners)) {
                    listener.onFavoriteListFailed();
                }
            }
        }).request(url);
    }

    private void notifyItemsLoaded() {
        // A copy, so a listener may remove itself while being called.
        for (FavoriteListener listener : new ArrayList<>(listeners)) {
            // Listeners receive the live map, not a copy, so a later load changes what they hold.
            listener.onFavoriteItemsLoaded(favoriteItems);
        }
    }

    public boolean isFavorite(String goodsCode) {
        return goodsCode != null && favoriteItems.containsKey(goodsCode);
    }

    public void addFavorite(String goodsCode) {
        FavoriteListResult.FavoriteItem item = new FavoriteListResult.FavoriteItem();
        item.GdNo = goodsCode;
        // The local map changes first so the marks redraw at once. The server's list then replaces
        // the whole map; on error the local change stays.
        favoriteItems.put(goodsCode, item);
        notifyItemsLoaded();
        request(UrlManager.getFavoriteItemsUrl() + "?add=" + goodsCode);
    }

    public void removeFavorite(String goodsCode) {
        favoriteItems.remove(goodsCode);
        notifyItemsLoaded();
        request(UrlManager.getFavoriteItemsUrl() + "?remove=" + goodsCode);
    }
}
