/*
 * Gives typed access to the main_content layout's header widget and RecyclerView under a
 * RelativeLayout root. inflate creates the tree and hands its root to bind. bind requires both
 * children to be present and otherwise throws with the missing view's resource name.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;

public final class MainContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GMKTAppHeader header;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores views that bind has already checked; the constructor is private, so instances only come
   * from bind.
   */
  private MainContentBinding(@NonNull RelativeLayout rootView, @NonNull GMKTAppHeader mainHeader,
      @NonNull RecyclerView mainRecyclerView) {
    this.rootView = rootView;
    this.header = mainHeader;
    this.recycler = mainRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root, which bind casts. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If main_header is absent, the block is left before main_recycler is checked, so the message
    // names main_header even when both are missing.
    missingId: {
      id = R.id.main_header;
      GMKTAppHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new MainContentBinding((RelativeLayout) rootView, header, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
