/*
 * Creates SettingCharsetPresenterImpl instances, taking the data source from the stored provider
 * on each get call. Every get therefore returns a new presenter. create and newInstance are static
 * shortcuts for the two constructors.
 */
package com.ebay.global.gmarket.view.settings.charset;

import dagger.internal.Factory;

import ralmelix.data.RalmelixDataSource;

public final class SettingCharsetPresenterImpl_Factory implements Factory<SettingCharsetPresenterImpl> {
  private final javax.inject.Provider<RalmelixDataSource> appDataSourceProvider;

  public SettingCharsetPresenterImpl_Factory(javax.inject.Provider<RalmelixDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public SettingCharsetPresenterImpl get() {
    return newInstance(appDataSourceProvider.get());
  }

  public static SettingCharsetPresenterImpl_Factory create(
      javax.inject.Provider<RalmelixDataSource> appDataSourceProvider) {
    return new SettingCharsetPresenterImpl_Factory(appDataSourceProvider);
  }

  public static SettingCharsetPresenterImpl newInstance(RalmelixDataSource appDataSource) {
    return new SettingCharsetPresenterImpl(appDataSource);
  }
}
