/*
 * Fills the injectable fields of a SettingCharsetActivity from three providers. create and the
 * constructor only store the providers. Each injectMembers call asks every provider for a value
 * again and sets the base activity's fragment injector, then the presenter, then the adapter. The
 * static inject methods write the package-private activity fields directly, which requires this
 * class to be in the same package.
 */
package com.ebay.global.gmarket.view.settings.charset;

import dagger.MembersInjector;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

public final class SettingCharsetActivity_MembersInjector implements MembersInjector<SettingCharsetActivity> {
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final javax.inject.Provider<SettingCharsetContract.SettingCharsetPresenter> presenterProvider;

    private final javax.inject.Provider<SettingAdapter> adapterProvider;

    public SettingCharsetActivity_MembersInjector(
        javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
        javax.inject.Provider<SettingCharsetContract.SettingCharsetPresenter> presenterProvider, javax.inject.Provider<SettingAdapter> adapterProvider) {
      this.fragmentInjectorProvider = fragmentInjectorProvider;
      this.presenterProvider = presenterProvider;
      this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<SettingCharsetActivity> create(
        javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
        javax.inject.Provider<SettingCharsetContract.SettingCharsetPresenter> presenterProvider, javax.inject.Provider<SettingAdapter> adapterProvider) {
      return new SettingCharsetActivity_MembersInjector(fragmentInjectorProvider, presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SettingCharsetActivity instance) {
      // The base class's field is set first, then this class's own fields. Whether get returns a
      // new or a shared object depends on the provider's scope.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
      injectPresenter(instance, presenterProvider.get());
      injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Assigns the field without checks, so a null argument leaves charsetAdapter null.
     */
    public static void injectAdapter(SettingCharsetActivity instance, SettingAdapter adapter) {
      instance.charsetAdapter = adapter;
    }

    /**
     * Assigns the field without checks, so a null argument leaves presenter null.
     */
    public static void injectPresenter(SettingCharsetActivity instance,
        SettingCharsetContract.SettingCharsetPresenter presenter) {
      instance.presenter = presenter;
    }
}
