/*
 * Binds the side menu layout, a RelativeLayout root with ten required children: one ImageView, one
 * RecyclerView, five TextViews and three RelativeLayouts. Both inflate overloads end in bind(),
 * which resolves the children by id one after another. It either builds the binding with all of
 * them or throws for the first id that is absent. Nothing in the binding changes after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class SideMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other ids in this layout, this one is camel-cased as btnClose. It is an ImageView,
   * not the ImageButton used under btn_close in the recommend layout.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView menuRegister;

  @NonNull
  public final TextView menuSignIn;

  /**
   * menuSignOffView and menuSignOnView are both required. bind() throws if either is absent, so a
   * layout variant that holds only one of them cannot be bound.
   */
  @NonNull
  public final RelativeLayout menuSignOffView;

  @NonNull
  public final RelativeLayout menuSignOnView;

  @NonNull
  public final TextView menuSignOr;

  @NonNull
  public final TextView menuUserInfo;

  @NonNull
  public final TextView menuWelcome;

  @NonNull
  public final RelativeLayout titleRoot;

  private SideMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull RecyclerView menuRecyclerView, @NonNull TextView menuRegister,
      @NonNull TextView menuSignIn, @NonNull RelativeLayout menuSignOffView,
      @NonNull RelativeLayout menuSignOnView, @NonNull TextView menuSignOr,
      @NonNull TextView menuUserInfo, @NonNull TextView menuWelcome,
      @NonNull RelativeLayout titleRoot) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.menuRecyclerView = menuRecyclerView;
    this.menuRegister = menuRegister;
    this.menuSignIn = menuSignIn;
    this.menuSignOffView = menuSignOffView;
    this.menuSignOnView = menuSignOnView;
    this.menuSignOr = menuSignOr;
    this.menuUserInfo = menuUserInfo;
    this.menuWelcome = menuWelcome;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attachment, if requested, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // With ten checks in sequence, a layout missing menu_welcome passes eight lookups and fails on
    // the ninth. The exception then names menu_welcome, and title_root is never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_register;
      TextView menuRegister = ViewBindings.findChildViewById(rootView, id);
      if (menuRegister == null) {
        break missingId;
      }

      id = R.id.menu_sign_in;
      TextView menuSignIn = ViewBindings.findChildViewById(rootView, id);
      if (menuSignIn == null) {
        break missingId;
      }

      id = R.id.menu_sign_off_view;
      RelativeLayout menuSignOffView = ViewBindings.findChildViewById(rootView, id);
      if (menuSignOffView == null) {
        break missingId;
      }

      id = R.id.menu_sign_on_view;
      RelativeLayout menuSignOnView = ViewBindings.findChildViewById(rootView, id);
      if (menuSignOnView == null) {
        break missingId;
      }

      id = R.id.menu_sign_or;
      TextView menuSignOr = ViewBindings.findChildViewById(rootView, id);
      if (menuSignOr == null) {
        break missingId;
      }

      id = R.id.menu_user_info;
      TextView menuUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuUserInfo == null) {
        break missingId;
      }

      id = R.id.menu_welcome;
      TextView menuWelcome = ViewBindings.findChildViewById(rootView, id);
      if (menuWelcome == null) {
        break missingId;
      }

      id = R.id.title_root;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      // The argument order must match the constructor's eleven parameters, with the root first.
      // Swapping two TextViews would still compile but would bind the wrong views without any
      // error.
      return new SideMenuBinding((RelativeLayout) rootView, btnClose, menuRecyclerView, menuRegister,
          menuSignIn, menuSignOffView, menuSignOnView, menuSignOr, menuUserInfo, menuWelcome,
          titleRoot);
    }
    // This is reachable only through a break; the recorded id is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
