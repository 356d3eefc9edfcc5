/*
 * Binds the hidden_webview_list layout, whose RelativeLayout root holds a FrameLayout found under
 * hidden_webview, a ListView and a SwipeRefreshLayout. inflate creates the layout and hands its
 * root to bind, which resolves the three children by ID and throws if any of them is absent.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class HiddenWebviewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout hiddenWebview;

  @NonNull
  public final ListView listview;

  @NonNull
  public final SwipeRefreshLayout swipeView;

  private HiddenWebviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout hiddenWebview, @NonNull ListView listview,
      @NonNull SwipeRefreshLayout swipeView) {
    this.root = rootView;
    this.hiddenWebview = hiddenWebview;
    this.listview = listview;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HiddenWebviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenWebviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it, so the view handed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.hidden_webview_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenWebviewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order hidden_webview, listview, swipe_view, with id updated before each;
    // if listview is missing, the message names listview and swipe_view is never searched.
    missingId: {
      id = R.id.hidden_webview;
      FrameLayout hiddenWebview = ViewBindings.findChildViewById(rootView, id);
      if (hiddenWebview == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      SwipeRefreshLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new HiddenWebviewListBinding((RelativeLayout) rootView, hiddenWebview, listview,
          swipeView);
    }
    // Only reached by a break; the ID left in id is converted to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
