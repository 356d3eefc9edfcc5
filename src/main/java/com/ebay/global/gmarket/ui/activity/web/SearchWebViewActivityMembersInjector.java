/*
 * Dagger members injector for SearchWebViewActivity. The constructor, or the create factory,
 * stores a provider of the fragment DispatchingAndroidInjector. injectMembers resolves that
 * provider and passes the result to the base-activity injector, which sets the activity's
 * fragment-injector member.
 */
package com.ebay.global.gmarket.ui.activity.web;

import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchWebViewActivityMembersInjector implements MembersInjector<SearchWebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SearchWebViewActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<SearchWebViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new SearchWebViewActivityMembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(SearchWebViewActivity instance) {
    // The provider is read on each call, not at construction, so every injection receives whatever
    // get() returns at that moment.
    GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
