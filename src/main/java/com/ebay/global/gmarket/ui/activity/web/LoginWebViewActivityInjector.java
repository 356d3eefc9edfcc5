/*
 * Supplies the Dagger members injection for LoginWebViewActivity. The provider passed to the
 * constructor or to create is kept, and each injectMembers call takes a DispatchingAndroidInjector
 * for fragments from it and hands it, with the activity, to the base activity's injector helper.
 */
package com.ebay.global.gmarket.ui.activity.web;

import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * 신규 Injection 을 위한 Injector
 */
public final class LoginWebViewActivityInjector implements MembersInjector<LoginWebViewActivity>
{
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public LoginWebViewActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider)
    {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<LoginWebViewActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider)
    {
        return new LoginWebViewActivityInjector(fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(LoginWebViewActivity instance)
    {
        // The provider is asked on every call rather than once at construction, so the provider's
        // own scoping decides whether activities share one injector.
        GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }
}
