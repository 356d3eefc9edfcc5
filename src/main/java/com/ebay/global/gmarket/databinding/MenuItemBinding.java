/*
 * Binds a menu cell, inflated from R.layout.cell_menu_item, whose LinearLayout root holds an
 * ImageView and a TextView exposed as menuIcon and menuName. Both inflate overloads end in bind.
 * bind checks menu_icon, then menu_name, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ebay.global.gmarket.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a menu item with an icon and a name
 */
public final class MenuItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final ImageView menuIcon;

    @androidx.annotation.NonNull
    public final TextView menuName;

    private MenuItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
                            @androidx.annotation.NonNull ImageView menuIcon,
                            @androidx.annotation.NonNull TextView menuName) {
        this.root = rootView;
        this.menuIcon = menuIcon;
        this.menuName = menuName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static MenuItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the cell detached, for callers that attach it
        // themselves.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MenuItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the cell root, not the parent, reaches bind; the parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.cell_menu_item, parent, false);
        // addView throws a NullPointerException if attachToParent is true while parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MenuItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup stores its id so a missing view can be named in the exception.
        int id;
        // Breaking out skips the constructor call and reaches the error path, with id set to the
        // lookup that failed.
        missingId: {
            id = R.id.menu_icon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.menu_name;
            TextView menuName = ViewBindings.findChildViewById(rootView, id);
            if (menuName == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout.
            return new MenuItemBinding((LinearLayout) rootView, menuIcon, menuName);
        }
        // Example: if only menu_name is absent, id is R.id.menu_name, and the message ends with
        // that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
