package com.ebay.global.gmarket.base;

import J1.l_2;

import P0.n_2;

import android.view.View;

import androidx.databinding.BindingAdapter;

import kotlin.NoWhenBranchMatchedException;

public final class VisibilityBindings {

    @l_2
    public static final VisibilityBindings instance = new VisibilityBindings();

    private VisibilityBindings() {}

    @n_2
    @BindingAdapter("isDebug")
    public static final void setDebugVisibility(@l_2 View view, boolean isDebug) {
        int visibility;
        if (isDebug) {
            visibility = View.VISIBLE;
        } else {
            if (isDebug) {
                throw new NoWhenBranchMatchedException();
            }
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }
}
