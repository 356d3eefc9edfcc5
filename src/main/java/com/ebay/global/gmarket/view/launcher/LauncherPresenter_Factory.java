/*
 * Dagger factory for LauncherPresenter. get() takes a data source from the provider and builds a
 * new presenter on every call. Reuse within one activity comes from the @ActivityScope binding in
 * LauncherModule.
 */
package com.ebay.global.gmarket.view.launcher;

import dagger.internal.Factory;

import ralmelix.data.RalmelixDataSource;

import javax.inject.Provider;

public final class LauncherPresenter_Factory implements Factory<LauncherPresenter> {
  private final Provider<RalmelixDataSource> appDataSourceProvider;

  public LauncherPresenter_Factory(Provider<RalmelixDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public LauncherPresenter get() {
    return newInstance(appDataSourceProvider.get());
  }

  public static LauncherPresenter_Factory create(
      Provider<RalmelixDataSource> appDataSourceProvider) {
    return new LauncherPresenter_Factory(appDataSourceProvider);
  }

  /**
   * Static so other generated code can construct the presenter directly from a data source.
   */
  public static LauncherPresenter newInstance(RalmelixDataSource appDataSource) {
    return new LauncherPresenter(appDataSource);
  }
}
