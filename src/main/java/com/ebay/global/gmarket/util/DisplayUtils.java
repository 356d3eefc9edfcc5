package com.ebay.global.gmarket.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {

    /**
     * Scales screenSize by the ratio y/x; for example 1080 * 600 / 400 = 1620.0. A zero pixelSizeX
     * gives Infinity or NaN, not an exception, since the math is float.
     */
    public static float scaleByRatio(int screenSize, int pixelSizeX, int pixelSizeY) {

        // The cast comes first so the product and division are done in float, not truncated
        // integer math.
        return (float) screenSize * pixelSizeY / pixelSizeX;
    }

    /**
     * Scales by width/height, the reverse of scaleByRatio; a zero pxOrgHeight gives Infinity or
     * NaN.
     */
    public static float scaleHeight(int fixedHeight, int pxOrgWidth, int pxOrgHeight) {
        return (float) fixedHeight * pxOrgWidth / pxOrgHeight;
    }

    public static float dpToPx(float dp, Context context) {
        // Uses densityDpi over the 160 dpi baseline; at 480 dpi, 10 dp gives 30 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float pxToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float dipToPx(int dip, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * x holds the screen height and y the width, swapped from the usual Point order.
     */
    public static Point getScreenSize(Context context) {

        Point point = new Point();
        point.x = ScreenSizeUtilsKt.getScreenHeight(context);
        point.y = ScreenSizeUtilsKt.getScreenWidth(context);

        return point;
    }
    /**
     * 주어진 디바이스 디스플레이 픽셀 밀도에 따리 DP 를 픽셀 값으로 변환
     *
     * @param context
     * @param dp
     * @return 디바이스 픽셀 밀도별 픽셀 값
     */
    public static float dpToPixels(Context context, float dp) {
        // A null context returns -1 rather than throwing, so callers must check for a negative
        // result.
        if (context == null) {
            return -1;
        }
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Pixel converted to SP
     *
     * @param context
     * @param pixel
     */
    public static float pxToSp(Context context, Float pixel) {
        // Uses scaledDensity, which includes the user font scale, so the result differs from
        // pxToDip when that scale is not 1.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return pixel / scaledDensity;
    }

    /**
     * Pixel value passed through TypedValue as a pixel unit.
     *
     * @param pixels  the pixels
     * @param context the context
     * @return the float
     */
    public static float pxToPixels(int pixels, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pixels, context.getResources().getDisplayMetrics());
    }

    /**
     * Dp to pixels, rounded to the nearest int.
     *
     * @param input   the dp value
     * @param context the context
     * @return the int
     */
    public int dpToPxRounded(int input, Context context) {
        // Adding 0.5 before truncating rounds to nearest for positive values; 3 dp at density
        // 2.625 gives 7.875 + 0.5, so 8.
        return (int) (input * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Pixels to density-independent pixels.
     *
     * @param context the context
     * @param px      the pixels
     * @return the float, or -1 without a context
     */
    public static float pxToDip(Context context, float px) {
        if (context == null) {
            return -1;
        }
        return px / context.getResources().getDisplayMetrics().density;
    }

}
