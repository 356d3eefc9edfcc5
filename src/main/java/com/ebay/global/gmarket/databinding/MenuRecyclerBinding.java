/*
 * Wraps the menu_recycler layout, whose root is itself the RecyclerView. Binding therefore needs
 * no child lookups: the inflate overloads build the tree and bind only checks and casts the root.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.ebay.global.gmarket.R;

public final class MenuRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMenuContainer;

  private MenuRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvMenuContainer) {
    this.rootView = rootView;
    this.rvMenuContainer = rvMenuContainer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from it without attaching it; parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.menu_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRecyclerBinding bind(@NonNull View rootView) {
    // The explicit check fails fast with a named message, because no lookup below would otherwise
    // touch rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and rvMenuContainer are the same object; a root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rvMenuContainer = (RecyclerView) rootView;

    return new MenuRecyclerBinding((RecyclerView) rootView, rvMenuContainer);
  }
}
