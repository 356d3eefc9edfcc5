/*
 * Binds the main header layout, which uses the same main_container, main_header, main_view and
 * sub_container ids as the drawer layout but has no menu or drawer views. Construction goes from
 * inflate to bind to the private constructor. bind() also works on a tree that is already
 * inflated, and it returns a binding only when all four children are present.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;

public final class MainHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final GMKTAppHeader mainHeader;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final FrameLayout subContainer;

  private MainHeaderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout mainContainer,
      @NonNull GMKTAppHeader mainHeader, @NonNull RelativeLayout mainView,
      @NonNull FrameLayout subContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mainHeader = mainHeader;
    this.mainView = mainView;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given attachToRoot false, so attachment is left to the code below. Passing
    // attachToParent true with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Each step overwrites id before it searches, so on a break the variable still names the view
    // that was missing. Each found view stays in a local until the constructor call.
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

      id = R.id.main_view;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.sub_container;
      FrameLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      // Because the cast comes after all four lookups, a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new MainHeaderBinding((RelativeLayout) rootView, mainContainer, mainHeader, mainView,
          subContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
