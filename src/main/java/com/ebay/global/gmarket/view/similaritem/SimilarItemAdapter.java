/*
 * Configures the base MVP list adapter through initItemViewTypes with one data-class-to-view
 * pairing, and passes its Context straight to the base constructor.
 */
package com.ebay.global.gmarket.view.similaritem;

import android.content.Context;

import com.ebay.global.gmarket.data.main.HomeMainResponse;

import app.ui.list.BaseMvpListAdapter;
import model.ListItem;
import com.ebay.global.gmarket.view.main.home.cell.SuperDealCellView;

/**
 * List adapter whose rows map SuperDealItem data to SuperDealCellView.
 */
public class SimilarItemAdapter extends BaseMvpListAdapter<ListItem> {

    public SimilarItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void initItemViewTypes() {
        addItemViewType(HomeMainResponse.SuperDealItem.class, SuperDealCellView.class);
    }
}
