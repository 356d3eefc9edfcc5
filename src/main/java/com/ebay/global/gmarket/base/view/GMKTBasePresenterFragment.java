/*
 * Base fragment that builds its presenter in onViewCreated, attaches itself as that presenter's
 * view, runs setupPresenter, and detaches when the fragment is destroyed. When the host is a
 * presenter activity it keeps a reference to it and forwards login checks, logout, notice and
 * message calls there; under any other host those calls do nothing. Presenter state is saved in
 * onSaveInstanceState and restored in onActivityCreated, both gated by the inherited
 * isUseAutoRestoreSavedInstance. It keeps its own loading dialog, separate from the activity's.
 */
package com.ebay.global.gmarket.base.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ebay.global.gmarket.base.BaseFragment;
import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.oldmage.base.annotation.InstanceStateHelper;
import com.ebay.global.gmarket.util.CommonUtils;

public abstract class GMKTBasePresenterFragment<VIEW extends BasePresenterView, PRESENTER extends BasePresenterContract<VIEW>> extends BaseFragment implements BasePresenterView {
    /**
     * Taken from the runtime class, so each subclass gets its own simple name.
     */
    protected String TAG = getClass().getSimpleName();
    protected PRESENTER presenter;

    /**
     * Set in onAttach only for a presenter-activity host; the forwarding methods check it for null
     * before use.
     */
    private GMKTBasePresenterActivity mActivity;
    private ProgressDialog mProgressDialog;

    /**
     * Called on every onViewCreated, so a recreated view gets a new presenter; returning null
     * skips attaching and setupPresenter.
     */
    protected abstract PRESENTER onCreatePresenter();

    /**
     * Runs right after attachView, and only when a presenter was created.
     */
    protected abstract void setupPresenter();

    protected void checkLoginStatus() {
        // No-op when the host is not a presenter activity.
        if (this.mActivity != null)
            this.mActivity.fetchSessionInfo();
    }

    protected void checkLoginStatus(boolean userInfoFetchForced) {
        if (this.mActivity != null)
            this.mActivity.fetchSessionInfoForced(userInfoFetchForced);
    }

    public GMKTBasePresenterActivity getBaseActivity() {
        return mActivity;
    }

    public PRESENTER getPresenter() {
        return presenter;
    }

    @Override
    public void showLoadingProgress() {
        hideLoadingProgress();
        // Uses the fragment's context, which is null while the fragment is not attached.
        mProgressDialog = CommonUtils.createLoadingDialog(getContext());
    }

    @Override
    public void hideLoadingProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    public boolean isNotFinish() {
        // False when the fragment is detached (getActivity() null) or the host is finishing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void processLogout() {
        if (mActivity != null) {
            mActivity.processLogout();
        }
    }

    @Override
    public void showPmNoticeOnBase(String url) {
        if (mActivity != null) {
            mActivity.showPmNoticeOnBase(url);
        }
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) {
            // Delegating reuses the activity's null check and toast.
            mActivity.showMessage(message);
        }
    }

    @Override
    public void showMessage(@StringRes int messageResource) {
        if (mActivity != null) {
            mActivity.showMessage(messageResource);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The reference is stored and the host notified in one step, and only for
        // presenter-activity hosts; other hosts leave mActivity unchanged.
        if (context instanceof GMKTBasePresenterActivity)
            (mActivity = (GMKTBasePresenterActivity) context).onFragmentAttached();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restoring here works because onViewCreated, where the presenter is created, runs before
        // onActivityCreated.
        if (savedInstanceState != null && isUseAutoRestoreSavedInstance()) {
            if (presenter != null) {
                InstanceStateHelper.restoreState(presenter, savedInstanceState);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // Detaches when the fragment itself is destroyed, not when only its view is.
            presenter.detachView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (presenter != null && isUseAutoRestoreSavedInstance()) {
            InstanceStateHelper.saveState(presenter, outState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = onCreatePresenter();
        if (presenter != null) {
            // Unchecked cast under erasure; the subclass is expected to implement its VIEW type.
            presenter.attachView((VIEW) this);
            setupPresenter();
        }
    }

    /**
     * Callbacks that the presenter activity implements; onAttach calls onFragmentAttached.
     */
    public interface FragmentHost {
        void onFragmentAttached();

        void onFragmentRemoved(String removedTag);
    }
}
