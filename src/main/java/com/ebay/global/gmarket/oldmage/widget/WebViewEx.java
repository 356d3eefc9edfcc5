/*
 * Extends WebView with a settings setup, scroll and overscroll callbacks, and lifecycle hooks.
 * onTouchEvent records whether a touch began with scrollY within bottomThreshold. In strict mode,
 * onOverScrolled uses that record to decide if clampedY is passed on. setOverScrollListener sets
 * the threshold from 10 dp, so strict filtering depends on that call. onDestroy removes the
 * "AndroidLocalStorage" JavaScript interface and drops the scroll-changed listener.
 */
package com.ebay.global.gmarket.oldmage.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ebay.global.gmarket.oldmage.base.BaseApplication;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.base.ui.lifecycle.LifeCycleListener;
import com.ebay.global.gmarket.oldmage.common.Logger;

/**
 * 웹뷰 확장 View
 */
public class WebViewEx extends WebView implements LifeCycleListener
{
	public interface OnScrollChangedListener
	{
		void onScrollChanged(int l, int t);
	}

	public interface OnOverScrollListener
	{
		void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
	}

	private OnScrollChangedListener scrollChangedListener = null;
	private OnOverScrollListener overScrollListener = null;
	/**
	 * Set only through setOverScrollListener. When true, a vertical clamp is reported only for
	 * touches that began near scrollY zero.
	 */
	private boolean useStrictOverScroll = false;
	/**
	 * Despite the name, this is true while scrollY is at most bottomThreshold pixels, which means
	 * near the top offset zero.
	 */
	private boolean isAtBottom = false;
	/**
	 * Starts at 10 raw pixels and is replaced by dpToPx(10.0F) when an overscroll listener is set.
	 */
	private int bottomThreshold = 10;
	
	public WebViewEx(Context context)
	{
		super(context);
	}

	public WebViewEx(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * WebView Setting
	 */
	@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
	@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
	public void configureSettings()
	{
		WebSettings webSettings = getSettings();

		// javascript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		// user agent
		String strUserAgent = webSettings.getUserAgentString() + " " + BaseApplication.getInstance().getAppContext().getDeviceInfo().getUserAgent();
		webSettings.setUserAgentString(strUserAgent);

		// multiple window 지원
		webSettings.setSupportMultipleWindows(true);

		// ZOOM 지원 (ZOOM BUTTON 미표시)
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);

		// Cache 처리
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// 구문분석 우선권
		// : WebSettings 개체 rendering priority (렌더링 우선권) 지정
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// WebView 에 wide viewport 사용하도록 지정
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		// Auto Loading Image
		webSettings.setLoadsImagesAutomatically(true);

		// Scrollbar 설정
		setVerticalScrollBarEnabled(true);
		setVerticalScrollbarOverlay(true);

		// WebStorage 관련 기능
		webSettings.setDomStorageEnabled(true);
		// Builds the database directory from the context's package name under /data/data.
		webSettings.setDatabasePath("/data/data/" + getContext().getPackageName() + "/databases/");
	}

	public void setOnOverScrollListener(OnOverScrollListener ovListener) {
		// Registers in non-strict mode, so every clampedY value is passed through unchanged.
		setOverScrollListener(ovListener, false);
	}

	public void setOverScrollListener(OnOverScrollListener ovListener, boolean useStrictOverScroll) {
		overScrollListener = ovListener;
		this.useStrictOverScroll = useStrictOverScroll;

		bottomThreshold = ComponentProvider.getInstance().getDeviceInfo().dpToPx(10.0F);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener l) {
		scrollChangedListener = l;
	}

	public int getMaximumScrollHeight() {
		// Returns the full scrollable content height in pixels, not the visible height.
		return computeVerticalScrollRange();
	}

	@Override
	public void onDestroy()
	{
		Logger.debug(WebViewEx.class.getName(), "LifeCycleListener : onDestroy();");
		// A failure to remove the interface is only logged, so the listener still gets cleared.
		try
		{
			removeJavascriptInterface("AndroidLocalStorage");
		}
		catch (Exception e)
		{
			Logger.debug(WebViewEx.class.getName(), "Fail removeJavascriptInterface : onDestroy();");
		}

		scrollChangedListener = null;
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);		
		if (overScrollListener != null) {
			// Example with threshold 30: a down at scrollY 4 sets the flag, so a clamp is
			// reported. A down at scrollY 200 clears it, so clampedY becomes false.
			if (useStrictOverScroll) {
				// isAtBottom 상태에서만 clampedY 를 유지
				if (clampedY && isAtBottom) {
					clampedY = true;
				} else {
					clampedY = false;
				}
			}

			overScrollListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onPause()
	{
		Logger.debug(WebViewEx.class.getName(), "LifeCycleListener : onPause();");
		super.onPause();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onResume()
	{
		Logger.debug(WebViewEx.class.getName(), "LifeCycleListener : onResume();");
		super.onResume();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollChangedListener != null) {
			scrollChangedListener.onScrollChanged(l, t);
		}
	}

	/**
	 * The start and stop hooks only log. Pause and resume log and then pass on to WebView.
	 */
	@Override
	public void onStart()
	{
		Logger.debug(WebViewEx.class.getName(), "LifeCycleListener : onStart();");
	}

	@Override
	public void onStop()
	{
		Logger.debug(WebViewEx.class.getName(), "LifeCycleListener : onStop();");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The superclass handles the event first, so getScrollY below reflects any scroll it just
		// applied.
		boolean result = super.onTouchEvent(event);
		if (useStrictOverScroll) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Each down re-evaluates the flag. Later events can only clear it, for example
				// when scrolling to 50 with threshold 30.
				isAtBottom = (getScrollY() <= bottomThreshold);
			} else if (isAtBottom) {
				// 한 번 false 가 되면 다음 ACTION_DOWN 까지 유지
				isAtBottom = (getScrollY() <= bottomThreshold);
			}
		}
		return result;
	}
}
