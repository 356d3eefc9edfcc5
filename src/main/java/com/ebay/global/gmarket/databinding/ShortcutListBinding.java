/*
 * Binds the shortcut_list layout to typed fields for a divider view and the shortcut RecyclerView.
 * inflate creates the view tree and passes it to bind, which requires both children and a
 * ConstraintLayout root. It throws a NullPointerException with the resource name of the first
 * missing child.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class ShortcutListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView shortcutRecyclerView;

  private ShortcutListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView shortcutRecyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.shortcutRecyclerView = shortcutRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by an explicit addView after inflation, so parent must be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.shortcut_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is looked up as a plain View, so any view type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shortcut_recycler_view;
      RecyclerView shortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRecyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded here, and the root cast still requires a ConstraintLayout root.
      return new ShortcutListBinding((ConstraintLayout) rootView, divider, shortcutRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
