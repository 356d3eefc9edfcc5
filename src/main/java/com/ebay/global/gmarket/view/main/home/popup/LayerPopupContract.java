package com.ebay.global.gmarket.view.main.home.popup;

import J1.l_2;

import com.ebay.global.gmarket.data.main.HomeMainResponse;

/**
 * Contract between the home layer popup banner view and its presenter.
 */
public interface LayerPopupContract {
    interface LayerPopupView {
        void setPresenter(@l_2 LayerPopupPresenter presenter);
        @l_2 LayerPopupPresenter getPresenter();

        void showImage(@l_2 String url);
    }

    interface LayerPopupPresenter {
        void start();

        @l_2
        HomeMainResponse.LayerPopupBanner getBanner();

        void saveViewedSeq();

        @l_2
        String getLinkUrl();
    }
}
