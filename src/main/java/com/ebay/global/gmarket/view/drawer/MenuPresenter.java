/*
 * Loads the drawer menu through the data source and pushes it into the view's header and list
 * adapter. The last result is kept in a field and also written to the app context and the login
 * context under one shared key, so a failed request can fall back to either stored copy.
 * loadBannerData only appends banners from that field, so it shows nothing until loadMenuData has
 * filled it. Every callback checks that the view is still attached before touching it.
 */
package com.ebay.global.gmarket.view.drawer;

import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.data.main.MenuDrawerResult;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;

import ralmelix.data.RalmelixDataSource;

import javax.inject.Inject;

public class MenuPresenter extends BasePresenter<MenuContract.View> implements MenuContract.Presenter {

    /**
     * The last menu result loaded or restored. While it is non-null, loadMenuData(false) reuses it
     * instead of sending a request.
     */
    @SavedField(name = "menuDrawerResult")
    MenuDrawerResult menuDrawerResult = null;

    /**
     * @param mvpDataSource RalmelixDataSource
     */
    @Inject
    public MenuPresenter(RalmelixDataSource mvpDataSource) {
        super(mvpDataSource);
    }

    @Override
    public MenuDrawerResult getCachedMenuData() {

        // The in-memory app context is checked first. The login context's stored object is the
        // fallback, looked up under the same key.
        MenuDrawerResult data = (MenuDrawerResult) getMvpDataSource().getAppContext().get("menu.drawer.list");
        if (data == null) {
            return (MenuDrawerResult) getMvpDataSource().getLoginContext().getObject("menu.drawer.list", MenuDrawerResult.class);
        }
        return data;
    }

    @Override
    public void loadBannerData() {

        // Does nothing when the view is detached, when no menu result is held, or when it has no
        // banners.
        if (isViewAttached()) {
            if (menuDrawerResult != null &&
                    menuDrawerResult.getBannerListM() != null && menuDrawerResult.getBannerListM().size() > 0) {
                // New rows go after the existing ones. For example, with 5 items and 2 banners,
                // rows 5 and 6 are reported as inserted.
                int startIndex = getMvpAdapterModel().getItemCount();
                getMvpAdapterModel().getDataList().addAll(menuDrawerResult.getBannerListM());
                getMvpAdapterView().notifyItemRangeInserted(startIndex, menuDrawerResult.getBannerListM().size());
            }
        }
    }

    @Override
    public void loadMenuData(boolean isClear) {
        // A request is sent when a refresh is forced or nothing is held yet; otherwise the held
        // result is shown again without a network call.
        if (isClear || menuDrawerResult == null) {

            /***
             * 메뉴 리스트
             */
            ResponseListener<MenuDrawerResult> responseListener = new ResponseListener<MenuDrawerResult>() {

                @Override
                public void onError(int errorCode, String message) {
                    // Skips the response if the view detached while the request was pending.
                    if (!isViewAttached()) {
                        return;
                    }

                    // On failure the held result is kept if present; otherwise the stored copy is
                    // tried.
                    if (menuDrawerResult == null) {
                        menuDrawerResult = getCachedMenuData();
                    }

                    // With no held or stored data, the view is left unchanged.
                    if (menuDrawerResult == null) {
                        return;
                    }

                    if (menuDrawerResult.getMenuHeader() != null) {
                        getMvpView().updateDrawerHeader(menuDrawerResult.getMenuHeader().IsLogined,
                                                        menuDrawerResult.getMenuHeader().UserName);
                    }
                    // The menu list replaces the adapter data and the whole list is redrawn.
                    getMvpAdapterModel().setDataList(menuDrawerResult.getMenuListM());
                    getMvpAdapterView().notifyDataSetChanged();
                }

                @Override
                public void onComplete(MenuDrawerResult response) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // A null response also replaces the held result with null, so the next
                    // loadMenuData request runs again, and nothing is shown now.
                    menuDrawerResult = response;
                    if (menuDrawerResult != null) {
                        // The result is saved to both contexts so that getCachedMenuData can
                        // recover it after a later failure.
                        getMvpDataSource().getAppContext().put("menu.drawer.list", menuDrawerResult);
                        getMvpDataSource().getLoginContext().putObject("menu.drawer.list", menuDrawerResult);

                        if (menuDrawerResult.getMenuHeader() != null) {
                            getMvpView().updateDrawerHeader(menuDrawerResult.getMenuHeader().IsLogined,menuDrawerResult.getMenuHeader().UserName);
                        }
                        getMvpAdapterModel().setDataList(menuDrawerResult.getMenuListM());
                        getMvpAdapterView().notifyDataSetChanged();
                    }
                }
            };

            // Results arrive through the listener above, so the field is set only later, when a
            // callback runs.
            getMvpDataSource().requestSilently(MenuDrawerResult.class, responseListener);
        } else {
            // The cached path updates the header and list exactly as the success path does, but
            // without the attachment check.
            if (menuDrawerResult.getMenuHeader() != null) {
                getMvpView().updateDrawerHeader(menuDrawerResult.getMenuHeader().IsLogined,
                                                menuDrawerResult.getMenuHeader().UserName);
            }
            getMvpAdapterModel().setDataList(menuDrawerResult.getMenuListM());
            getMvpAdapterView().notifyDataSetChanged();
        }
    }
}
