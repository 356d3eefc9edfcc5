/*
 * Wraps a layout whose only exposed view is its LinearLayout root, inflated from
 * R.layout.cell_menu_item_divider, with no child ids to look up. Both inflate overloads pass the
 * inflated view to bind, which checks it for null and casts it.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ebay.global.gmarket.R;

/**
 * View binding for a layout whose root is a plain LinearLayout
 */
public final class PlainLinearBinding implements ViewBinding {
    /**
     * The sole state; getRoot returns it unchanged.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;

    private PlainLinearBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PlainLinearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PlainLinearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view itself reaches bind; when attachToParent
        // is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_menu_item_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PlainLinearBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no child ids to check, the only failure reported here is a null argument, with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the view is not a LinearLayout.
        return new PlainLinearBinding((LinearLayout) rootView);
    }
}
