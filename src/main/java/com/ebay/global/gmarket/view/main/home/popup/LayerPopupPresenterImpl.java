package com.ebay.global.gmarket.view.main.home.popup;

import J1.l_2;

import android.text.TextUtils;

import com.ebay.global.gmarket.data.main.HomeMainResponse;

import ralmelix.data.RalmelixDataSource;

public final class LayerPopupPresenterImpl implements LayerPopupContract.LayerPopupPresenter {

    @l_2 final private LayerPopupContract.LayerPopupView view;
    @l_2 final private HomeMainResponse.LayerPopupBanner banner;
    @l_2 final private RalmelixDataSource dataSource;

    public LayerPopupPresenterImpl(@l_2 LayerPopupContract.LayerPopupView view
            , @l_2 HomeMainResponse.LayerPopupBanner banner
            , @l_2 RalmelixDataSource dataSource) {
        this.view = view;
        this.banner = banner;
        this.dataSource = dataSource;

        // The presenter registers itself with the view while it is being built, so the view can
        // reach it right after construction.
        view.setPresenter(this);
    }

    @l_2
    @Override
    public HomeMainResponse.LayerPopupBanner getBanner() {
        return banner;
    }

    @Override
    public void saveViewedSeq() {
        String tag;
        // Banners whose nation code is exactly "ALL" store their last viewed Seq under the global
        // key. Any other code, null included, uses the local key.
        if (!TextUtils.equals(banner.NationCode, "ALL")) {
            tag = "preference.name.local";
        } else {
            tag = "preference.name.global";
        }
        // Writes only when the stored value differs, which skips a redundant preference write.
        if (dataSource.getLoginContext().getValue(tag) != this.banner.Seq) {
            this.dataSource.getLoginContext().putValue(tag, this.banner.Seq);
        }
    }

    @l_2
    @Override
    public String getLinkUrl() {
        return banner.LinkUrl;
    }

    @Override
    public void start() {
        view.showImage(banner.ImageUrl);
    }
}
