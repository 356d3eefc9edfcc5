/*
 * Gives typed access to the views of the push_alert_dialog layout under a FrameLayout root: a
 * close image, an OK button, a divider, a notice text and a title text. inflate builds the view
 * tree and hands its root to bind. bind finds each child by id and either returns a complete
 * binding or throws, naming the first absent view.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button ok;

  /**
   * divider is typed as a plain View, so a view of any class under that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView title;

  private DialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonClose,
      @NonNull Button buttonOk, @NonNull View dividerTitle, @NonNull TextView textNotice,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.close = buttonClose;
    this.ok = buttonOk;
    this.divider = dividerTitle;
    this.notice = textNotice;
    this.title = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the return value the dialog root itself. When
    // attachToParent is true the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.push_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order close, ok, divider, notice, title. The block is left at the first
    // null, so id stays on that view.
    missingId: {
      id = R.id.btn_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new DialogBinding((FrameLayout) rootView, close, ok, divider, notice, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
