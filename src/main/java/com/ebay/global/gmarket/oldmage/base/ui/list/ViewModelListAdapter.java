/*
 * An adapter that also carries a ViewModel. The ViewModel is set after the base constructor, so it
 * is null during initItemViewTypes; cells reach it through getMvvmAdapter.
 */
package com.ebay.global.gmarket.oldmage.base.ui.list;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public abstract class ViewModelListAdapter<T, VM extends ViewModel> extends BaseListAdapter<T> {

    private VM viewModel;

    public ViewModelListAdapter(Context context, VM viewModel) {
        super(context);
        setViewModel(viewModel);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
