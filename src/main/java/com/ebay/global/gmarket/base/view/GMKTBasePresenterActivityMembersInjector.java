/*
 * Dagger members injector for the presenter activity. Each injectMembers call gets a
 * DispatchingAndroidInjector for fragments from the provider and passes it to the base activity's
 * static injector method, which is the only injection performed here.
 */
package com.ebay.global.gmarket.base.view;

import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;
import com.ebay.global.gmarket.base.presenter.BasePresenterContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GMKTBasePresenterActivityMembersInjector<VIEW extends BasePresenterView, PRESENTER extends BasePresenterContract<VIEW>> implements MembersInjector<GMKTBasePresenterActivity<VIEW, PRESENTER>> {

    /**
     * Read on every injection rather than once at construction, so each instance gets whatever the
     * provider supplies at that moment.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public GMKTBasePresenterActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    /**
     * Static factory equivalent to the constructor; the type parameters are inferred at the call
     * site.
     */
    public static <VIEW extends BasePresenterView, PRESENTER extends BasePresenterContract<VIEW>> MembersInjector<GMKTBasePresenterActivity<VIEW, PRESENTER>> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new GMKTBasePresenterActivityMembersInjector<>(fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(GMKTBasePresenterActivity<VIEW, PRESENTER> injectableInstance) {
        GMKTBaseActivityMembersInjector.injectFragmentInjector(injectableInstance, fragmentInjectorProvider.get());
    }
}
