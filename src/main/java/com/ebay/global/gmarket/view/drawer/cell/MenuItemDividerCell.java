/*
 * Divider row in the menu container's list. It inflates a static layout and binds no data, so a
 * MenuItemDivider item only selects this cell type.
 */
package com.ebay.global.gmarket.view.drawer.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.main.MenuDrawerResult;

public class MenuItemDividerCell extends MvpListAdapter<MenuDrawerResult.MenuItemDivider> {
    public MenuItemDividerCell(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        // A null root means the layout's own root layout_ attributes are not applied at inflation
        // time.
        View convertView = inflater.inflate(R.layout.cell_menu_item_divider, null);
        return convertView;
    }
}
