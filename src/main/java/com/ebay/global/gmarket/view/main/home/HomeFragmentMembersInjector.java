/*
 * Fills HomeFragment's presenter and adapter fields from two providers, the presenter first,
 * asking each provider for a value on every injectMembers call. The static setters write the
 * package-private fields directly.
 */
package com.ebay.global.gmarket.view.main.home;

import dagger.MembersInjector;

import com.ebay.global.gmarket.view.main.home.HomeContract.HomeContractPresenter;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeContractPresenter> presenterProvider;
  private final Provider<HomeAdapter> adapterProvider;

  public HomeFragmentMembersInjector(Provider<HomeContractPresenter> homePresenterProvider,
      Provider<HomeAdapter> homeAdapterProvider) {
    this.presenterProvider = homePresenterProvider;
    this.adapterProvider = homeAdapterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeContractPresenter> homePresenterProvider,
      Provider<HomeAdapter> homeAdapterProvider) {
    return new HomeFragmentMembersInjector(homePresenterProvider, homeAdapterProvider);
  }

  public static void injectAdapter(HomeFragment instance, HomeAdapter homeAdapter) {
    instance.adapter = homeAdapter;
  }

  public static void injectPresenter(HomeFragment instance, HomeContractPresenter homePresenter) {
    instance.presenter = homePresenter;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }
}
