/*
 * Dagger factory that builds SettingCurrencyPresenterImpl from a RalmelixDataSource. get reads the
 * provider on each call and returns a new presenter, so the component that uses it decides any
 * scoping.
 */
package com.ebay.global.gmarket.view.settings.currency;

import dagger.internal.Factory;

import javax.inject.Provider;

import ralmelix.data.RalmelixDataSource;

public final class SettingCurrencyPresenterFactory implements Factory<SettingCurrencyPresenterImpl> {
  private final Provider<RalmelixDataSource> appDataSourceProvider;

  public SettingCurrencyPresenterFactory(Provider<RalmelixDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public SettingCurrencyPresenterImpl get() {
    return provideInstance(appDataSourceProvider.get());
  }

  public static SettingCurrencyPresenterFactory create(Provider<RalmelixDataSource> appDataSourceProvider) {
    return new SettingCurrencyPresenterFactory(appDataSourceProvider);
  }

  public static SettingCurrencyPresenterImpl provideInstance(RalmelixDataSource appDataSource) {
    // Passes the data source straight to the @Inject constructor, which forwards it to
    // BasePresenter.
    return new SettingCurrencyPresenterImpl(appDataSource);
  }
}
