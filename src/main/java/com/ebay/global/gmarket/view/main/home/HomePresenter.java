/*
 * Loads the home screen's content and feeds it to the list adapter, keeping the last response in a
 * field marked as a saved field. loadData fetches when asked to clear or when nothing is cached,
 * and otherwise rebuilds the list from the cached response. After a successful fetch it fills the
 * adapter model, refreshes the adapter view, schedules a badge refresh and reports success. On the
 * first load after the launcher flag is set, it may also show one layer popup. Both callbacks
 * return early once the view is detached, so a late response never touches a missing view.
 */
package com.ebay.global.gmarket.view.main.home;

import android.text.TextUtils;

import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;
import ralmelix.data.RalmelixDataSource;
import javax.inject.Inject;
import model.ListItem;

import java.util.ArrayList;

public class HomePresenter extends BasePresenter<HomeContract.HomeContractView> implements HomeContract.HomeContractPresenter  {

    @SavedField(name = "homeMainResponse")
    HomeMainResponse mainResponse = null;

    @Inject
    public HomePresenter(RalmelixDataSource appDataSource) {
        super(appDataSource);
    }

    @Override
    public void loadData(boolean isClear) {
        // A fresh request runs when isClear is true or mainResponse is still null; any other call
        // reuses the cached response without network work.
        if(isClear || mainResponse == null) {
            getMvpView().showLoadingProgress();
            getMvpDataSource().requestImmediate(HomeMainResponse.class, new ResponseListener<HomeMainResponse>() {
                @Override
                public void onComplete(HomeMainResponse result) {
                    if (! isViewAttached()) {
                        return;
                    }

                    // The result is cached even when it is null, so the next non-clearing call
                    // fetches again. A non-null result with no items is also cached, and later
                    // non-clearing calls go to the else branch and report failure without
                    // refetching.
                    mainResponse = result;

                    if(result != null) {
                        ArrayList<ListItem> items = result.toList();
                        if (items != null && items.size() > 0) {
                            getMvpAdapterModel().setDataList(items);
                            getMvpAdapterView().notifyDataSetChanged();
                            getMvpView().scheduleBadgeRefresh();
                            getMvpView().showLoadingSuccess();

                            // The launcher flag is cleared before the banner search, so the popup
                            // check runs once per time the flag is set, even if no banner
                            // qualifies.
                            if(getMvpDataSource().getLoginContext().getBoolean("pref.key.is.from.launcher")) {
                                getMvpDataSource().getLoginContext().putBoolean("pref.key.is.from.launcher", false);

                                if (mainResponse.getLayerPopupBanner() != null) {
                                    for (HomeMainResponse.LayerPopupBanner banner : mainResponse.getLayerPopupBanner()) {
                                        if(isNewPopup(banner)) {
                                            getMvpView().showLayerPopup(banner);
                                            // Only the first new banner in list order is shown, so
                                            // at most one popup appears per check.
                                            break;
                                        }
                                    }
                                }
                            }
                            return;
                        }
                    }

                    getMvpView().showLoadingFailure();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (! isViewAttached()) {
                        return;
                    }

                    getMvpView().showLoadingFailure();
                }
            });
        } else {
            // Same success steps as the fetch path, driven by the cached response instead of a new
            // request.
            ArrayList<ListItem> items = mainResponse.toList();
            if (items.size() > 0) {
                getMvpAdapterModel().setDataList(items);
                getMvpAdapterView().notifyDataSetChanged();
                getMvpView().scheduleBadgeRefresh();
                getMvpView().showLoadingSuccess();
            } else {
                getMvpView().showLoadingFailure();
            }
        }
    }

    // A popup is new when its sequence differs from the one stored for its nation scope
    private boolean isNewPopup(HomeMainResponse.LayerPopupBanner banner) {
        String footPrint;

        // NationCode "ALL" uses the global key; any other code, null included, uses the local key.
        // Example: stored value 5 and banner Seq 5 gives false, and Seq 6 gives true.
        if(!TextUtils.equals(banner.NationCode, "ALL")) {
            footPrint = "preference.name.local";
        } else {
            footPrint = "preference.name.global";
        }

        int footPrintValue = getMvpDataSource().getLoginContext().getInt(footPrint);

        boolean isNewPopup = true;

        if(footPrintValue == banner.Seq) {
            isNewPopup = false;
        }

        return isNewPopup;
    }
}
