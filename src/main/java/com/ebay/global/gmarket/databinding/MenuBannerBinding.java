/*
 * Holds typed references to the views of the menu_banner layout: a RelativeLayout root and the
 * ImageView inside it. The inflate overloads build the view tree and hand it to bind, which looks
 * up the image by id and wraps the tree. bind can also be called directly on a tree inflated
 * elsewhere, as long as it has the same root type and image id.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class MenuBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenuBanner;

  @NonNull
  public final RelativeLayout rlBannerRoot;

  private MenuBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenuBanner,
      @NonNull RelativeLayout rlBannerRoot) {
    this.rootView = rootView;
    this.ivMenuBanner = ivMenuBanner;
    this.rlBannerRoot = rlBannerRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // unattached; attaching happens on the next line only when asked, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.menu_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBannerBinding bind(@NonNull View rootView) {
    // The root view itself serves as the banner root.
    int id;
    missingId: {
      id = R.id.ivMenuBanner;
      ImageView ivMenuBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      // A missing image leaves id at R.id.ivMenuBanner and jumps to the error path after the
      // block.
      if (ivMenuBanner == null) {
        break missingId;
      }

      RelativeLayout rlBannerRoot = (RelativeLayout) rootView;

      // The cast throws ClassCastException if the layout root is not a RelativeLayout; rootView
      // and rlBannerRoot end up as the same object.
      return new MenuBannerBinding((RelativeLayout) rootView, ivMenuBanner, rlBannerRoot);
    }
    // getResourceName turns the recorded id into its resource name, so the exception names the
    // missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
