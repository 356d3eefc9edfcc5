/*
 * Computes the usable screen size in pixels as a width-height pair from the context's window
 * manager; getScreenWidth and getScreenHeight return its first and second element. A null context,
 * or a service that is not a WindowManager, gives zero for both. On Android 12 and later the size
 * is the current window's bounds minus the navigation bar and display cutout insets. Older
 * versions use the default display's size.
 */
package com.ebay.global.gmarket.util;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

import kotlin.Pair;

public final class ScreenSizeUtilsKt {
    @org.jetbrains.annotations.NotNull
    public static final Pair<Integer, Integer> getScreenSize(@org.jetbrains.annotations.Nullable Context context) {
        WindowManager WindowManager;
        Object systemService = context != null ? context.getSystemService("window") : null;
        if (systemService instanceof WindowManager) {
            WindowManager = (WindowManager) systemService;
        } else {
            WindowManager = null;
        }
        if (WindowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Rect bounds = WindowManager.getCurrentWindowMetrics().getBounds();
                // The insets ignore visibility, so a hidden navigation bar is still subtracted.
                // For example, bounds of 1080 by 2400 with a top inset of 80 and a bottom inset of
                // 126 give 1080 by 2194.
                Insets insetsIgnoringVisibility = WindowManager.getCurrentWindowMetrics().getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
                return new Pair(Integer.valueOf(bounds.width() - (insetsIgnoringVisibility.left + insetsIgnoringVisibility.right)), Integer.valueOf(bounds.height() - (insetsIgnoringVisibility.top + insetsIgnoringVisibility.bottom)));
            }
            Display defaultDisplay = WindowManager.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            return new Pair(Integer.valueOf(point.x), Integer.valueOf(point.y));
        }
        return new Pair(0, 0);
    }

    public static final int getScreenHeight(@org.jetbrains.annotations.Nullable Context context) {
        Pair<Integer, Integer> size;
        if (context == null || (size = getScreenSize(context)) == null) {
            return 0;
        }
        return size.getSecond().intValue();
    }

    public static final int getScreenWidth(@org.jetbrains.annotations.Nullable Context context) {
        Pair<Integer, Integer> size;
        if (context == null || (size = getScreenSize(context)) == null) {
            return 0;
        }
        return size.getFirst().intValue();
    }
}
