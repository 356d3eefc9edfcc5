/*
 * Gives typed access to the push_item layout: an image, a title and a subtitle text, plus the
 * RelativeLayout root under a second name. inflate produces the tree, and bind resolves the image
 * and the two texts by id. bind returns the binding once all three are found and otherwise throws
 * with the first missing view's resource name.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class PushItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * mainView and the private root refer to the same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private PushItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pushImage,
      @NonNull RelativeLayout pushMainView, @NonNull TextView pushSubTitle,
      @NonNull TextView pushTitle) {
    this.rootView = rootView;
    this.image = pushImage;
    this.mainView = pushMainView;
    this.subTitle = pushSubTitle;
    this.title = pushTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the push_item root. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.push_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.push_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // mainView is not looked up by id; it is the root itself. This cast therefore throws
      // ClassCastException if the root is not a RelativeLayout, before the remaining lookups run.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.push_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PushItemBinding((RelativeLayout) rootView, image, mainView, subTitle, title);
    }
    // id here is whichever of push_image, push_sub_title or push_title was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
