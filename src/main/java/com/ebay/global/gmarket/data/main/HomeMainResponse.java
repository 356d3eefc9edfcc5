/*
 * Home response whose toList flattens its sections into one ordered list of ListItems tagged with
 * view type ids. Main banners form one group of type 0 and shortcuts one group of type 1. Each
 * keyword banner is added as type 2 and each super deal's item as type 3. The shared footer is
 * always added last as type 4. Null or empty sections add nothing, and layer popup banners stay
 * out of the list and are read through getLayerPopupBanner.
 */
package com.ebay.global.gmarket.data.main;

import androidx.annotation.NonNull;

import com.ebay.global.gmarket.GlobalGmarketApplication;

import java.util.ArrayList;
import java.util.List;

import model.ListItem;

public class HomeMainResponse {
    private ArrayList<MainBanner> MainBanner;
    private ArrayList<LayerPopupBanner> LayerPopupBanner;
    private ArrayList<Shortcut> Shortcut;
    private ArrayList<KeywordBanner> KeywordBanner;
    private ArrayList<SuperDeal> SuperDeal;

    public List<LayerPopupBanner> getLayerPopupBanner() {
        return LayerPopupBanner;
    }

    @NonNull
    public ArrayList<ListItem> toList() {
        ArrayList<ListItem> rets = new ArrayList<>();

        // An empty banner list adds no group, so no type-0 row appears.
        if (this.MainBanner != null && !this.MainBanner.isEmpty()) {
            MainBannerGroup group = new MainBannerGroup(this.MainBanner);
            rets.add(group);
        }

        if (this.Shortcut != null && !this.Shortcut.isEmpty()) {
            ShortcutGroup group = new ShortcutGroup(this.Shortcut);
            rets.add(group);
        }

        // A null section iterates an empty list, adding nothing.
        for (KeywordBanner keywordBanner : this.KeywordBanner != null ? this.KeywordBanner : new ArrayList<KeywordBanner>()) {
            keywordBanner.setViewTypeId(2);
            rets.add(keywordBanner);
        }

        for (SuperDeal superDeal : this.SuperDeal != null ? this.SuperDeal : new ArrayList<SuperDeal>()) {
            // Only the inner item goes into the list, so the deal's related items are copied onto
            // it first.
            superDeal.Item.setViewTypeId(3);
            superDeal.Item.RelateItemList = superDeal.getRelateItems(superDeal);
            rets.add(superDeal.Item);
        }

        // The footer is one application-wide instance: change() refreshes its texts from current
        // settings, and its view type is set again to 4 each time.
        CommonFooter commonFooter = GlobalGmarketApplication.getInstance().getCommonFooter();
        commonFooter.change();
        commonFooter.setViewTypeId(4);
        rets.add(commonFooter);

        return rets;
    }


    /**
     * Unlike the other nested classes it is static, so it can be created without an enclosing
     * response, as MenuDrawerResult's Banners list needs.
     */
    public static class MainBanner extends ListItem {
        public String ImageUrl;
        public String LinkUrl;
        public String Priority;
        public String Seq;
        public String ASN;
    }

    public class LayerPopupBanner extends ListItem {
        public String ASN;
        public int Seq;
        public String NationCode;
        public String ImageUrl;
        public String LinkUrl;
    }

    public class Shortcut extends ListItem {
        public String Name;
        public String Order;
        public String ImageUrl;
        public String LinkUrl;
        public String ASN;

        /**
         * A shortcut reports type 0 inside its group, while ShortcutGroup itself is type 1.
         */
        @Override
        public int getViewTypeId() {
            return 0;
        }
    }

    public class KeywordBanner extends ListItem {
        public List<KeywordBannerItem> Items;
    }

    public class KeywordBannerItem extends ListItem {
        public String ImageUrl;
        public String LinkUrl;
        public String Keyword;
        public String ASN;
        public String KeywordType;
        public String LCategoryCode;
        public String MCategoryCode;
        public String SCategoryCode;
        public String Title;
    }

    /**
     * getRelateItems reads the list of the deal passed in, not its own, which is why toList passes
     * the deal to itself.
     */
    private class SuperDeal extends ListItem {
        public SuperDealItem Item;

        private ArrayList<SuperDealItem> RelateItemList;

        ArrayList getRelateItems(SuperDeal superDeal) {
            return superDeal.RelateItemList;
        }
    }

    public class SuperDealItem extends ListItem {
        public String Seq;
        public int Priority;
        public String LCode;
        public String MCode;
        public String SCode;
        public String LCodeName;
        public String MCodeName;
        public String SCodeName;
        public String ImageUrl;
        public String LinkUrl;
        public String GoodsCode;
        public String GoodsName;
        public String ASN;
        public String NationCode;
        public String DiscountUnit;
        public String RegDt;
        public String ChgDt;
        public String CurrentCurrencyPrice;
        public String DiscountRate;
        public String DiscountSign;
        public String AdCouponPrice;
        public String IsSoldOut;
        public String Price;

        public boolean IsBigSmileDayItem;
        /**
         * Filled by toList from the owning SuperDeal's related list.
         */
        public ArrayList<SuperDealItem> RelateItemList;


    }

    public class MainBannerGroup extends ListItem {
        public List<MainBanner> list;

        MainBannerGroup(List<MainBanner> list) {
            // Null input becomes an empty list, so list is non-null after construction.
            if (list != null) {
                this.list = list;
            } else {
                this.list = new ArrayList<>();
            }
            setViewTypeId(0);
        }
    }

    public class ShortcutGroup extends ListItem {
        public ArrayList<Shortcut> list;

        ShortcutGroup(ArrayList<Shortcut> list) {
            // Same null handling as MainBannerGroup, tagged as type 1 instead.
            if (list != null) {
                this.list = list;
            } else {
                this.list = new ArrayList<>();
            }
            setViewTypeId(1);
        }
    }


}
