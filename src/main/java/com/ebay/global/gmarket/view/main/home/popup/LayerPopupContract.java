/*
 * Declares both sides of the home layer-popup banner: a view that holds its presenter and shows an
 * image URL, and a presenter that exposes the banner and its link and saves the viewed sequence.
 */
package com.ebay.global.gmarket.view.main.home.popup;

import org.jetbrains.annotations.NotNull;

import com.ebay.global.gmarket.data.main.HomeMainResponse;

public interface LayerPopupContract {
    interface LayerPopupView {
        void setPresenter(@NotNull LayerPopupPresenter presenter);
        @NotNull LayerPopupPresenter getPresenter();

        void showImage(@NotNull String url);
    }

    interface LayerPopupPresenter {
        void start();

        @NotNull
        HomeMainResponse.LayerPopupBanner getBanner();

        void saveViewedSeq();

        @NotNull
        String getLinkUrl();
    }
}
