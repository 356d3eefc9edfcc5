/*
 * Drives one layer-popup banner. The constructor stores the view, banner and data source and
 * registers itself with the view. start asks the view to show the banner image, and saveViewedSeq
 * records the banner's Seq in the login context.
 */
package com.ebay.global.gmarket.view.main.home.popup;

import org.jetbrains.annotations.NotNull;

import android.text.TextUtils;

import com.ebay.global.gmarket.data.main.HomeMainResponse;

import ralmelix.data.RalmelixDataSource;

public final class LayerPopupPresenterImpl implements LayerPopupContract.LayerPopupPresenter {

    @NotNull final private LayerPopupContract.LayerPopupView view;
    @NotNull final private HomeMainResponse.LayerPopupBanner banner;
    @NotNull final private RalmelixDataSource dataSource;

    public LayerPopupPresenterImpl(@NotNull LayerPopupContract.LayerPopupView view
            , @NotNull HomeMainResponse.LayerPopupBanner banner
            , @NotNull RalmelixDataSource dataSource) {
        this.view = view;
        this.banner = banner;
        this.dataSource = dataSource;

        view.setPresenter(this);
    }

    @NotNull
    @Override
    public HomeMainResponse.LayerPopupBanner getBanner() {
        return banner;
    }

    @Override
    public void saveViewedSeq() {
        String tag;
        // A NationCode other than "ALL" is stored under the local key and "ALL" under the global
        // key, so the two kinds keep separate last-viewed sequences.
        if (!TextUtils.equals(banner.NationCode, "ALL")) {
            tag = "preference.name.local";
        } else {
            tag = "preference.name.global";
        }
        // The value is written only when it differs from the one already stored.
        if (dataSource.getLoginContext().getInt(tag) != this.banner.Seq) {
            this.dataSource.getLoginContext().putInt(tag, this.banner.Seq);
        }
    }

    @NotNull
    @Override
    public String getLinkUrl() {
        return banner.LinkUrl;
    }

    @Override
    public void start() {
        view.showImage(banner.ImageUrl);
    }
}
