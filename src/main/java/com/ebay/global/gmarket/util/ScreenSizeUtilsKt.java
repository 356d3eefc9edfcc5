package com.ebay.global.gmarket.util;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

import kotlin.S_2;

public final class ScreenSizeUtilsKt {
    @J1.l_2
    public static final S_2<Integer, Integer> getScreenSize(@J1.m_2 Context context) {
        WindowManager WindowManager;
        // A null context or a non-WindowManager service gives a (0, 0) size rather than an
        // exception.
        Object systemService = context != null ? context.getSystemService("window") : null;
        if (systemService instanceof WindowManager) {
            WindowManager = (WindowManager) systemService;
        } else {
            WindowManager = null;
        }
        if (WindowManager != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                Rect bounds = WindowManager.getCurrentWindowMetrics().getBounds();
                // On API 31 and later the navigation bar and cutout insets are subtracted; for
                // example, 1080 by 2400 bounds with 126 px bottom insets gives 1080 by 2274.
                Insets insetsIgnoringVisibility = WindowManager.getCurrentWindowMetrics().getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
                return new S_2(Integer.valueOf(bounds.width() - (insetsIgnoringVisibility.left + insetsIgnoringVisibility.right)), Integer.valueOf(bounds.height() - (insetsIgnoringVisibility.top + insetsIgnoringVisibility.bottom)));
            }
            Display defaultDisplay = WindowManager.getDefaultDisplay();
            Point point = new Point();
            // Older APIs use getSize, which already leaves out system decorations.
            defaultDisplay.getSize(point);
            return new S_2(Integer.valueOf(point.x), Integer.valueOf(point.y));
        }
        return new S_2(0, 0);
    }

    public static final int getScreenHeight(@J1.m_2 Context context) {
        S_2<Integer, Integer> size;
        if (context == null || (size = getScreenSize(context)) == null) {
            return 0;
        }
        // The second value is the height; getScreenWidth reads the first.
        return size.f().intValue();
    }

    public static final int getScreenWidth(@J1.m_2 Context context) {
        S_2<Integer, Integer> size;
        if (context == null || (size = getScreenSize(context)) == null) {
            return 0;
        }
        return size.e().intValue();
    }
}
