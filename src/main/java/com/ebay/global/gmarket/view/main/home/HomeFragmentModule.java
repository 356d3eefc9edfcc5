/*
 * Supplies HomeFragment's adapter, built from the SecondaryQualifier context, and binds
 * HomePresenter as its HomeContractPresenter, both under UnusedScope.
 */
package com.ebay.global.gmarket.view.main.home;

import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import com.ebay.global.gmarket.di.SecondaryQualifier;
import com.ebay.global.gmarket.di.UnusedScope;
import com.ebay.global.gmarket.view.main.home.HomeContract.HomeContractPresenter;

@Module
public abstract class HomeFragmentModule {
	/**
	 * Builds the adapter from the qualified context, which MainActivityModule binds to
	 * MainActivity.
	 */
	@Provides
    @UnusedScope
	static HomeAdapter provideHomeAdapter(
            @SecondaryQualifier Context context) {
		return new HomeAdapter(context);
	}
	
	@Binds
    @UnusedScope
	abstract HomeContractPresenter bindHomePresenter(HomePresenter presenter);
}
