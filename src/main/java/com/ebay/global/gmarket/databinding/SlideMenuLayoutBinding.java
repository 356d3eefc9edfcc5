/*
 * Provides typed references to the slide_menu_layout views: a RelativeLayout root whose
 * descendants include a DrawerLayout, a main area with header, header shadow, top button and
 * content frame, and a menu frame. The inflate overloads create the tree and pass it to bind. bind
 * finds seven views by id in a fixed order and either returns a binding holding them all or
 * throws, naming the first one absent. getRoot returns the outer RelativeLayout, not the drawer,
 * so attaching the binding to a parent attaches the whole tree.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;

public final class SlideMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final GMKTAppHeader mainHeader;

  @NonNull
  public final ImageView mainHeaderShadow;

  @NonNull
  public final ImageButton mainTopButton;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final FrameLayout menuView;

  @NonNull
  public final DrawerLayout slideMenuDrawer;

  private SlideMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull GMKTAppHeader mainHeader,
      @NonNull ImageView mainHeaderShadow, @NonNull ImageButton mainTopButton,
      @NonNull RelativeLayout mainView, @NonNull FrameLayout menuView,
      @NonNull DrawerLayout slideMenuDrawer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mainHeader = mainHeader;
    this.mainHeaderShadow = mainHeaderShadow;
    this.mainTopButton = mainTopButton;
    this.mainView = mainView;
    this.menuView = menuView;
    this.slideMenuDrawer = slideMenuDrawer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from it without attaching it; parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.slide_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still naming the view that failed.
    // For example, if mainHeader is absent, mainContainer is found, the block exits with id equal
    // to R.id.mainHeader, and the five later lookups are skipped.
    missingId: {
      id = R.id.mainContainer;
      FrameLayout mainContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainHeader;
      // The cast requires the view with this id to be a GMKTAppHeader; a different widget under
      // the same id throws ClassCastException rather than reaching the missing-view path.
      GMKTAppHeader mainHeader = (GMKTAppHeader) ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.mainHeaderShadow;
      ImageView mainHeaderShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderShadow == null) {
        break missingId;
      }

      id = R.id.mainTopButton;
      ImageButton mainTopButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mainTopButton == null) {
        break missingId;
      }

      id = R.id.mainView;
      RelativeLayout mainView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.menuView;
      FrameLayout menuView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.slideMenuDrawer;
      // The drawer is looked up last, so when several views are missing, the error names whichever
      // comes first in this order and never the drawer.
      DrawerLayout slideMenuDrawer = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (slideMenuDrawer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Since any null lookup exits the
      // block first, all seven fields are non-null once constructed.
      return new SlideMenuLayoutBinding((RelativeLayout) rootView, mainContainer, mainHeader,
          mainHeaderShadow, mainTopButton, mainView, menuView, slideMenuDrawer);
    }
    // Only the first missing id is reported, by resource name; fixing it may expose the next
    // missing one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
