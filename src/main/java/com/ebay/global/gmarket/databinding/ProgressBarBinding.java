/*
 * Binds the progress bar layout: inflate builds the layout and hands its root to bind, which
 * requires a ProgressBar with the pb_loading id under a RelativeLayout root and returns a binding
 * exposing it as loadingBar, or throws if the view is absent.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class ProgressBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout mRootView;

    @NonNull
    public final ProgressBar loadingBar;

    private ProgressBarBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoading) {
        mRootView = rootView;
        loadingBar = pbLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root, not parent; attaching, if
        // asked for, happens next through addView.
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup the break skips the return, leaving id set to pb_loading for the error
        // message.
        missingId: {
            id = R.id.pb_loading;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ProgressBarBinding((RelativeLayout) rootView, loadingBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
