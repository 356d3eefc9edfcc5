package com.ebay.global.gmarket.view.widget.recyclerview.itemanimator;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator that scales added items up from 0 to full size (with an overshoot of the given
 * tension) while the default fade-in runs. setDuration sets every animation duration at once.
 */
public class ScaleItemAnimator extends DefaultItemAnimator {

    private final float tension;

    public ScaleItemAnimator(float tension) {
        this.tension = tension;
    }

    public void setDuration(long duration) {
        setAddDuration(duration);
        setRemoveDuration(duration);
        setMoveDuration(duration);
        setChangeDuration(duration);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Set to zero before the default fade-in is queued, so the item never shows at full size
        // first.
        holder.itemView.setScaleX(0f);
        holder.itemView.setScaleY(0f);
        return super.animateAdd(holder);
    }

    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f));
        // Runs for the add duration, so scale and fade end together. The tension sets how far the
        // scale overshoots past 1.
        scale.setDuration(getAddDuration());
        scale.setInterpolator(new OvershootInterpolator(tension));
        scale.start();
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        // An add ended before it started (endAnimations) never ran the scale: restore full size.
        if (item.itemView.getScaleX() == 0f) {
            item.itemView.setScaleX(1f);
            item.itemView.setScaleY(1f);
        }
    }
}
