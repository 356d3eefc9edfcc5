/*
 * Binds a header whose ConstraintLayout root holds back, logo, cart, search and shadow ImageViews,
 * another image under nav_myg, a ProgressBar, and a nested ConstraintLayout, each exposed as a
 * final field. The inflate overloads inflate R.layout.search_header and hand the root to bind.
 * bind looks up the eight ids in a fixed order and builds the instance only if all are present.
 * Several ids here also appear in NavBarBinding and TitleHeaderBinding, so each binding resolves
 * them within its own root.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ebay.global.gmarket.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a header with back, logo, cart, search and progress views
 */
public final class SearchHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    /**
     * Bound from main_header_shadow, the first id bind checks.
     */
    @androidx.annotation.NonNull
    public final ImageView mainHeaderShadow;

    @androidx.annotation.NonNull
    public final ImageView navBack;

    @androidx.annotation.NonNull
    public final ImageView navCart;

    @androidx.annotation.NonNull
    public final ImageView navLogo;

    @androidx.annotation.NonNull
    public final ImageView navMyg;

    /**
     * The only ProgressBar field; bound from nav_progressbar.
     */
    @androidx.annotation.NonNull
    public final ProgressBar navProgressbar;

    @androidx.annotation.NonNull
    public final ImageView navSearch;

    /**
     * A nested ConstraintLayout found by the id nav_top; it is a separate view from root.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout navTop;

    /**
     * Private; bind supplies every argument only after each lookup succeeded.
     */
    private SearchHeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                @androidx.annotation.NonNull ImageView mainHeaderShadow,
                                @androidx.annotation.NonNull ImageView navBack,
                                @androidx.annotation.NonNull ImageView navCart, @androidx.annotation.NonNull ImageView navLogo,
                                @androidx.annotation.NonNull ImageView navMyg, @androidx.annotation.NonNull ProgressBar navProgressbar,
                                @androidx.annotation.NonNull ImageView navSearch, @androidx.annotation.NonNull ConstraintLayout navTop) {
        this.root = rootView;
        this.mainHeaderShadow = mainHeaderShadow;
        this.navBack = navBack;
        this.navCart = navCart;
        this.navLogo = navLogo;
        this.navMyg = navMyg;
        this.navProgressbar = navProgressbar;
        this.navSearch = navSearch;
        this.navTop = navTop;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static SearchHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the header detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SearchHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the header root itself is returned for bind, while a given
        // parent still provides layout params.
        View root = inflater.inflate(R.layout.search_header, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SearchHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup stores its id so a missing view can be named in the exception.
        int id;
        // A break jumps past the return, to the error path, with id still holding the id of the
        // view that was missing.
        missingId: {
            id = R.id.main_header_shadow;
            ImageView mainHeaderShadow = ViewBindings.findChildViewById(rootView, id);
            if (mainHeaderShadow == null) {
                break missingId;
            }

            id = R.id.nav_back;
            ImageView navBack = ViewBindings.findChildViewById(rootView, id);
            if (navBack == null) {
                break missingId;
            }

            id = R.id.nav_cart;
            ImageView navCart = ViewBindings.findChildViewById(rootView, id);
            if (navCart == null) {
                break missingId;
            }

            id = R.id.nav_logo;
            ImageView navLogo = ViewBindings.findChildViewById(rootView, id);
            if (navLogo == null) {
                break missingId;
            }

            id = R.id.nav_myg;
            ImageView navMyg = ViewBindings.findChildViewById(rootView, id);
            if (navMyg == null) {
                break missingId;
            }

            id = R.id.nav_progressbar;
            // Assigned to ProgressBar, so a view of another class under nav_progressbar fails with
            // a ClassCastException here.
            ProgressBar navProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (navProgressbar == null) {
                break missingId;
            }

            id = R.id.nav_search;
            ImageView navSearch = ViewBindings.findChildViewById(rootView, id);
            if (navSearch == null) {
                break missingId;
            }

            id = R.id.nav_top;
            // Assigned to ConstraintLayout, so the view with id nav_top must be a
            // ConstraintLayout.
            ConstraintLayout navTop = ViewBindings.findChildViewById(rootView, id);
            if (navTop == null) {
                break missingId;
            }

            // Reached only when all eight views were found; rootView must itself be a
            // ConstraintLayout.
            return new SearchHeaderBinding((ConstraintLayout) rootView, mainHeaderShadow, navBack,
                    navCart, navLogo, navMyg, navProgressbar, navSearch, navTop);
        }
        // Example: if nav_search is absent, the six lookups before it succeed, id is
        // R.id.nav_search, and nav_top is never looked up. The message gives the full resource
        // name of nav_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
