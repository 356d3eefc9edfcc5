/*
 * Fallback cell that onCreateViewHolder builds when a view type has no registered class; it
 * supplies no content view.
 */
package com.ebay.global.gmarket.oldmage.base.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class DefaultListCell extends ListCell<Object> {

    public DefaultListCell(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        return null;
    }
}
