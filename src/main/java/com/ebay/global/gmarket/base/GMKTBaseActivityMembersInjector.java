/*
 * Fills the fragment injector field of a GMKTBaseActivity. injectMembers takes a value from the
 * provider each time it is called and hands it to the static injectFragmentInjector, which only
 * assigns the field.
 */
package com.ebay.global.gmarket.base;

import dagger.MembersInjector;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class GMKTBaseActivityMembersInjector implements MembersInjector<GMKTBaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public GMKTBaseActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<GMKTBaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new GMKTBaseActivityMembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(GMKTBaseActivity instance) {
    // The provider is asked at injection time, not at construction, so the activity gets whatever
    // the provider yields at that moment.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(GMKTBaseActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentInjector = fragmentDispatchingAndroidInjector;
  }
}
