/*
 * Binds the view_pager_indicator layout: a ConstraintLayout root holding an ImageView under
 * button_auto, a TextView under text_indicator and a ViewPagerEx under view_pager. inflate builds
 * the layout and passes its root to bind, which resolves the three children by ID and throws
 * naming the first one absent.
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
import com.ebay.global.gmarket.oldmage.widget.ViewPagerEx;

public final class ViewPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView buttonAuto;

  @NonNull
  public final TextView textIndicator;

  /**
   * Typed as the app's ViewPagerEx, so the view with this ID in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final ViewPagerEx viewPager;

  private ViewPagerIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonAuto, @NonNull TextView textIndicator,
      @NonNull ViewPagerEx viewPager) {
    this.root = rootView;
    this.buttonAuto = buttonAuto;
    this.textIndicator = textIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.view_pager_indicator, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run button_auto, text_indicator, view_pager, with id updated first each time, so a
    // missing text_indicator is reported even if view_pager is also absent.
    missingId: {
      id = R.id.button_auto;
      ImageView buttonAuto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuto == null) {
        break missingId;
      }

      id = R.id.text_indicator;
      TextView textIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The result is assigned as ViewPagerEx, so a view of another class under view_pager throws
      // ClassCastException here rather than being reported as missing.
      ViewPagerEx viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ViewPagerIndicatorBinding((ConstraintLayout) rootView, buttonAuto, textIndicator,
          viewPager);
    }
    // Converts the failing ID to package:id/name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
