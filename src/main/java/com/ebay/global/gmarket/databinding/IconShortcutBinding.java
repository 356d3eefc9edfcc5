/*
 * Binds the icon_layout layout, whose root is a ConstraintLayout, to a typed object exposing its
 * icon_shortcut ImageView. inflate builds the view tree and hands it to bind, which looks the
 * child up and throws if it is absent.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class IconShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconShortcut;

  private IconShortcutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconShortcut) {
    this.rootView = rootView;
    this.iconShortcut = iconShortcut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the root itself, so the root is added at
    // most once. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconShortcutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_shortcut;
      ImageView iconShortcut = ViewBindings.findChildViewById(rootView, id);
      if (iconShortcut == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new IconShortcutBinding((ConstraintLayout) rootView, iconShortcut);
    }
    // Reached only after a break, with id holding the lookup that failed, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
