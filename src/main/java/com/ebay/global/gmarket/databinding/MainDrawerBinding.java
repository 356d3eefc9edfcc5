/*
 * Binds the main drawer layout: a RelativeLayout root holding a drawer, a header widget, the main
 * view and three frame containers. The single-argument inflate delegates to the three-argument
 * one, which inflates, optionally attaches, and calls bind(). bind() resolves all six children by
 * id in a fixed order and stops at the first one it cannot find. The fields are final and set
 * once, so a binding always reflects the tree it was built from.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;

public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final GMKTAppHeader mainHeader;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final FrameLayout menuView;

  @NonNull
  public final DrawerLayout slideMenuDrawer;

  @NonNull
  public final FrameLayout subContainer;

  private MainDrawerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout mainContainer,
      @NonNull GMKTAppHeader mainHeader, @NonNull RelativeLayout mainView,
      @NonNull FrameLayout menuView, @NonNull DrawerLayout slideMenuDrawer,
      @NonNull FrameLayout subContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mainHeader = mainHeader;
    this.mainView = mainView;
    this.menuView = menuView;
    this.slideMenuDrawer = slideMenuDrawer;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes the inflated root's layout params; adding the root
    // happens on the next lines.
    View root = inflater.inflate(R.layout.main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // The lookups run in the order listed. If both main_header and menu_view were absent, id would
    // hold main_header when the break fires, so only that name appears in the exception and the
    // later ids are never checked.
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

      id = R.id.menu_view;
      FrameLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.slide_menu_drawer;
      DrawerLayout slideMenuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (slideMenuDrawer == null) {
        break missingId;
      }

      id = R.id.sub_container;
      FrameLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      // All six children were found at this point. The root must be a RelativeLayout or this cast
      // throws.
      return new MainDrawerBinding((RelativeLayout) rootView, mainContainer, mainHeader, mainView,
          menuView, slideMenuDrawer, subContainer);
    }
    // The message names the resource held in id, for example main_view if that was the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
