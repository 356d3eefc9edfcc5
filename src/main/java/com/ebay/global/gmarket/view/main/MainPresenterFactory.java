package com.ebay.global.gmarket.view.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ralmelix.data.RalmelixDataSource;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<RalmelixDataSource> appDataSourceProvider;

  public MainPresenterFactory(Provider<RalmelixDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  /**
   * Wraps the data source provider without calling it; the provider is only queried in get.
   */
  public static MainPresenterFactory create(Provider<RalmelixDataSource> appDataSourceProvider) {
    return new MainPresenterFactory(appDataSourceProvider);
  }

  /**
   * Builds a presenter from a data source already in hand, bypassing the provider.
   */
  public static MainPresenter newInstance(RalmelixDataSource appDataSource) {
    return new MainPresenter(appDataSource);
  }

  @Override
  public MainPresenter get() {
    // Creates a new presenter and asks the provider for a data source on every call; the factory
    // itself caches nothing.
    return new MainPresenter(appDataSourceProvider.get());
  }
}
