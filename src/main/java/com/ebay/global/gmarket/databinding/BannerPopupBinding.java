/*
 * View binding for the banner popup layout: inflate builds the view tree and bind looks up its
 * close button and banner image, failing fast if either is missing.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class BannerPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView banner;

  private BannerPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonClose,
      @NonNull ImageView imageBanner) {
    this.rootView = rootView;
    this.close = buttonClose;
    this.banner = imageBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply but the view is added only
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break out of this labeled block jumps to the throw with id still holding the view that was
    // not found; for example a layout lacking img_banner reports that name, since btn_close was
    // found first.
    missingId: {
      id = R.id.btn_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root element must be one or this throws
      // ClassCastException.
      return new BannerPopupBinding((FrameLayout) rootView, close, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
