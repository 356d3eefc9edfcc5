/*
 * Asks Dagger for an Android injector for MenuFragment whose subcomponent installs
 * MenuFragmentModule, so the fragment can receive its adapter and presenter.
 */
package com.ebay.global.gmarket.view.drawer;

import dagger.Module;

import com.ebay.global.gmarket.di.UnusedScope;

import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MenuFragmentProvider {

    @UnusedScope
    @ContributesAndroidInjector(
            modules = {MenuFragmentModule.class})
    abstract MenuFragment bindMenuFragment();
}
