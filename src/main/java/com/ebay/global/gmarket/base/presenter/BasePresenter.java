/*
 * Keeps a data source, an optional attached view of type V and a list adapter, and runs a session
 * check and a maintenance check whose results reach the view. Each callback reads the view field
 * when it fires, so after detachView, or with a view that is not a BasePresenterView, no UI is
 * touched. The adapter getters return null until setMvpAdapterViewAndModel runs.
 */
package com.ebay.global.gmarket.base.presenter;

import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.view.BasePresenterView;
import com.ebay.global.gmarket.data.main.SessionInfoResult;
import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;
import com.ebay.global.gmarket.user.GlobalRalmelixSession;

import org.json.JSONObject;

import java.util.HashMap;

import app.ui.list.ListDataSource;
import app.ui.list.MvpListAdapterView;
import app.ui.listener.AdapterViewListener;
import ralmelix.data.RalmelixDataSource;

/**
 * Base of the screens' presenters: holds the data source, the attached view and the list adapter
 * (as its data model and as its view), and runs the base screen's session and maintenance checks.
 */
public abstract class BasePresenter<V> implements BasePresenterContract<V>, AdapterViewListener {

    private final RalmelixDataSource dataSource;
    /**
     * Null while detached; isViewAttached and the request callbacks test it.
     */
    protected V view;
    private MvpListAdapterView adapter;

    public BasePresenter(RalmelixDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public RalmelixDataSource getMvpDataSource() {
        return dataSource;
    }

    public V getMvpView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * The adapter is both the model (its data list) and the view (its notify calls) of the list;
     * its cells' clicks come back to this presenter.
     */
    public void setMvpAdapterViewAndModel(MvpListAdapterView adapter) {
        this.adapter = adapter;
        // Routes cell clicks to onClickCell, which does nothing here unless a subclass overrides
        // it.
        adapter.setAdapterViewListener(this);
    }

    public ListDataSource getMvpAdapterModel() {
        return adapter;
    }

    public MvpListAdapterView getMvpAdapterView() {
        return adapter;
    }

    public AdapterViewListener getMvpAdapterViewListener() {
        return adapter != null ? (AdapterViewListener) adapter.getAdapterViewListener() : null;
    }

    @Override
    public void onClickCell(int viewId, int position, Object data) {
    }

    @Override
    public void checkLoginStatusOnBase(boolean userInfoFetchForced) {
        final GlobalRalmelixSession session = dataSource.getSession();
        // Requests only when forced, when logged out but user info remains, or when logged in and
        // a session check is required; a logged-in session needing no check, with forced false,
        // returns here.
        if (!userInfoFetchForced && !(!session.isLoggedIn() && session.hasUserInfo())
                && !(session.isLoggedIn() && session.isSessionCheckRequired())) {
            return;
        }
        dataSource.requestWithTimeout(SessionInfoResult.class, new ResponseListener<SessionInfoResult>() {
            @Override
            public void onComplete(SessionInfoResult result) {
                // Saved before IsValid is read, so the session keeps the result either way; a
                // valid one posts login and passes cookies to the tracker, an invalid one resets
                // the session and clears tracker cookies.
                session.saveSessionInfo(result);
                if (result.IsValid) {
                    GMKTEvent.postSessionLoggedIn();
                    dataSource.getTracker().saveLoginCookies((HashMap) session.getCookies());
                } else {
                    session.resetSession();
                    GMKTEvent.postSessionLoggedOut();
                    dataSource.getTracker().clearCookies();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Only error code 1100, on a session still logged in with a BasePresenterView
                // attached, forces logout; other errors are dropped.
                if (errorCode == 1100 && session.isLoggedIn() && view instanceof BasePresenterView) {
                    ((BasePresenterView) view).processLogout();
                    GMKTEvent.postSessionLoggedOut();
                }
            }
        }, 5000, 3);
    }

    @Override
    public void checkPmOnBase() {
        dataSource.requestOldMage(new ResponseListener<String>() {
            @Override
            public void onComplete(String result) {
                // JSON parse failures are swallowed below; the notice shows only when
                // IsInMaintenance is true, with the TargetUrl value.
                if (result == null || !(view instanceof BasePresenterView)) return;
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.optBoolean("IsInMaintenance")) {
                        ((BasePresenterView) view).showPmNoticeOnBase(obj.optString("TargetUrl"));
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }
}
