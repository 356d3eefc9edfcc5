package com.ebay.global.gmarket.view.widget.recyclerview.snaphelper;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear snap helper whose fling moves at most the given number of items from the one in view,
 * so a swipe turns the list by that many items at a time.
 */
public class SnapHelper extends LinearSnapHelper {

    private final int maxFlingItems;

    public SnapHelper(int maxFlingItems) {
        this.maxFlingItems = maxFlingItems;
    }

    public void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        // No fling target, so there is nothing to clamp.
        if (target == RecyclerView.NO_POSITION) {
            return target;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return target;
        }
        int current = layoutManager.getPosition(snapView);
        // Clamps target to current plus or minus maxFlingItems. Example: current 5, max 1: a
        // target of 9 gives 6, and 2 gives 4.
        return Math.max(current - maxFlingItems, Math.min(current + maxFlingItems, target));
    }
}
