/*
 * Dagger members injector for PMWebViewActivity. create and the constructor only keep the fragment
 * DispatchingAndroidInjector provider. Each injectMembers call fetches the injector from it and
 * delegates to the GMKTBaseActivity injector, which fills the activity's fragment-injector member.
 */
package com.ebay.global.gmarket.ui.activity.web;

import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PMWebViewActivityMembersInjector implements MembersInjector<PMWebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public PMWebViewActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<PMWebViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new PMWebViewActivityMembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(PMWebViewActivity instance) {
    // get() runs here on every injection rather than once when the injector is built.
    GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
