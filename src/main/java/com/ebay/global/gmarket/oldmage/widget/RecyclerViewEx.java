/*
 * Extends RecyclerView with scroll callbacks, parallax support, touch handling and item spacing.
 * Every constructor registers one internal scroll listener directly on the superclass. That
 * listener updates the cached vertical offset, forwards events to the plain listener and the
 * compat listener, and drives the adapter's parallax cell. dispatchTouchEvent runs a
 * horizontal-fling detector that asks the parent to stop intercepting touches. setEnableTouchEvent
 * can switch that detection off; ViewPagerEx does this while it owns a gesture.
 */
package com.ebay.global.gmarket.oldmage.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ebay.global.gmarket.oldmage.base.ui.list.BaseListAdapter;
import com.ebay.global.gmarket.oldmage.base.ui.list.ListCell;

public class RecyclerViewEx extends RecyclerView
{
	/**
	 * Receives the raw scroll state, plus the first completely visible position, the attached
	 * child count and the layout manager's item count. These are computed in the internal listener
	 * only while a compat listener is set.
	 */
	public interface OnScrollListenerCompat {
		void onStateChanged(RecyclerViewEx recyclerView, int newState);
		void onItemsScrolled(RecyclerViewEx recyclerView, int firstVisibleItem, int mVisibleItemCount, int mTotalItemCount);
	}

	/**
	 * Reports a fling as horizontal when the finger moved more than 100 px along X and farther
	 * along X than along Y. Missing start or end events count as no fling.
	 */
	private static class HorizontalFlingListener extends GestureDetector.SimpleOnGestureListener {
		private static final int minFlingDistance = 100;
		@Override
		public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
			if (start == null || end == null) {
				return false;
			}
			float distanceX = Math.abs(end.getX() - start.getX());
			float distanceY = Math.abs(end.getY() - start.getY());
			// Example: a move of 150 px in X and 40 px in Y counts as horizontal. A move of 150 px
			// in X and 160 px in Y does not.
			if (distanceX > minFlingDistance && distanceX > distanceY) {
				return true;
			}
			return false;
		}
	}

	public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
		private int left, right, top, bottom;

		public ItemSpacingDecoration(int leftSpacing, int rightSpacing, int topSpacing, int bottomSpacing) {
			left = leftSpacing;
			right = rightSpacing;
			top = topSpacing;
			bottom = bottomSpacing;
		}
		
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			outRect.left = left;
			outRect.right = right;
			outRect.bottom = bottom;
			
			// Add top margin only for the first item
			if(parent.getChildPosition(view) == 0)
				outRect.top = top;
		}
	}

	/**
	 * Holds the listener given to the overridden setOnScrollListener. The internal listener
	 * forwards to it, because the superclass slot stays taken by the internal listener.
	 */
	private RecyclerView.OnScrollListener scrollListener;
	private OnScrollListenerCompat scrollListenerCompat;
	/**
	 * Cached on every scroll so getScrollPosY and the parallax cell read the same value without
	 * recomputing it.
	 */
	int scrollOffsetY;
	/**
	 * Fed every touch in dispatchTouchEvent while enableTouchEvent is true.
	 */
	private GestureDetector gestureDetector = new GestureDetector(new HorizontalFlingListener());
	private boolean enableTouchEvent = true;
	
	
	public RecyclerViewEx(Context context)
	{
		super(context);
		// Uses super so the internal listener takes the real slot instead of being captured by the
		// overridden setter. Java field initializers run before this body, so the listener is
		// already built.
		super.setOnScrollListener(internalScrollListener);
	}

	public RecyclerViewEx(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		super.setOnScrollListener(internalScrollListener);
	}

	public RecyclerViewEx(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		super.setOnScrollListener(internalScrollListener);
	}

	private RecyclerView.OnScrollListener internalScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView _recyclerView, int _newState) {
			super.onScrollStateChanged(_recyclerView, _newState);
			if (scrollListener != null) {
				scrollListener.onScrollStateChanged(_recyclerView, _newState);
			}
			if (scrollListenerCompat != null) {
				scrollListenerCompat.onStateChanged((RecyclerViewEx) _recyclerView, _newState);
			}
		}

		@Override
		public void onScrolled(RecyclerView _recyclerView, int _dx, int _dy) {
			super.onScrolled(_recyclerView, _dx, _dy);

			scrollOffsetY = computeVerticalScrollOffset();			
			if (scrollListener != null) {
				scrollListener.onScrolled(_recyclerView, _dx, _dy);	
			}
			
			// Starts at Integer.MAX_VALUE so the staggered branch can take a minimum. Without a
			// compat listener it stays MAX_VALUE, and neither parallax branch fires for an
			// ordinary position.
			int firstVisibleItem = Integer.MAX_VALUE;
			if (scrollListenerCompat != null) {
				int mVisibleItemCount = _recyclerView.getChildCount();
				int mTotalItemCount = _recyclerView.getLayoutManager().getItemCount();
				if (_recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
					// A staggered grid gives one first-visible position per span, and the smallest
					// is used. For spans returning [3, 2], the first visible item is 2.
					int firstItems[] = ((StaggeredGridLayoutManager)_recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPositions(null);
					if (firstItems != null) {
						for(int i = 0; i < firstItems.length; i++) {
						    firstVisibleItem = Math.min(firstVisibleItem, firstItems[i]);
						}
					}
			    } else {
			    	// Any layout manager that is not staggered is cast to LinearLayoutManager
			    	// here.
			    	firstVisibleItem = ((LinearLayoutManager) _recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
			    }
				
				// When no item is completely visible, the method returns before notifying the
				// compat listener and before the parallax step.
				if (firstVisibleItem == RecyclerView.NO_POSITION) {
					return;
				}
				scrollListenerCompat.onItemsScrolled((RecyclerViewEx) _recyclerView, firstVisibleItem, mVisibleItemCount, mTotalItemCount);
			}

			if (isParallaxAdapter()) {
				ListCell cell = getParallaxCell();
				if (cell != null) {
					// The cell scrolls with the list when it is the first visible item. It also
					// scrolls when it opts in and lies within the window from first to first plus
					// child count. Example: first 3 with 5 children covers 3 to 7, so a cell at 6
					// scrolls. An opted-in cell at 9 is reset with 0, 0.
					if (cell.getPosition() == firstVisibleItem || (cell.isParallaxCellWorkOnVisiblePosition() && cell.getPosition() >= firstVisibleItem && cell.getPosition() < firstVisibleItem + getChildCount())) {
						cell.onParallaxScroll(scrollOffsetY, _dy);
					} else if (cell.getPosition() > firstVisibleItem) {
						cell.onParallaxScroll(0.f, 0.f);
					}
				}
			}
		}
	};

	private boolean isParallaxAdapter() {
		// True only for a BaseListAdapter that reports a parallax cell.
		return getAdapter() instanceof BaseListAdapter && ((BaseListAdapter) getAdapter()).isParallaxCell();
	}

	private void requestParentDisallowIntercept(boolean _value) {
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(_value);
		}
	}

	private ListCell getParallaxCell() {
		if (isParallaxAdapter()) {
			return ((BaseListAdapter) getAdapter()).getParallaxCell();
		}
		return null;
	}

	public void scrollToTop() {
		super.scrollToPosition(0);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public boolean canScrollVertically(int direction) {
		if (direction < 1) {
			// 첫 번째 자식의 상단이 잘려 있으면 위로 스크롤 가능한 것으로 판단
			boolean canScroll = super.canScrollVertically(direction);
			// Also reports upward scrolling when the first child's top is above the view. A first
			// child at top -20 gives true even if the superclass says false.
			return canScroll || (getChildAt(0) != null && getChildAt(0).getTop() < 0);
		}
		return super.canScrollVertically(direction);
	}
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public boolean canScrollHorizontally(int direction) {
		// Horizontal scrolling is always reported as impossible, whatever the layout.
		return false;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Children always get the event first. When a horizontal fling is detected, the parent is
		// told not to intercept and false is returned in place of the children's result.
		boolean ret = super.dispatchTouchEvent(ev);

		if (enableTouchEvent) {
			if (gestureDetector.onTouchEvent(ev)) {
				requestParentDisallowIntercept(true);
                return false;
			} else {
				requestParentDisallowIntercept(false);
			}
		}
		return ret;
	}

	/**
	 * The horizontal offset is computed on demand, while the vertical offset comes from the value
	 * cached during the last scroll.
	 */
	public int getScrollPosX()
	{
		return super.computeHorizontalScrollOffset(); 
	}
	
	public int getScrollPosY()
	{
		return scrollOffsetY;
	}
	
	public void setEnableTouchEvent(boolean _value) {
		enableTouchEvent = _value;
		// Re-enabling also releases the parent's interception. When disabled, dispatchTouchEvent
		// skips the fling check and leaves the parent request as it was.
		if (enableTouchEvent) {
			requestParentDisallowIntercept(false);
		}
	}
	
	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}
	
	public void setOnScrollListenerCompat(OnScrollListenerCompat listener) {
		scrollListenerCompat = listener;
	}

	/**
	 * Scrolls the item to the top edge with zero offset when the manager supports that. Other
	 * managers fall back to scrollToPosition. Nothing happens without a layout manager.
	 */
	public void setSelection(int position) {
		if (getLayoutManager() != null) {
	        if (getLayoutManager() instanceof LinearLayoutManager) {
				((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
			} else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
				((StaggeredGridLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
			} else if (getLayoutManager() instanceof GridLayoutManager) {
				((GridLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position,0);
			} else {
				getLayoutManager().scrollToPosition(position);
			}
		}
	}

	@Override
	public void smoothScrollToPosition(int position) {

		RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this.getContext()) {
			@Override protected int getVerticalSnapPreference() {
				// The value -1 is LinearSmoothScroller.SNAP_TO_START, so the target item ends
				// aligned to the top edge rather than just made visible.
				return -1;
			}
		};

		smoothScroller.setTargetPosition(position);
		// Expects a layout manager to be set before this is called.
		getLayoutManager().startSmoothScroll(smoothScroller);
	}
}
