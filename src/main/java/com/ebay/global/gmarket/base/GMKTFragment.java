/*
 * Adds shared behaviour to the parent fragment: a time-based "needs refresh" flag, show, hide and
 * retry helpers for a loading-failure view, access to the application's login session and its
 * setting info, and permission requests handed to a hosting BaseActivity. Dagger injection runs in
 * onCreate before the parent's onCreate. The lifecycle overrides only call super, and subclasses
 * override the empty hooks canBackPressed, goTop, onBackPressed and onEvent.
 */
package com.ebay.global.gmarket.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.user.GlobalRalmelixSession;
import com.ebay.kr.base.annotation.Name;
import com.ebay.kr.base.context.AppContextUtil;
import com.ebay.kr.common.permission.PermissionManager;

import java.util.Calendar;

/**
 * 지마켓 프레그먼트
 */
public class GMKTFragment extends com.ebay.kr.base.BaseFragment {

    /**
     * One hour in milliseconds. isRequireRefresh treats a last refresh older than this as stale.
     */
    private static final int REFRESH_DURATION = 3600000; // 1시간
    protected LinearLayout mLoadingFailureLayout;
    protected int scrollTopVisiblePosition = 0;

    private PermissionManager mPermissionManager = null;

    /**
     * Starts true, so a new fragment reports that it needs a refresh until
     * setRequireRefresh(false) is called.
     */
    @Name(name = "isRequrieRefresh")
    boolean mIsRequireRefresh = true;

    @Name(name = "lastRefreshTime")
    long lastRefreshTime = 0;

    /**
     * Must be called before the show, hide and retry helpers, because each of them does nothing
     * while the layout field is null.
     */
    public void findLoadingFailureLayout(View parent, int id) {
        mLoadingFailureLayout = parent.findViewById(id);
    }

    public GlobalRalmelixSession getLoginSession() {
        return GlobalGmarketApplication.getInstance().getSession();
    }

    public int getScrollTopVisiblePosition() {
        // Computed lazily: 0 means not computed yet, so the first call stores the display
        // utility's pixel value for 100 dp and later calls reuse it.
        if (scrollTopVisiblePosition == 0) {
            scrollTopVisiblePosition = AppContextUtil.getInstance().getDisplayUtil().dpToPx(100f);
        }
        return scrollTopVisiblePosition;
    }

    public GMKTSettingInfo getSettingInfo() {
        return getLoginSession().getSettingInfo();
    }

    public void hideLoadingFailureLayout() {
        if (mLoadingFailureLayout != null) {
            mLoadingFailureLayout.setVisibility(View.GONE);
        }
    }

    public void injectDependency() {
        // Injects only when the host activity implements HasSupportFragmentInjector; otherwise
        // injected fields stay unset.
        if (getActivity() instanceof dagger.android.support.HasSupportFragmentInjector) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
    }

    public boolean isRequireRefresh() {
        // Example: the flag is false and the last refresh was at T. At T+3,600,001 ms the
        // difference exceeds REFRESH_DURATION, so the result is true. At exactly T+3,600,000 it is
        // false, because the comparison is strict.
        if (mIsRequireRefresh || lastRefreshTime == 0) {
            return true;
        } else {
            return Calendar.getInstance().getTimeInMillis() - lastRefreshTime > REFRESH_DURATION;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate so injected fields are already set while the
        // parent's onCreate runs.
        injectDependency();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //권한 요청
    public void requestAppPermissions(final String[] requestedPermissions, final PermissionManager.PermissionCallback runnable) {
        if (mPermissionManager == null) {
            mPermissionManager = new PermissionManager();
        }

        // The request is forwarded only while the fragment is added and hosted by a BaseActivity;
        // otherwise the callback is never called.
        if (this.isAdded() && (getActivity() instanceof BaseActivity)) {
            ((BaseActivity) getActivity()).requestAppPermissions(requestedPermissions, runnable);
        }
    }

    public void retryMethod(View.OnClickListener onClickListener) {
        if (mLoadingFailureLayout != null) {
            mLoadingFailureLayout.setOnClickListener(onClickListener);
        }
    }

    public void setRequireRefresh(boolean isRequireRefresh) {
        mIsRequireRefresh = isRequireRefresh;
        // Passing false marks a refresh as done and stamps the current time. Passing true leaves
        // the timestamp alone, and the flag by itself then forces a refresh.
        if (!isRequireRefresh) {
            lastRefreshTime = Calendar.getInstance().getTimeInMillis();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void showLoadingFailureLayout() {
        if (mLoadingFailureLayout != null) {
            mLoadingFailureLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The default is false; subclasses override this to claim the back press.
     */
    public boolean canBackPressed() {
        return false;
    }

    public void goTop() {}

    public void onBackPressed() {}

    public void onEvent(GMKTEvent event) {}
}
