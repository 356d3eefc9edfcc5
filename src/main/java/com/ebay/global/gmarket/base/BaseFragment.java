/*
 * Base fragment that adds shared helpers on top of the parent base fragment. It gives access to
 * the session and its settings, and a loading-failure layout that a subclass locates once and can
 * then show, hide or wire to a retry listener. It also keeps a time-based refresh flag:
 * setRequireRefresh writes the flag and a timestamp, and isRequireRefresh reads both. The flag and
 * timestamp are annotated as saved fields. onCreate runs dependency injection before the parent's
 * onCreate, and most of the other lifecycle overrides only call through to the parent.
 */
package com.ebay.global.gmarket.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.common.permission.PermissionRequester;
import com.ebay.global.gmarket.user.GlobalRalmelixSession;

import java.util.Calendar;

public class BaseFragment extends com.ebay.global.gmarket.oldmage.base.BaseFragment {

    /**
     * One hour in milliseconds (1000 × 60 × 60 = 3,600,000). A page marked as not needing refresh
     * asks for a refresh again once this much time has passed.
     */
    private static final int REFRESH_DURATION = 1000 * 60 * 60; // hour
    protected LinearLayout mLoadingFailureLayout;
    /**
     * Cached pixel distance. A value of 0 means it has not been computed yet, so
     * getScrollTopVisiblePosition fills it on first use.
     */
    protected int scrollTopVisiblePosition = 0;
    private PermissionRequester mPermissionManager = null;

    /**
     *  리로드가 필요한 페이지인지에 대한 여부.
     *  기본 값은 true.
     */
    @SavedField(name = "isRequrieRefresh")
    boolean mIsRequireRefresh = true;

    /**
     * Wall-clock milliseconds stamped when refresh is switched off. A value of 0 means it was
     * never stamped, and isRequireRefresh then reports true.
     */
    @SavedField(name = "lastRefreshTime")
    long lastRefreshTime = 0L;

    public GlobalRalmelixSession getLoginSession() {
        return GlobalGmarketApplication.getInstance().getSession();
    }

    public int getScrollTopVisiblePosition() {
        // Computed on first call by converting 100dp to pixels with the device info. If the
        // conversion ever returned 0, the value would be recomputed on every call.
        if(scrollTopVisiblePosition == 0) {
            scrollTopVisiblePosition = ComponentProvider.getInstance().getDeviceInfo().dpToPx(100f);
        }

        return scrollTopVisiblePosition;
    }

    /**
     * Must be called with the inflated view before showLoadingFailureLayout,
     * hideLoadingFailureLayout or retryMethod can have any effect, because each of them does
     * nothing while the field is null.
     */
    public void findLoadingFailureLayout(View view, int id) {
        mLoadingFailureLayout = (LinearLayout) view.findViewById(id);
    }

    public GMKTSettingInfo getSettingInfo() {
        return getLoginSession().getSettingInfo();
    }

    public void showLoadingFailureLayout() {
        if(mLoadingFailureLayout != null) {
            mLoadingFailureLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingFailureLayout() {
        if(mLoadingFailureLayout != null) {
            mLoadingFailureLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the whole failure layout clickable with the given listener. If this is called before
     * findLoadingFailureLayout, the listener is dropped.
     */
    public void retryMethod(View.OnClickListener listener) {
        if(mLoadingFailureLayout != null) {
            mLoadingFailureLayout.setOnClickListener(listener);
        }
    }

    /**
     * Injects only when the host activity implements the support fragment injector interface; with
     * any other host, no injection happens here.
     */
    public void injectDependency() {
        if (getActivity() instanceof dagger.android.support.HasSupportFragmentInjector) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
    }

    /**
     * Returns true when the flag is set or when no timestamp was ever recorded. Otherwise it
     * compares the elapsed time with one hour. For example, a last refresh 3,000,000 ms ago gives
     * false, and one 3,700,000 ms ago gives true.
     */
    public boolean isRequireRefresh() {
        if (!mIsRequireRefresh && lastRefreshTime != 0) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            long elapsedTime = currentTime - lastRefreshTime;

            // now - last update > duration -> return true
            return elapsedTime > REFRESH_DURATION;
        }

        return true;
    }

    public void setRequireRefresh(boolean requireRefresh) {
        this.mIsRequireRefresh = requireRefresh;
        // Only clearing the flag stamps the time. Setting it back to true leaves the old timestamp
        // in place, which isRequireRefresh ignores while the flag is true.
        if(!requireRefresh) {
            lastRefreshTime = Calendar.getInstance().getTimeInMillis();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that injected members are already set when the
        // parent's creation logic runs.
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

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 뒤로 가기 가능한지에 대한 여부.
     */
    public boolean canBackPressed() {
        // Defaults to false; subclasses override this to report that they can handle back presses.
        return false;
    }

    public void onEvent(GMKTEvent event) {

    }

    /**
     * @brief Goto first viewable position.
     */
    public void goTop() {}

    /**
     * @brief Handles a back key press.
     *        Default implementation of this method does nothing.
     */
    public void onBackPressed() {}

    /**
     * Forwards the request to the hosting BaseActivity only while the fragment is attached to one.
     * When the fragment is detached or hosted elsewhere, this call passes the callback nowhere, so
     * neither onGranted nor onDenied follows from it.
     */
    public void requestAppPermissions(final String perms[], final PermissionRequester.PermissionCallback callback) {
        if (mPermissionManager == null) {
            mPermissionManager = new PermissionRequester();
        }

        if (isAdded() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).requestPermissions(perms, callback);
        }
    }
}
