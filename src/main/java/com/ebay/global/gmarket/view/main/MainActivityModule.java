/*
 * Supplies the main screen's bindings: a HomeFragment injector that installs HomeFragmentModule,
 * the activity exposed both as GMKTBaseActivity and as the SecondaryQualifier Context, and
 * MainPresenter as the MainContractPresenter, with the last three under ActivityScope.
 */
package com.ebay.global.gmarket.view.main;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import android.content.Context;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.di.ActivityScope;
import com.ebay.global.gmarket.di.SecondaryQualifier;
import com.ebay.global.gmarket.di.UnusedScope;
import com.ebay.global.gmarket.view.main.MainContract.MainContractPresenter;
import com.ebay.global.gmarket.view.main.home.HomeFragment;
import com.ebay.global.gmarket.view.main.home.HomeFragmentModule;

@Module
public abstract class MainActivityModule {
    @ContributesAndroidInjector(modules = HomeFragmentModule.class)
    @UnusedScope
    abstract HomeFragment contributeHomeFragment();

    @Binds
    @ActivityScope
    abstract GMKTBaseActivity bindBaseActivity(MainActivity activity);

    /**
     * HomeFragmentModule's provideHomeAdapter asks for this qualified Context, so the home adapter
     * is built with the activity as its context.
     */
    @Binds
    @SecondaryQualifier
    @ActivityScope
    abstract Context provideContext(MainActivity activity);

    /**
     * Under ActivityScope, one MainPresenter instance is shared for every injection within that
     * scope.
     */
    @Binds
    @ActivityScope
    abstract MainContractPresenter bindPresenter(MainPresenter presenter);
}
