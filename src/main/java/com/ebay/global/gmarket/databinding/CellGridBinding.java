/*
 * Holds typed references to the views of the cell_grid layout: six FrameLayout cells (two on top,
 * four along the bottom) and three Guidelines, all under a ConstraintLayout root. A caller gets an
 * instance from inflate, which builds the layout and hands its root to bind, or calls bind
 * directly on a tree already inflated from this layout. bind resolves every child by ID and stops
 * at the first one it cannot find, so a binding that is constructed has all nine public fields
 * non-null.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class CellGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The bottom cells are numbered 0 to 3, and bind looks them up in that same order before the top
   * cells.
   */
  @NonNull
  public final FrameLayout cellBottom0;

  @NonNull
  public final FrameLayout cellBottom1;

  @NonNull
  public final FrameLayout cellBottom2;

  @NonNull
  public final FrameLayout cellBottom3;

  @NonNull
  public final FrameLayout cellTopLeft;

  @NonNull
  public final FrameLayout cellTopRight;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  private CellGridBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cellBottom0,
      @NonNull FrameLayout cellBottom1, @NonNull FrameLayout cellBottom2,
      @NonNull FrameLayout cellBottom3, @NonNull FrameLayout cellTopLeft,
      @NonNull FrameLayout cellTopRight, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
    this.root = rootView;
    this.cellBottom0 = cellBottom0;
    this.cellBottom1 = cellBottom1;
    this.cellBottom2 = cellBottom2;
    this.cellBottom3 = cellBottom3;
    this.cellTopLeft = cellTopLeft;
    this.cellTopRight = cellTopRight;
    this.guidelineCenter = guidelineCenter;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until a caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params for the
    // root, and attaching is done by addView below so that bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.cell_grid, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so breaking out leaves id naming the first
    // absent view; for example, if cell_bottom_2 is missing, id holds R.id.cell_bottom_2 and the
    // top cells and guidelines are never searched.
    missingId: {
      id = R.id.cell_bottom_0;
      FrameLayout cellBottom0 = ViewBindings.findChildViewById(rootView, id);
      if (cellBottom0 == null) {
        break missingId;
      }

      id = R.id.cell_bottom_1;
      FrameLayout cellBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (cellBottom1 == null) {
        break missingId;
      }

      id = R.id.cell_bottom_2;
      FrameLayout cellBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (cellBottom2 == null) {
        break missingId;
      }

      id = R.id.cell_bottom_3;
      FrameLayout cellBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (cellBottom3 == null) {
        break missingId;
      }

      id = R.id.cell_top_left;
      FrameLayout cellTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (cellTopLeft == null) {
        break missingId;
      }

      id = R.id.cell_top_right;
      FrameLayout cellTopRight = ViewBindings.findChildViewById(rootView, id);
      if (cellTopRight == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind only
      // accepts the root of this layout.
      return new CellGridBinding((ConstraintLayout) rootView, cellBottom0, cellBottom1, cellBottom2,
          cellBottom3, cellTopLeft, cellTopRight, guidelineCenter, guidelineLeft, guidelineRight);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name of
    // the form package:id/cell_bottom_2 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
