/*
 * Binds the recommendation list layout, a RelativeLayout root with six required children: a close
 * ImageButton, a recommend LinearLayout, a ListView, two LinearLayout containers and a
 * FrameLayout. inflate builds the layout and passes its root to bind, which looks each child up by
 * id in a fixed order and builds the binding only when all six are found; the first missing one
 * ends the search and raises an exception naming it.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class RecommendListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout mRootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final LinearLayout btnRecommend;

    @NonNull
    public final ListView recommendList;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final FrameLayout mainView;

    @NonNull
    public final LinearLayout selectItemContainer;

    private RecommendListBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
            @NonNull LinearLayout btnRecommend, @NonNull ListView listview,
            @NonNull LinearLayout mainContainer, @NonNull FrameLayout mainView,
            @NonNull LinearLayout selectItemContainer) {
        mRootView = rootView;
        this.btnClose = btnClose;
        this.btnRecommend = btnRecommend;
        // The ListView found under the listview id is stored in the field named recommendList.
        recommendList = listview;
        this.mainContainer = mainContainer;
        this.mainView = mainView;
        this.selectItemContainer = selectItemContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static RecommendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself, which bind needs; the
        // optional attach follows by hand.
        View root = inflater.inflate(R.layout.recommend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first view not
        // found; if btn_close and btn_recommend resolve but listview does not, the error names
        // listview and the last three ids are never searched.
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

            id = R.id.listview;
            ListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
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

            id = R.id.select_item_container;
            LinearLayout selectItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectItemContainer == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root is cast to RelativeLayout, so a
            // layout with another root type throws ClassCastException.
            return new RecommendListBinding((RelativeLayout) rootView, btnClose,
                    btnRecommend, listview, mainContainer, mainView,
                    selectItemContainer);
        }
        // Converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
