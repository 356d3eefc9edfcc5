/*
 * Lets a ViewPager nested in vertically scrolling parents keep horizontal swipes. On touch down it
 * stops the parent from intercepting, disables fling handling in the nearest RecyclerViewEx
 * ancestor and reports onTouchStart. A move that is not horizontal, or any action other than down
 * and move, hands the gesture back and reports onTouchEnd. The superclass then decides
 * interception, and its IllegalStateException or IllegalArgumentException is turned into false.
 */
package com.ebay.global.gmarket.oldmage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import com.ebay.global.gmarket.oldmage.util.ViewUtil;

/**
 * ScrollView 안에 ViewPager가 있을때 수평 스크롤임을 확인하고 ViewPager로 수평스크롤을 전달
 */
public class ViewPagerEx extends ViewPager
{
	public interface OnViewPagerScrollListener {
		void onTouchStart();
		void onTouchEnd();
	}

	private boolean isHorizontalScroll = false;

	private float downX;
	private float downY;
	private float deltaX;
	private float deltaY;

	private OnViewPagerScrollListener scrollListener = null;

	public ViewPagerEx(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		ViewUtil.setHardwareAccelerated(this, false);
	}

	/**
	 * Walks up the parent chain and stops at the first RecyclerViewEx. Parents that are not
	 * RecyclerViewEx are skipped.
	 */
	private void setEnableTouchEvent(boolean isEnableTouchEvent) {
		ViewParent vp = getParent();
		while (vp != null) {
			if (vp instanceof RecyclerViewEx) {
				((RecyclerViewEx) vp).setEnableTouchEvent(isEnableTouchEvent);
				break;
			}
			vp = vp.getParent();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// ViewPager 내부에서 예외 발생 시 터치 이벤트를 가로채지 않음
		try {
			switch (ev.getAction())
			{
				case MotionEvent.ACTION_DOWN:
				{
					deltaX = deltaY = 0.f;
					downX = ev.getX();
					downY = ev.getY();
					isHorizontalScroll = false;
					if(scrollListener!=null) scrollListener.onTouchStart();
					setEnableTouchEvent(false);
					getParent().requestDisallowInterceptTouchEvent(true);
					break;
				}

				case MotionEvent.ACTION_MOVE:
				{
					float currentX = ev.getX();
					float currentY = ev.getY();
					deltaX = Math.abs(currentX - downX);
					deltaY = Math.abs(currentY - downY);

					// Example: a down at (100, 100) and a move to (130, 110) give dx 30 and dy 10,
					// so the pager keeps the gesture. A move to (105, 140) releases it. Once set
					// to true, the flag stays true until the next down.
					if (deltaX > deltaY)
					{
						isHorizontalScroll = true;
					}

					// This runs on every vertical move, so onTouchEnd can fire several times in
					// one gesture.
					if (isHorizontalScroll == false)
					{
						if(scrollListener!=null) scrollListener.onTouchEnd();
						getParent().requestDisallowInterceptTouchEvent(false);
						setEnableTouchEvent(true);
						isHorizontalScroll = false;
					}
					break;
				}

				default:
				{
					if(scrollListener!=null) scrollListener.onTouchEnd();
					setEnableTouchEvent(true);
					getParent().requestDisallowInterceptTouchEvent(false);
					isHorizontalScroll = false;
				}
			}
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalStateException e) {
			return false;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	public void setOnViewPagerScrollListener(OnViewPagerScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
