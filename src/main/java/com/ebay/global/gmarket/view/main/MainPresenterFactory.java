package com.ebay.global.gmarket.view.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.AppDataSource;

/**
 * Factory that builds a new, unscoped MainPresenter on every get().
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<AppDataSource> appDataSourceProvider;

  public MainPresenterFactory(Provider<AppDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  public static MainPresenterFactory create(Provider<AppDataSource> appDataSourceProvider) {
    return new MainPresenterFactory(appDataSourceProvider);
  }

  public static MainPresenter newInstance(AppDataSource appDataSource) {
    return new MainPresenter(appDataSource);
  }

  @Override
  public MainPresenter get() {
    // The data source is fetched from its provider on each call.
    return new MainPresenter(appDataSourceProvider.get());
  }
}
