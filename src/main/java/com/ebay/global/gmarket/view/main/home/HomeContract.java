package com.ebay.global.gmarket.view.main.home;

import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.base.view.BasePresenterView;
import com.ebay.global.gmarket.data.main.HomeMainResponse;

public interface HomeContract {

    /**
     * Home presenter contract; the two constants are preference names.
     */
    interface HomeContractPresenter extends BasePresenterContract<HomeContractView> {
        static final String PREFERENCE_LOCAL = "preference.name.local";
        static final String PREFERENCE_GLOBAL = "preference.name.global";

        /**
         * 데이터를 로드한다.
         */
        public void loadData(boolean useIfModifed);
    }

    /**
     * Home view callbacks that the presenter calls after each load.
     */
    interface HomeContractView extends BasePresenterView {
        /**
         * 데이터 로딩 실패에 따른 처리
         */
        void showLoadingFailure();

        /**
         * 데이터 로딩 성공에 따른 처리
         */
        void showLoadingSuccess();

        /**
         * 데이터 로딩 완료 이후 장바구니, 찜한상품과 같은 카운트 갱신이 호출되어야 하는 경우
         */
        void scheduleBadgeRefresh();

        /**
         * 레이어 팝업 처리
         *
         * @param layerPopupBanner 레이어 팝업 정보
         */
        void showLayerPopup(HomeMainResponse.LayerPopupBanner layerPopupBanner);
    }
}
