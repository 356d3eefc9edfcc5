/*
 * Gives typed access to the list_setting_cell_switch layout: a ConstraintLayout row, a
 * SwitchCompat, and description and title texts under a RelativeLayout root. inflate creates the
 * tree and passes its root to bind. bind finds each child by id and returns the binding only when
 * all four exist; otherwise it throws with the first missing view's resource name.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout row;

  /**
   * Found under R.id.setting_switch; description and title come from tv_switch_description and
   * tv_switch_title.
   */
  @NonNull
  public final SwitchCompat gallerySwitch;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  private SwitchRowBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout row,
      @NonNull SwitchCompat swGallery, @NonNull AppCompatTextView tvSwDesc,
      @NonNull AppCompatTextView tvSwTitle) {
    this.rootView = rootView;
    this.row = row;
    this.gallerySwitch = swGallery;
    this.description = tvSwDesc;
    this.title = tvSwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root rather than parent. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.list_setting_cell_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups go row, setting_switch, tv_switch_description, tv_switch_title. The first null exits
    // the block with id left on that view.
    missingId: {
      id = R.id.row;
      // A view under R.id.row of any class other than ConstraintLayout makes this assignment throw
      // ClassCastException.
      ConstraintLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      SwitchCompat gallerySwitch = ViewBindings.findChildViewById(rootView, id);
      if (gallerySwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new SwitchRowBinding((RelativeLayout) rootView, row, gallerySwitch, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
