package com.ebay.global.gmarket.view.similaritem;

import android.content.Context;

import com.ebay.global.gmarket.data.main.HomeMainResponse;

import app.ui.list.BaseMvpListAdapter;
import listmodel.ListItem;
import superdeal.SuperDealItemView;

/**
 * List adapter whose rows map SuperDealItem data to SuperDealItemView.
 */
public class SimilarItemAdapter extends BaseMvpListAdapter<ListItem> {

    public SimilarItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void initItemViewTypes() {
        // Only SuperDealItem rows have a view type registered, so other data types in the list
        // have no row view here.
        addItemViewType(HomeMainResponse.SuperDealItem.class, SuperDealItemView.class);
    }
}
