/*
 * Maps the home list's five numeric view types to the cell classes that draw them, registered in
 * initItemViewTypes; the base list adapter does the rest. HomeFragment reads these constants to
 * size grid spans and item spacing.
 */
package com.ebay.global.gmarket.view.main.home;

import android.content.Context;

import app.ui.list.BaseMvpListAdapter;
import model.ListItem;

import com.ebay.global.gmarket.view.main.home.cell.KeywordBannerCell;
import com.ebay.global.gmarket.view.main.home.cell.MainBannerCell;
import com.ebay.global.gmarket.view.main.home.cell.ShortcutGroupCell;
import com.ebay.global.gmarket.view.main.home.cell.SuperDealCellView;
import com.ebay.global.gmarket.view.widget.cell.CommonFooterView;

public class HomeAdapter extends BaseMvpListAdapter<ListItem> {

    /**
     * The values 0 to 4 are the keys that list items use to pick a cell, and HomeFragment gives
     * only VIEW_TYPE_BANNER a half-width span.
     */
    public static final int VIEW_TYPE_HEADER = 0;

    public static final int VIEW_TYPE_SHORTCUT = 1;

    public static final int VIEW_TYPE_PRODUCT = 2;

    public static final int VIEW_TYPE_BANNER = 3;

    public static final int VIEW_TYPE_FOOTER = 4;

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void initItemViewTypes() {
        // Type 3 is the only type laid out two per row, and it is drawn by SuperDealCellView,
        // while type 2 is drawn by KeywordBannerCell. A new type needs a constant and a
        // registration here, and also a change to HomeFragment's span lookup if it should share
        // rows.
        addItemViewType(VIEW_TYPE_HEADER, MainBannerCell.class);
        addItemViewType(VIEW_TYPE_SHORTCUT, ShortcutGroupCell.class);
        addItemViewType(VIEW_TYPE_PRODUCT, KeywordBannerCell.class);
        addItemViewType(VIEW_TYPE_BANNER, SuperDealCellView.class);
        addItemViewType(VIEW_TYPE_FOOTER, CommonFooterView.class);
    }
}
