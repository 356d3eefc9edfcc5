/*
 * A list cell that sends its clicks to the presenter. Views passed to
 * addMvpAdapterViewOnClickDelegate share one click listener. At click time it looks up the
 * adapter's AdapterViewListener and passes the clicked view's id with the cell's current position
 * and data.
 */
package com.ebay.global.gmarket.base.mvp.view;

import android.content.Context;
import android.view.View;

import com.ebay.global.gmarket.oldmage.base.ui.list.BaseListAdapter;
import com.ebay.global.gmarket.oldmage.base.ui.list.ListCell;

import java.util.List;

import app.ui.list.BaseMvpListAdapter;
import app.ui.listener.AdapterViewListener;

/**
 * A list cell of an MVP list: it takes its data from BaseMvpListAdapter and hands its clicks to the
 * adapter's view listener (the presenter).
 */
public abstract class MvpListAdapter<T> extends ListCell<T> {

    private final View.OnClickListener mvpAdapterViewOnClickDelegate = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getMvpAdapterViewListener() != null) {
                // Position and data are read when the click happens, so a recycled cell reports
                // what it shows now; with no listener the click is dropped.
                getMvpAdapterViewListener().onClickCell(view.getId(), position, data);
            }
        }
    };

    public MvpListAdapter(Context context) {
        super(context);
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole cell.
     */
    public void setData(T data, int position, List payloads) {
        setData(data, position);
    }

    public AdapterViewListener getMvpAdapterViewListener() {
        BaseListAdapter adapter = getAdapter();
        // Null when the cell's adapter is not a BaseMvpListAdapter.
        return adapter instanceof BaseMvpListAdapter ? ((BaseMvpListAdapter) adapter).getAdapterViewListener() : null;
    }

    public void addMvpAdapterViewOnClickDelegate(View view) {
        if (view != null) {
            view.setOnClickListener(mvpAdapterViewOnClickDelegate);
        }
    }
}
