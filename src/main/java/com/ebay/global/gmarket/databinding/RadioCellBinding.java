/*
 * Gives typed access to the list_setting_cell_radio layout: an image, a radio button, a title and
 * a row container under a RelativeLayout root. inflate builds the tree and passes the root to
 * bind. bind looks up all four children by id in that order and returns a binding only if every
 * lookup succeeds; otherwise it throws, naming the first missing view.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class RadioCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout row;

  private RadioCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cellImage,
      @NonNull RadioButton cellRadio, @NonNull TextView cellTitle, @NonNull LinearLayout row) {
    this.rootView = rootView;
    this.image = cellImage;
    this.radio = cellRadio;
    this.title = cellTitle;
    this.row = row;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value on this layout's root. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.list_setting_cell_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out here, so later views are never searched and id keeps the absent
    // one, for example R.id.cell_radio.
    missingId: {
      id = R.id.cell_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cell_radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.cell_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException.
      return new RadioCellBinding((RelativeLayout) rootView, image, radio, title, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
