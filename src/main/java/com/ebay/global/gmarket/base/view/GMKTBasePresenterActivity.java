/*
 * Base activity that creates its presenter in onCreate, attaches itself as that presenter's view,
 * and restores presenter state from the saved bundle. State is saved back in onSaveInstanceState,
 * and the view is detached in onDestroy. Session and maintenance checks requested by the base
 * activity go to the presenter, whose results return through processLogout and showPmNoticeOnBase.
 * It owns one loading dialog shared by the show and hide calls, and shows messages as toasts.
 * Fragments hosted here send their own UI calls to it.
 */
package com.ebay.global.gmarket.base.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.presenter.BasePresenterContract;
import com.ebay.global.gmarket.oldmage.base.annotation.InstanceStateHelper;
import com.ebay.global.gmarket.ui.activity.web.PMWebViewActivity;
import com.ebay.global.gmarket.util.CommonUtils;

public abstract class GMKTBasePresenterActivity<VIEW extends BasePresenterView, PRESENTER extends BasePresenterContract<VIEW>> extends GMKTBaseActivity implements BasePresenterView, GMKTBasePresenterFragment.FragmentHost {
    /**
     * Null when createPresenter returns null; the lifecycle hooks below check for that before
     * using it.
     */
    protected PRESENTER presenter;

    /**
     * Holds at most the latest dialog: showLoadingProgress cancels a showing one before replacing
     * this reference.
     */
    private ProgressDialog loadingDialog;

    /**
     * Called once per onCreate, after super.onCreate; returning null skips attaching the view and
     * restoring state.
     */
    protected abstract PRESENTER createPresenter();

    /**
     * Constant true, so state save and restore run whenever a presenter exists.
     */
    private boolean isAutoRestoreEnabled() {
        return true;
    }

    public PRESENTER getPresenter() {
        return presenter;
    }

    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentRemoved(String removedTag) {

    }

    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True until finish() has been called on this activity.
     */
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    protected void fetchSessionInfo() {
        // Passes false, where fetchSessionInfoForced passes the caller's flag through.
        presenter.checkLoginStatusOnBase(false);
    }

    @Override
    protected void fetchSessionInfoForced(boolean userInfoFetchForced) {
        presenter.checkLoginStatusOnBase(userInfoFetchForced);
    }

    @Override
    protected void fetchMaintenanceStatus() {
        presenter.checkPmOnBase();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked under erasure; a subclass is expected to implement its own
            // VIEW type.
            presenter.attachView((VIEW) this);

            if (isAutoRestoreEnabled()) {
                // Reads back what onSaveInstanceState stores through the same helper, so both
                // sides must stay paired.
                InstanceStateHelper.restoreState(presenter, savedInstanceState);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // Detaching here stops the presenter from calling back into an activity that is being
            // destroyed.
            presenter.detachView();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has fully finished, including the subclass's own content setup.
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (presenter != null && isAutoRestoreEnabled()) {
            InstanceStateHelper.saveState(presenter, outState);
        }
    }

    protected abstract void initViews();

    @Override
    public void processLogout() {
        // Delegates to the inherited implementation, which this override exposes as the
        // BasePresenterView method.
        super.processLogout();
    }

    @Override
    public void showLoadingProgress() {
        // Cancels any dialog already showing before the reference is replaced, so that dialog is
        // not lost.
        hideLoadingProgress();
        loadingDialog = CommonUtils.createLoadingDialog(this);
    }

    @Override
    public void showMessage(String message) {
        // Null messages are ignored with no toast.
        if (message != null)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoadingProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showPmNoticeOnBase(String url) {
        // Sets the inherited flag before finish(), so it is already set while this screen closes.
        isMaintenance = true;
        PMWebViewActivity.start(this, url);
        finish();
    }

    @Override
    public void showMessage(@StringRes int messageResource) {
        // Resolves the resource and reuses the String overload, so its null check and short toast
        // apply too.
        showMessage(getString(messageResource));
    }
}
