/*
 * Turns a View click into a ClickCallback call tagged with a fixed integer id, so one callback can
 * serve many views and tell them apart by that id.
 */
package com.ebay.global.gmarket.generated.callback;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    final ClickCallback listener;
    final int sourceId;

    public interface ClickCallback {
        void onViewClicked(int sourceId, View view);
    }

    public ViewClickListener(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.listener.onViewClicked(this.sourceId, view);
    }
}
