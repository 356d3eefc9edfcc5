/*
 * Binds the hidden_webview_recycler layout: a RelativeLayout root holding a FrameLayout found
 * under hidden_webview, a RecyclerView and a SwipeRefreshLayout found under refresh_layout.
 * inflate builds the layout and hands its root to bind, and bind resolves all three children by
 * ID, throwing on the first one missing, so a constructed binding never holds a null view.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class HiddenWebviewRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout hiddenWebview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private HiddenWebviewRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout hiddenWebview, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = rootView;
    this.hiddenWebview = hiddenWebview;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HiddenWebviewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenWebviewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; any parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.hidden_webview_recycler, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenWebviewRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the first absent view in the order hidden_webview,
    // recycler_view, refresh_layout is the one reported, and later lookups are skipped.
    missingId: {
      id = R.id.hidden_webview;
      FrameLayout hiddenWebview = ViewBindings.findChildViewById(rootView, id);
      if (hiddenWebview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new HiddenWebviewRecyclerBinding((RelativeLayout) rootView, hiddenWebview, recyclerView,
          refreshLayout);
    }
    // getResourceName gives a readable package:id/name string for the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
