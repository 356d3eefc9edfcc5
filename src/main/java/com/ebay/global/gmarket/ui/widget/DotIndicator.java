/*
 * Shows a horizontal, centred row of dot images, one per page, with the selected index drawn from
 * one drawable and every other index from a second drawable. setDots stores the count, the
 * selection and both drawables, then rebuilds the row from scratch. setSelection and setMargins
 * rely on those stored values.
 */
package com.ebay.global.gmarket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;

public class DotIndicator extends LinearLayout {
	private int  total = 0;
	private int selectedIndex = 0;
	private int marginLeftDP = 3;
	private int marginRightDP = 3;
	private int onImageRes;
	private int offImageRes;
	
	public DotIndicator(Context context) {
		super(context); 
	}

	public DotIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Discards all existing dots and adds total new ImageViews, so repeated calls never stack
	 * rows. A now outside 0..total-1 leaves every dot off, and a total of 0 or less leaves the row
	 * empty.
	 */
	public void setDots(int now, int total, int onImageRes, int offImageRes) {
		this.total = total;
		this.onImageRes = onImageRes;
		this.offImageRes = offImageRes;
		this.selectedIndex = now;
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		
		this.removeAllViews();
		
		// Margins are converted from dp on every rebuild, so values from setMargins take effect
		// here.
		int marginLeftPx = ComponentProvider.getInstance().getDeviceInfo().dpToPx(marginLeftDP);
		int marginRightPx = ComponentProvider.getInstance().getDeviceInfo().dpToPx(marginRightDP);

		// One LayoutParams object is shared by all dots; they all get the same margins and full
		// parent height.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( 
															ViewGroup.LayoutParams.WRAP_CONTENT, 
															ViewGroup.LayoutParams.MATCH_PARENT);
		lp.leftMargin = marginLeftPx;
		lp.rightMargin = marginRightPx; 
		lp.topMargin = 0;
		lp.bottomMargin = 0;
		for (int i=0; i<total; i++) {
			ImageView iv = new ImageView(getContext());
			iv.setLayoutParams(lp);
			// With now = 2 and total = 4, the dots read off, off, on, off.
			if (i == now) {
				iv.setBackgroundResource(onImageRes);
			} else {
				iv.setBackgroundResource(offImageRes);
			}
			this.addView(iv);
		}
		
	}

	/**
	 * Only stores the dp values; the current row keeps its old spacing until setDots or
	 * setSelection rebuilds it.
	 */
	public void setMargins(int marginLeftDp, int marginRightDp) {
		this.marginLeftDP = marginLeftDp;
		this.marginRightDP = marginRightDp;
	}

	public int getTotal() {
		return total;
	}
	
	/**
	 * Rebuilds the whole row with the stored total and drawables. Called before any setDots, total
	 * is still 0, so nothing is shown.
	 */
	public void setSelection(int selection) {
		setDots(selection, total, onImageRes, offImageRes);
	}
}
