/*
 * Dagger members injector for SettingCurrencyActivity. injectMembers fills the base activity's
 * fragment injector first, then presenter5, then currencyAdapter, each from its own provider. The
 * static inject methods write the package-visible fields directly, which is why this class sits in
 * the activity's package.
 */
package com.ebay.global.gmarket.view.settings.currency;

import dagger.MembersInjector;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

public final class SettingCurrencyActivityMembersInjector implements MembersInjector<SettingCurrencyActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<SettingAdapter> adapterProvider;

  private final Provider<SettingCurrencyContract.SettingCurrencyPresenter> presenterProvider;

  /**
   * The presenter provider comes before the adapter provider, matching create; fields are assigned
   * by name, so the order of the assignments has no effect.
   */
  public SettingCurrencyActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<SettingCurrencyContract.SettingCurrencyPresenter> presenterProvider, Provider<SettingAdapter> adapterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingCurrencyActivity instance) {
    // Hands the inherited field to the base activity's injector, so this class sets only the two
    // fields declared on SettingCurrencyActivity.
    GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<SettingCurrencyActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<SettingCurrencyContract.SettingCurrencyPresenter> presenterProvider, Provider<SettingAdapter> adapterProvider) {
    return new SettingCurrencyActivityMembersInjector(fragmentInjectorProvider, presenterProvider, adapterProvider);
  }

  public static void injectAdapter(SettingCurrencyActivity instance, SettingAdapter adapter) {
    instance.currencyAdapter = adapter;
  }

  public static void injectPresenter(SettingCurrencyActivity instance, SettingCurrencyContract.SettingCurrencyPresenter presenter) {
    instance.presenter5 = presenter;
  }
}
