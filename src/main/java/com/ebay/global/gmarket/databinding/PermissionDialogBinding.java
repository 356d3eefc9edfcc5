/*
 * Binds the activity_via_permission layout to typed fields for its intro image, permission button,
 * inner dialog container, header text and web view. inflate creates the view tree and passes it to
 * bind, which resolves the five children in a fixed order and throws as soon as one is missing. A
 * returned binding therefore always has every field set.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIntroView;

  @NonNull
  public final Button permissionBtn;

  @NonNull
  public final ConstraintLayout permissionDialog;

  @NonNull
  public final TextView permissionDialogHeader;

  @NonNull
  public final WebView permissionWebview;

  private PermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIntroView, @NonNull Button permissionBtn,
      @NonNull ConstraintLayout permissionDialog, @NonNull TextView permissionDialogHeader,
      @NonNull WebView permissionWebview) {
    this.rootView = rootView;
    this.imageIntroView = imageIntroView;
    this.permissionBtn = permissionBtn;
    this.permissionDialog = permissionDialog;
    this.permissionDialogHeader = permissionDialogHeader;
    this.permissionWebview = permissionWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_via_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id pointing at the first view
    // that was not found, and later views are never looked up.
    missingId: {
      id = R.id.image_intro_view;
      ImageView imageIntroView = ViewBindings.findChildViewById(rootView, id);
      if (imageIntroView == null) {
        break missingId;
      }

      id = R.id.permission_btn;
      Button permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      id = R.id.permission_dialog;
      // permissionDialog is a ConstraintLayout found inside the root, separate from the root view
      // passed to the constructor.
      ConstraintLayout permissionDialog = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialog == null) {
        break missingId;
      }

      id = R.id.permission_dialog_header;
      TextView permissionDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialogHeader == null) {
        break missingId;
      }

      id = R.id.permission_webview;
      WebView permissionWebview = ViewBindings.findChildViewById(rootView, id);
      if (permissionWebview == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new PermissionDialogBinding((ConstraintLayout) rootView, imageIntroView, permissionBtn,
          permissionDialog, permissionDialogHeader, permissionWebview);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
