/*
 * Binds a header whose ConstraintLayout root holds a back ImageView, a shadow ImageView, a
 * ProgressBar, a title TextView and a nested ConstraintLayout, each exposed as a final field. Both
 * inflate overloads inflate R.layout.title_header and end in bind. bind looks up
 * main_header_shadow, nav_back, nav_progressbar, nav_title and nav_top in that order. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ebay.global.gmarket.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a header with a back button, a title and a progress bar
 */
public final class TitleHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView mainHeaderShadow;

    @androidx.annotation.NonNull
    public final ImageView navBack;

    @androidx.annotation.NonNull
    public final ProgressBar navProgressbar;

    /**
     * The only text view here, which sets this header apart from the search header's icon set.
     */
    @androidx.annotation.NonNull
    public final TextView navTitle;

    /**
     * Nested ConstraintLayout under nav_top; it is not the same view as root.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout navTop;

    /**
     * Private; bind calls it only after all five lookups returned views.
     */
    private TitleHeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                               @androidx.annotation.NonNull ImageView mainHeaderShadow,
                               @androidx.annotation.NonNull ImageView navBack,
                               @androidx.annotation.NonNull ProgressBar navProgressbar,
                               @androidx.annotation.NonNull TextView navTitle,
                               @androidx.annotation.NonNull ConstraintLayout navTop) {
        this.root = rootView;
        this.mainHeaderShadow = mainHeaderShadow;
        this.navBack = navBack;
        this.navProgressbar = navProgressbar;
        this.navTitle = navTitle;
        this.navTop = navTop;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TitleHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the header detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TitleHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the header root rather than the parent.
        View root = inflater.inflate(R.layout.title_header, parent, false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TitleHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup stores its id so a missing view can be named in the exception.
        int id;
        // Any break skips the return below, and id keeps the value of the failed lookup.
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

            id = R.id.nav_progressbar;
            ProgressBar navProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (navProgressbar == null) {
                break missingId;
            }

            id = R.id.nav_title;
            // Assigned to TextView, so a view of another class under nav_title fails with a
            // ClassCastException.
            TextView navTitle = ViewBindings.findChildViewById(rootView, id);
            if (navTitle == null) {
                break missingId;
            }

            id = R.id.nav_top;
            ConstraintLayout navTop = ViewBindings.findChildViewById(rootView, id);
            if (navTop == null) {
                break missingId;
            }

            // All five views were found; the cast requires rootView to be a ConstraintLayout.
            return new TitleHeaderBinding((ConstraintLayout) rootView, mainHeaderShadow, navBack,
                    navProgressbar, navTitle, navTop);
        }
        // Example: if nav_title is missing, id is R.id.nav_title, nav_top is never checked, and
        // the message ends with nav_title's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
