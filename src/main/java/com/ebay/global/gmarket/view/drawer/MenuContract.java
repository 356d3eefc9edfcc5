/*
 * Defines both sides of the drawer's MVP pair: the view that the presenter drives (header, login
 * info, banners, menu list, exit animation) and the presenter that loads menu and banner data and
 * exposes the stored menu result.
 */
package com.ebay.global.gmarket.view.drawer;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.base.view.BasePresenterView;
import com.ebay.global.gmarket.data.main.MenuDrawerResult;

public interface MenuContract {

    interface View extends BasePresenterView {
        void displayDrawerTitle();

        void attachBanners();

        void attachMenuList();

        /**
         * @param premiumYn 로그인 타입 별 Header 정보 표시
         * @param memberNo  memberNo 존재 로그인타입 존재
         */
        void updateDrawerHeader(boolean premiumYn, String memberNo);

        void showLoginInfo(String memberNo);

        void hideLoginInfo();

         /**
          * The delay and listener are handed to the view's exit animation, so the caller learns
          * when the animation finishes.
          */
         void startOutAnimation(int delayTime, ViewPropertyAnimatorListener mViewPropertyAnimListener);

        void restoreRecyclerViewTranslatedPosition();
    }

    interface Presenter extends BasePresenterContract<View> {

        void loadBannerData();

        /**
         * In MenuPresenter, true forces a new request even when a result is already held in
         * memory.
         */
        void loadMenuData(boolean isClear);

        /**
         * May return null when no menu result was ever stored.
         */
        MenuDrawerResult getCachedMenuData();
    }
}
