/*
 * View binding for the swipe-refresh web view layout; bind finds the swipe container, web view and
 * progress bar under the root and reports the first one missing by resource name.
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
import com.ebay.global.gmarket.oldmage.widget.SwipeRefreshLayoutEx;
import com.ebay.global.gmarket.oldmage.widget.WebViewEx;

public final class SwipeWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayoutEx swipeView;

  @NonNull
  public final WebViewEx webView;

  @NonNull
  public final RelativeLayout webContainer;

  @NonNull
  public final ProgressBar progressBar;

  private SwipeWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayoutEx swipeView, @NonNull WebViewEx webview,
      @NonNull RelativeLayout webviewContainer, @NonNull ProgressBar webviewProgressbar) {
    this.rootView = rootView;
    this.swipeView = swipeView;
    this.webView = webview;
    this.webContainer = webviewContainer;
    this.progressBar = webviewProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.swipe_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order swipe_view, web_view, web_view_progress, and the first null breaks
    // out with id naming it; a layout missing both the web view and the progress bar reports only
    // web_view.
    missingId: {
      id = R.id.swipe_view;
      SwipeRefreshLayoutEx swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebViewEx webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup, so webContainer and getRoot return
      // the same RelativeLayout and the root must be a RelativeLayout.
      RelativeLayout webContainer = (RelativeLayout) rootView;

      id = R.id.web_view_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new SwipeWebViewBinding((RelativeLayout) rootView, swipeView, webView, webContainer,
          progressBar);
    }
    // getResourceName turns the id recorded at the failing lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
