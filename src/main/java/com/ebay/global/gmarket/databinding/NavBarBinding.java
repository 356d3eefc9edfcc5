/*
 * Binds a navigation bar whose ConstraintLayout root holds three plain View bars, four ImageViews
 * and a search TextView, each exposed as a final field. The inflate overloads inflate
 * R.layout.nav_bar and pass the root to bind. bind checks the eight ids in order, bar_bottom first
 * and nav_search_text last. The first id it cannot find stops the checks and raises a
 * NullPointerException that names it, so an instance exists only when all eight views were found.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ebay.global.gmarket.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the navigation bar with logo, menu, cart and search text
 */
public final class NavBarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    /**
     * barBottom, barLeft and barRight are typed as plain View, so any view class under bar_bottom,
     * bar_left and bar_right satisfies bind.
     */
    @androidx.annotation.NonNull
    public final View barBottom;

    @androidx.annotation.NonNull
    public final View barLeft;

    @androidx.annotation.NonNull
    public final View barRight;

    @androidx.annotation.NonNull
    public final ImageView navCart;

    @androidx.annotation.NonNull
    public final ImageView navLogo;

    @androidx.annotation.NonNull
    public final ImageView navMenu;

    @androidx.annotation.NonNull
    public final ImageView navMyg;

    @androidx.annotation.NonNull
    public final TextView navSearchText;

    /**
     * Private; the only caller is bind, after every view passed in has been found.
     */
    private NavBarBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                          @androidx.annotation.NonNull View barBottom,
                          @androidx.annotation.NonNull View barLeft, @androidx.annotation.NonNull View barRight,
                          @androidx.annotation.NonNull ImageView navCart, @androidx.annotation.NonNull ImageView navLogo,
                          @androidx.annotation.NonNull ImageView navMenu, @androidx.annotation.NonNull ImageView navMyg,
                          @androidx.annotation.NonNull TextView navSearchText) {
        this.root = rootView;
        this.barBottom = barBottom;
        this.barLeft = barLeft;
        this.barRight = barRight;
        this.navCart = navCart;
        this.navLogo = navLogo;
        this.navMenu = navMenu;
        this.navMyg = navMyg;
        this.navSearchText = navSearchText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static NavBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NavBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the nav bar root itself is returned to bind; passing true would
        // hand bind the parent and the lookups would search the wrong tree.
        View root = inflater.inflate(R.layout.nav_bar, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static NavBarBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup stores its id so a missing view can be named in the exception.
        int id;
        // Each break exits this block, skips the return, and leaves id naming the view that was
        // not found.
        missingId: {
            id = R.id.bar_bottom;
            // The three bar lookups accept any View subclass, so they fail only when the id is
            // absent, never because of the view's class.
            View barBottom = ViewBindings.findChildViewById(rootView, id);
            if (barBottom == null) {
                break missingId;
            }

            id = R.id.bar_left;
            View barLeft = ViewBindings.findChildViewById(rootView, id);
            if (barLeft == null) {
                break missingId;
            }

            id = R.id.bar_right;
            View barRight = ViewBindings.findChildViewById(rootView, id);
            if (barRight == null) {
                break missingId;
            }

            id = R.id.nav_cart;
            // The four image lookups are assigned to ImageView, so a view of another class under
            // any of these ids fails with a ClassCastException instead of the missing-view
            // message.
            ImageView navCart = ViewBindings.findChildViewById(rootView, id);
            if (navCart == null) {
                break missingId;
            }

            id = R.id.nav_logo;
            ImageView navLogo = ViewBindings.findChildViewById(rootView, id);
            if (navLogo == null) {
                break missingId;
            }

            id = R.id.nav_menu;
            ImageView navMenu = ViewBindings.findChildViewById(rootView, id);
            if (navMenu == null) {
                break missingId;
            }

            id = R.id.nav_myg;
            ImageView navMyg = ViewBindings.findChildViewById(rootView, id);
            if (navMyg == null) {
                break missingId;
            }

            id = R.id.nav_search_text;
            TextView navSearchText = ViewBindings.findChildViewById(rootView, id);
            if (navSearchText == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded; rootView must be a ConstraintLayout
            // for the cast.
            return new NavBarBinding((ConstraintLayout) rootView, barBottom, barLeft, barRight,
                    navCart, navLogo, navMenu, navMyg, navSearchText);
        }
        // Example: if bar_left is missing, bar_bottom is still found, id is R.id.bar_left, and
        // nothing after it is looked up, so only bar_left is reported even if later ids are
        // missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
