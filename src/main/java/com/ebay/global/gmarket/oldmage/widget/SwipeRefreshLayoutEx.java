package com.ebay.global.gmarket.oldmage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout used around the web views; pull-to-refresh is switched on and off by its
 * owner (setEnabled) from the web view's over-scroll.
 */
public class SwipeRefreshLayoutEx extends SwipeRefreshLayout
{
	/**
	 * Adds nothing to OnRefreshListener, so a listener of this type can go wherever the base
	 * listener is expected.
	 */
	public interface OnRefreshListenerEx extends SwipeRefreshLayout.OnRefreshListener
	{
	}

	public SwipeRefreshLayoutEx(Context context)
	{
		super(context);
	}

	/**
	 * Needed to inflate this view from an XML layout.
	 */
	public SwipeRefreshLayoutEx(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
