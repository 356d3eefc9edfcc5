/*
 * Dagger members injector for WebViewActivity. create and the constructor only keep the fragment
 * DispatchingAndroidInjector provider. Each injectMembers call fetches the injector from it and
 * delegates to the GMKTBaseActivity injector, which fills the activity's fragment-injector member.
 */
package com.ebay.global.gmarket.ui.activity.web;

import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public WebViewActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new WebViewActivityMembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // get() runs here on every injection, not once when built.
    GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
