/*
 * Binds the product_item layout to typed fields for a product card. The fields cover the thumbnail
 * and dividers, the like and share buttons, the ivMegaG image, the name, original price, converted
 * price, discount rate and sign text, and a touch-area view. inflate builds the view tree and
 * passes it to bind, which resolves the thirteen children one by one and stops at the first
 * missing id with a NullPointerException naming it. A binding is only returned when every field
 * was found, so its fields can be used without null checks.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomDivider;

  @NonNull
  public final ImageView bottomVerticalDivider;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final ImageView ivMegaG;

  @NonNull
  public final TextView textConvertPrice;

  @NonNull
  public final TextView textDiscountRate;

  @NonNull
  public final TextView textDiscountSign;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOriginalPrice;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView thumbnailDivider;

  /**
   * viewTouchArea is typed as a plain View, so only View methods such as click listeners are
   * available on it without a cast.
   */
  @NonNull
  public final View viewTouchArea;

  private ProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomDivider,
      @NonNull ImageView bottomVerticalDivider, @NonNull ImageView buttonLike,
      @NonNull ImageView buttonShare, @NonNull ImageView ivMegaG,
      @NonNull TextView textConvertPrice, @NonNull TextView textDiscountRate,
      @NonNull TextView textDiscountSign, @NonNull TextView textName,
      @NonNull TextView textOriginalPrice, @NonNull ImageView thumbnail,
      @NonNull ImageView thumbnailDivider, @NonNull View viewTouchArea) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomVerticalDivider = bottomVerticalDivider;
    this.buttonLike = buttonLike;
    this.buttonShare = buttonShare;
    this.ivMegaG = ivMegaG;
    this.textConvertPrice = textConvertPrice;
    this.textDiscountRate = textDiscountRate;
    this.textDiscountSign = textDiscountSign;
    this.textName = textName;
    this.textOriginalPrice = textOriginalPrice;
    this.thumbnail = thumbnail;
    this.thumbnailDivider = thumbnailDivider;
    this.viewTouchArea = viewTouchArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand means attachToParent true needs a non-null parent,
    // or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id always
    // holds the id of the last lookup attempted.
    missingId: {
      id = R.id.bottom_divider;
      ImageView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_vertical_divider;
      ImageView bottomVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomVerticalDivider == null) {
        break missingId;
      }

      id = R.id.button_like;
      ImageView buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      // Lookups run in the order of the constructor's parameters, so a layout missing several
      // views reports only the first of them.
      id = R.id.iv_megaG;
      ImageView ivMegaG = ViewBindings.findChildViewById(rootView, id);
      if (ivMegaG == null) {
        break missingId;
      }

      id = R.id.text_convert_price;
      TextView textConvertPrice = ViewBindings.findChildViewById(rootView, id);
      if (textConvertPrice == null) {
        break missingId;
      }

      id = R.id.text_discount_rate;
      TextView textDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountRate == null) {
        break missingId;
      }

      id = R.id.text_discount_sign;
      TextView textDiscountSign = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountSign == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_original_price;
      TextView textOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalPrice == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_divider;
      ImageView thumbnailDivider = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailDivider == null) {
        break missingId;
      }

      id = R.id.view_touch_area;
      // Resolved as a plain View, so any view type with this id satisfies the lookup.
      View viewTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchArea == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so a layout whose root is another type fails
      // here with ClassCastException rather than the missing-view error.
      return new ProductItemBinding((ConstraintLayout) rootView, bottomDivider,
          bottomVerticalDivider, buttonLike, buttonShare, ivMegaG, textConvertPrice,
          textDiscountRate, textDiscountSign, textName, textOriginalPrice, thumbnail,
          thumbnailDivider, viewTouchArea);
    }
    // Only reached through a break, so the exception always names exactly one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
