/*
 * Keeps a drag that starts in this pager away from its ancestors while the gesture stays mostly
 * horizontal. On touch-down it records the start point, tells the listener a drag began, turns off
 * touch handling in the nearest TouchEventToggle ancestor and blocks parent interception. A
 * vertical-leaning move, or any action other than down or move, undoes all three.
 */
package com.ebay.kr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import com.ebay.kr.util.ViewUtil;

public class ViewPagerEx extends ViewPager {

    private float downX;
    private float downY;
    private float deltaX;
    private float deltaY;
    private boolean horizontalDrag = false;
    private ViewPagerScrollListener scrollListener = null;

    public ViewPagerEx(Context context, AttributeSet attrs) {

        super(context, attrs);
        ViewUtil.setEdgeEffectEnabled(this, false);
    }

    /**
     * Applies the flag only to the nearest TouchEventToggle ancestor, then stops; with none in the
     * parent chain it does nothing.
     */
    private void setEnableTouchEvent(boolean enableTouch) {

        ViewParent parent = getParent();

        while(parent != null) {
            if (parent instanceof TouchEventToggle) {
                ((TouchEventToggle)parent).setEnableTouchEvent(enableTouch);
                break;
            } else {
                parent = parent.getParent();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        try {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // 현재 포지션 가져옴.
                    deltaX = 0;
                    deltaY = 0;
                    downX = ev.getX();
                    downY = ev.getY();
                    horizontalDrag = false;

                    if(scrollListener != null)
                        scrollListener.onDragStart();

                    setEnableTouchEvent(false);

                    // 옆 페이지로 넘어가는 드래그를 요청 중에
                    // 부모 뷰가 터치 이벤트를 가로채지 못하게 함.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_MOVE:

                    float moveX = ev.getX();
                    float moveY = ev.getY();

                    deltaX = Math.abs(moveX - downX);
                    deltaY = Math.abs(moveY - downY);

                    // The flag sticks until the gesture ends or the next touch-down; e.g. down at
                    // (100,100) then a move to (130,110) gives 30 > 10, so the drag counts as
                    // horizontal.
                    if (deltaX > deltaY) {
                        horizontalDrag = true;
                    }

                    // Ties count as vertical, so a move with no displacement also releases the
                    // parents, and onDragEnd can fire on several moves in one gesture.
                    if (!horizontalDrag) {

                        if (scrollListener != null)
                            scrollListener.onDragEnd();

                        getParent().requestDisallowInterceptTouchEvent(false);

                        setEnableTouchEvent(true);

                        horizontalDrag = false;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                // getAction is not masked, so every other action value also ends the drag.
                default:

                    if(scrollListener != null)
                        scrollListener.onDragEnd();

                    setEnableTouchEvent(true);

                    getParent().requestDisallowInterceptTouchEvent(false);

                    horizontalDrag = false;
                    break;
            }

            return super.onInterceptTouchEvent(ev);

        } catch(IllegalArgumentException ignored) {
            return false;
        } catch(IllegalStateException ignored) {
            return false;
        }
    }

    public void setOnViewPagerScrollListener(ViewPagerScrollListener listener) {
        scrollListener = listener;
    }

    public interface ViewPagerScrollListener {
        void onDragStart();
        void onDragEnd();
    }
}
