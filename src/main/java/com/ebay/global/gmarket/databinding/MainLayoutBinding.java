/*
 * Binds the main layout, a RelativeLayout root that holds a FrameLayout container and a
 * GMKTAppHeader, and exposes both children as final fields. The inflate overloads inflate
 * R.layout.main_layout and hand its root to bind. bind looks up main_container, then main_header,
 * and throws an exception naming the first id it cannot find.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout holding a main container and a GMKTAppHeader
 */
public final class MainLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final FrameLayout mainContainer;

    @androidx.annotation.NonNull
    public final GMKTAppHeader mainHeader;

    /**
     * Private; bind is the only caller, and it passes views it has already checked for null.
     */
    private MainLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                              @androidx.annotation.NonNull FrameLayout mainContainer,
                              @androidx.annotation.NonNull GMKTAppHeader mainHeader) {
        this.root = rootView;
        this.mainContainer = mainContainer;
        this.mainHeader = mainHeader;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static MainLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MainLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; attaching is left
        // to addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MainLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup stores its id so a missing view can be named in the exception.
        int id;
        // A break skips the return below and leaves id set to the lookup that failed.
        missingId: {
            id = R.id.main_container;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.main_header;
            GMKTAppHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
            if (mainHeader == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout, or a ClassCastException is
            // thrown.
            return new MainLayoutBinding((RelativeLayout) rootView, mainContainer, mainHeader);
        }
        // Example: with main_header absent, main_container is still found, id becomes
        // R.id.main_header, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
