/*
 * Result holding a list of entries, each with GdNo and InterestGoupNo strings.
 */
package com.ebay.global.gmarket.data.main;

import java.util.List;

public class FavoriteListResult {
    public List<FavoriteItem> value;

    public static class FavoriteItem {
        public String GdNo;
        public String InterestGoupNo;
    }
}
