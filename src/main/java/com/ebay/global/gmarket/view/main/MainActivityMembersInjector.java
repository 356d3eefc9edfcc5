/*
 * Fills the injected members of a MainActivity from two providers. The fragment dispatching
 * injector is written through the base activity's injector helper, and the main presenter is
 * written straight into the package-private presenter field. Both providers are queried on every
 * injectMembers call.
 */
package com.ebay.global.gmarket.view.main;

import dagger.MembersInjector;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;
import com.ebay.global.gmarket.view.main.MainContract.MainContractPresenter;

import javax.inject.Provider;

/**
 * Injects MainActivity members.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<MainContractPresenter> mainPresenterProvider;

    public MainActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<MainContractPresenter> mainPresenterProvider) {
        this.fragmentInjector = fragmentDispatchingAndroidInjectorProvider;
        this.mainPresenterProvider = mainPresenterProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<MainContractPresenter> mainPresenterProvider) {
        return new MainActivityMembersInjector(fragmentDispatchingAndroidInjectorProvider,
                mainPresenterProvider);
    }

    /**
     * Assigns the field directly, so it only works from MainActivity's package, and it does no
     * null check on the presenter.
     */
    public static void injectMainPresenter(MainActivity instance, MainContractPresenter mainPresenter) {
        instance.presenter = mainPresenter;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The base activity's fragment injector is set first, then the presenter; each provider is
        // asked once per injection.
        GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector.get());
        injectMainPresenter(instance, mainPresenterProvider.get());
    }
}
