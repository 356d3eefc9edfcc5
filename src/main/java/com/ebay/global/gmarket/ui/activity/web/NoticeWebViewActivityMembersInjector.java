/*
 * Dagger members injector for NoticeWebViewActivity. The constructor, or the create factory,
 * stores a provider of the fragment DispatchingAndroidInjector. injectMembers then resolves that
 * provider and passes the result to the base-activity injector, which sets the activity's
 * fragment-injector member.
 */
package com.ebay.global.gmarket.ui.activity.web;

import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NoticeWebViewActivityMembersInjector implements MembersInjector<NoticeWebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public NoticeWebViewActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<NoticeWebViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new NoticeWebViewActivityMembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(NoticeWebViewActivity instance) {
    // The provider is read on each call, not at construction, so every injection receives whatever
    // get() returns at that moment.
    GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
