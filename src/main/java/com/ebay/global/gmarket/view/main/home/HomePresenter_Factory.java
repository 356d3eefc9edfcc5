/*
 * Dagger factory for HomePresenter. get asks the provider for a data source on each call and
 * builds a new presenter. The static create wraps a provider, and newInstance builds a presenter
 * directly from a data source.
 */
package com.ebay.global.gmarket.view.main.home;

import dagger.internal.Factory;
import ralmelix.data.RalmelixDataSource;
import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<RalmelixDataSource> appDataSourceProvider;

  public HomePresenter_Factory(Provider<RalmelixDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public HomePresenter get() {
    return newInstance(appDataSourceProvider.get());
  }

  public static HomePresenter_Factory create(Provider<RalmelixDataSource> appDataSourceProvider) {
    return new HomePresenter_Factory(appDataSourceProvider);
  }

  public static HomePresenter newInstance(RalmelixDataSource appDataSource) {
    return new HomePresenter(appDataSource);
  }
}
