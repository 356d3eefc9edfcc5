package com.ebay.global.gmarket.oldmage.util;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtil {

    /**
     * Draws the view with or without the GPU (a software layer when off).
     */
    public static void setHardwareAccelerated(View view, boolean enabled) {
        // A null paint keeps the default. This changes only this view's layer.
        view.setLayerType(enabled ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
    }
}
