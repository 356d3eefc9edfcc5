/*
 * Collects typed references to the notice_dialog layout's views: a RelativeLayout root with a
 * button row holding two text buttons, two frame containers and an inner RelativeLayout. The
 * inflate overloads create the tree and pass it to bind. bind finds each of the six views by id in
 * a fixed order and either returns a binding holding all of them or throws, naming the first one
 * that is absent. bind also accepts a tree inflated elsewhere, provided it has the same root type
 * and ids.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class NoticeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView doNotShowAgainButton;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final RelativeLayout noticeLayout;

  private NoticeDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull TextView closeButton, @NonNull TextView doNotShowAgainButton,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout mainView,
      @NonNull RelativeLayout noticeLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.doNotShowAgainButton = doNotShowAgainButton;
    this.mainContainer = mainContainer;
    this.mainView = mainView;
    this.noticeLayout = noticeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from it without attaching it; parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the view that failed.
    // For example, if do_not_show_again_button is absent, buttonLayout and closeButton are found,
    // the block exits with id equal to R.id.do_not_show_again_button, and mainContainer, mainView
    // and noticeLayout are never searched.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.do_not_show_again_button;
      TextView doNotShowAgainButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAgainButton == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainView;
      FrameLayout mainView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      RelativeLayout noticeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Since any null lookup exits the
      // block first, every field passed here is non-null.
      return new NoticeDialogBinding((RelativeLayout) rootView, buttonLayout, closeButton,
          doNotShowAgainButton, mainContainer, mainView, noticeLayout);
    }
    // The message carries the resource name of the recorded id, so the failure names the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
