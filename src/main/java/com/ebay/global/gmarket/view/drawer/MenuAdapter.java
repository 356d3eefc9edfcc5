/*
 * Registers the drawer list's two cell kinds with the base adapter, pairing each view-type number
 * with the cell class that renders it.
 */
package com.ebay.global.gmarket.view.drawer;

import android.content.Context;

import app.ui.list.BaseMvpListAdapter;
import model.ListItem;
import com.ebay.global.gmarket.view.drawer.cell.MenuContainerCell;
import com.ebay.global.gmarket.view.drawer.cell.MenuItemBannerCell;

public class MenuAdapter extends BaseMvpListAdapter<ListItem> {

    /**
     * These keys must stay distinct, because each one is mapped to exactly one cell class.
     */
    public static final int TYPE_MENU_LIST = 0;
    public static final int TYPE_MENU_BANNER = 1;

    public MenuAdapter(Context context) {
        super(context);
    }

    @Override
    protected void initItemViewTypes() {
        addItemViewType(TYPE_MENU_LIST, MenuContainerCell.class);
        addItemViewType(TYPE_MENU_BANNER, MenuItemBannerCell.class);
    }
}
