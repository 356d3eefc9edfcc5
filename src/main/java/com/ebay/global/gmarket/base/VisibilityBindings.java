/*
 * Data binding adapter for the "isDebug" layout attribute: true shows the view, and false hides it
 * with GONE so it takes no layout space.
 */
package com.ebay.global.gmarket.base;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import android.view.View;

import androidx.databinding.BindingAdapter;

import kotlin.NoWhenBranchMatchedException;

public final class VisibilityBindings {

    /**
     * Single instance; the adapter method is static and is used without it.
     */
    @NotNull
    public static final VisibilityBindings instance = new VisibilityBindings();

    private VisibilityBindings() {}

    @JvmStatic
    @BindingAdapter("isDebug")
    public static final void setDebugVisibility(@NotNull View view, boolean isDebug) {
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
