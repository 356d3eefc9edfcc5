package com.ebay.global.gmarket.base.mvp.view;

import androidx.annotation.StringRes;

/**
 * A view of the MVP screens: what a presenter talks back to (progress and messages).
 */
public interface MvpView {
    /**
     * Same as showMessage(String), but takes a string resource id for the view to resolve.
     */
    void showLoadingProgress();

    void hideLoadingProgress();

    void showMessage(String message);

    void showMessage(@StringRes int messageResource);
}
