/*
 * Binds the recommend layout, exposing its close button, recommend control, containers and list
 * view as final fields next to the RelativeLayout root. inflate() builds the tree and defers to
 * bind(), which finds the six children by id in order and throws, naming the first one that is
 * absent. The field names closeButton and recommendButton differ from their ids btn_close and
 * btn_recommend, and the constructor maps each id onto its field.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class RecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * This view is looked up under btn_recommend and is typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout recommendButton;

  /**
   * Here main_container is a LinearLayout and main_view is a FrameLayout. In the header and drawer
   * bindings the same ids are a FrameLayout and a RelativeLayout, so code shared across bindings
   * cannot assume one type per id.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectItemContainer;

  private RecommendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull LinearLayout btnRecommend,
      @NonNull LinearLayout mainContainer, @NonNull FrameLayout mainView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout selectItemContainer) {
    this.rootView = rootView;
    this.closeButton = btnClose;
    this.recommendButton = btnRecommend;
    this.mainContainer = mainContainer;
    this.mainView = mainView;
    this.recyclerView = recyclerView;
    this.selectItemContainer = selectItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent explicitly,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // The order only affects which error is reported. If btn_close is missing, that is what gets
    // reported even when recycler_view is also missing.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_recommend;
      LinearLayout btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_view;
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_item_container;
      LinearLayout selectItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectItemContainer == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. btnClose and btnRecommend end
      // up in closeButton and recommendButton.
      return new RecommendLayoutBinding((RelativeLayout) rootView, btnClose, btnRecommend,
          mainContainer, mainView, recyclerView, selectItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
