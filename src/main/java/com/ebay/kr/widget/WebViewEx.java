/*
 * Extends WebView with a preset list of settings, optional scroll and overscroll callbacks, and
 * lifecycle hooks that log and then pass pause and resume on to WebView. In edge-only overscroll
 * mode, onTouchEvent records whether the current gesture began and stayed within topThreshold of
 * the top, and onOverScrolled reports vertical clamping only while that holds. configureOverScroll
 * sets the listener, the mode and the threshold together, so the threshold stays at its raw
 * default of 10 until it is called.
 */
package com.ebay.kr.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ebay.kr.base.BaseApplication;
import com.ebay.kr.base.context.AppContextUtil;
import com.ebay.kr.base.ui.lifecycle.LifeCycleListener;
import com.ebay.kr.common.Logger;

public class WebViewEx extends WebView implements LifeCycleListener {

    private ScrollChangedListener scrollChangedListener = null;
    private OverScrollListener overScrollListener = null;

    // See configureOverScroll(...) / setOnOverScrollListener.
    private boolean overScrollEdgeOnly = false;
    /**
     * Only written by onTouchEvent while edge-only mode is on.
     */
    private boolean scrolledToTop = false;
    private int topThreshold = 10;

    public interface ScrollChangedListener {
        void onScrolled(int l, int t);
    }

    public interface OverScrollListener {
        void onOverScroll(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    public WebViewEx(Context context) {
        super(context);
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setupSettings() {
        final WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Appends the client suffix after a space to the current agent string, so each extra call
        // adds it again.
        settings.setUserAgentString(settings.getUserAgentString() + " " + BaseApplication.getInstance().getContextHolder().getClientInfo().getUserAgentSuffix());
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);

        // 스크롤바 보여주기.
        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);

        settings.setDomStorageEnabled(true);
        settings.setDatabasePath("/data/data/" + getContext().getPackageName() + "/databases/");
    }

    /**
     * Also recomputes topThreshold from 10 dp through the screen util on every call, even when
     * edgeOnly is false.
     */
    public void configureOverScroll(OverScrollListener listener, boolean edgeOnly) {
        this.overScrollListener = listener;
        this.overScrollEdgeOnly = edgeOnly;
        this.topThreshold = AppContextUtil.getInstance().getScreenUtil().dpToPx(10.0F);
    }

    public int getMaximumScrollHeight() {

        // Total vertical content range in pixels, not the visible height or the current offset.
        return computeVerticalScrollRange();
    }

    @Override
    public void onDestroy() {

        Logger.debug(WebViewEx.class.getName(), "LifeCycleListener : onDestroy();");

        try {

            // Failure here is only logged, so an exception does not stop the listener from being
            // cleared.
            removeJavascriptInterface("AndroidLocalStorage");

        } catch (Exception e) {

            Logger.debug(WebViewEx.class.getName(), "Fail removeJavascriptInterface : onDestroy();");
        }

        scrollChangedListener = null;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (overScrollListener != null) {
            // In edge-only mode a vertical clamp is passed on only while the gesture is still near
            // the top; e.g. clampedY true with scrolledToTop false reports false.
            boolean adjustedClampedY = overScrollEdgeOnly ? (clampedY && scrolledToTop) : clampedY;
            overScrollListener.onOverScroll(scrollX, scrollY, clampedX, adjustedClampedY);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onPause() {

        Logger.debug(WebViewEx.class.getName(), "LifeCycleListener : onPause();");

        super.onPause();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onResume() {

        Logger.debug(WebViewEx.class.getName(), "LifeCycleListener : onResume();");

        super.onResume();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrolled(l, t);
        }
    }

    /**
     * Only logs; nothing is forwarded to WebView.
     */
    @Override
    public void onStart() {

        Logger.debug(WebViewEx.class.getName(), "LifeCycleListener : onStart();");
    }

    @Override
    public void onStop() {

        Logger.debug(WebViewEx.class.getName(), "LifeCycleListener : onStop();");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handler runs first and its result is returned unchanged; the tracking below
        // never consumes events.
        boolean handled = super.onTouchEvent(event);
        if (overScrollEdgeOnly) {
            int action = event.getAction();
            // With a threshold of 30, a down at scrollY 20 sets true; a later move at 45 sets
            // false, and it stays false until the next down because the else branch only runs
            // while true.
            if (action == MotionEvent.ACTION_DOWN) {
                scrolledToTop = getScrollY() <= topThreshold;
            } else if (scrolledToTop) {
                scrolledToTop = getScrollY() <= topThreshold;
            }
        }
        return handled;
    }

    /**
     * Uses the non-edge mode, so every vertical clamp is reported as is.
     */
    public void setOnOverScrollListener(OverScrollListener listener) {
        configureOverScroll(listener, false);
    }

    public void setOnScrollChangedListener(ScrollChangedListener listener) {
        scrollChangedListener = listener;
    }
}
