/*
 * Holds one home popup banner whose image and link come from the presenter: showImage loads the
 * banner into an ImageView built in onCreate, and each tap is routed by onClick. The presenter
 * must be set before the dialog is first shown; otherwise start() is never called and the image
 * stays empty.
 */
package com.ebay.global.gmarket.view.main.home.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.databinding.NoticeDialogBinding;
import com.ebay.global.gmarket.oldmage.common.ImageLoader;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;

/**
 * Home layer popup banner (notice_dialog layout). The banner image opens its link; "do not show
 * again" stores the banner's sequence through the presenter, so HomePresenter skips it next time;
 * close only dismisses. The presenter sets itself in its constructor, and start() runs when the
 * dialog is first shown.
 */
public class PopupDialog extends Dialog implements LayerPopupContract.LayerPopupView, View.OnClickListener {

    /**
     * Set through setPresenter. onClick reads it for the link URL and to save the viewed sequence.
     */
    private LayerPopupContract.LayerPopupPresenter presenter;
    private NoticeDialogBinding binding;
    private ImageView imageView;

    public PopupDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android rejects a window feature requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = NoticeDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // Built in code rather than in the layout. Adjusting view bounds with a match-parent width
        // and wrap-content height keeps the banner's aspect ratio, so the dialog's height follows
        // the image.
        imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(this);
        binding.mainContainer.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Labels come from the setting info texts by key, so they follow the server-provided
        // language.
        binding.doNotShowAgainButton.setText(GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_COMMON_TEXT_50"));
        binding.closeButton.setText(GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_COMMON_TEXT_51"));
        binding.doNotShowAgainButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);

        // Runs last, after imageView exists, because start can lead to showImage, which draws into
        // it.
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view decides the action. An image with a null or empty link opens nothing
        // but still closes.
        if (v == imageView) {
            String linkUrl = presenter.getLinkUrl();
            if (!TextUtils.isEmpty(linkUrl)) {
                WebViewActivity.openWebView(getContext(), linkUrl, true);
            }
        } else if (v == binding.doNotShowAgainButton) {
            presenter.saveViewedSeq();
        }
        // Reached by all three clickable views, so every tap closes the popup.
        dismiss();
    }

    @Override
    public void setPresenter(@NotNull LayerPopupContract.LayerPopupPresenter presenter) {
        this.presenter = presenter;
    }

    @NotNull
    @Override
    public LayerPopupContract.LayerPopupPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showImage(@NotNull String url) {
        // Hands the URL to ImageLoader to draw into the view created in onCreate.
        ImageLoader.getInstance().displayUrl(getContext(), url, imageView);
    }
}
