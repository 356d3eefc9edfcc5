/*
 * Binds the web view layout. It finds the WebViewEx child by id and exposes the RelativeLayout
 * root twice, once as the root and once as webviewContainer. inflate() creates the tree and passes
 * it to bind(), which throws naming webview if that child is absent.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.oldmage.widget.WebViewEx;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebViewEx webview;

  /**
   * This field refers to the same object as rootView, so changes made through either field affect
   * both.
   */
  @NonNull
  public final RelativeLayout webviewContainer;

  private WebViewBinding(@NonNull RelativeLayout rootView, @NonNull WebViewEx webview,
      @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, and parent, if there is one, supplies layout params. The addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.webview;
      WebViewEx webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root layout itself serves as the web view container.
      RelativeLayout webviewContainer = (RelativeLayout) rootView;

      // This cast repeats the one above and cannot fail here, because a root that is not a
      // RelativeLayout would already have thrown.
      return new WebViewBinding((RelativeLayout) rootView, webview, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
