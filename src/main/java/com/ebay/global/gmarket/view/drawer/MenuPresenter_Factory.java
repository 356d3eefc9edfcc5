/*
 * Dagger factory that creates MenuPresenter objects, taking the data source from its provider on
 * each get call.
 */
package com.ebay.global.gmarket.view.drawer;

import javax.inject.Provider;

import dagger.internal.Factory;

import ralmelix.data.RalmelixDataSource;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final Provider<RalmelixDataSource> appDataSourceProvider;

  public MenuPresenter_Factory(Provider<RalmelixDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public MenuPresenter get() {
    return newInstance(appDataSourceProvider.get());
  }

  public static MenuPresenter_Factory create(Provider<RalmelixDataSource> appDataSourceProvider) {
    return new MenuPresenter_Factory(appDataSourceProvider);
  }

  public static MenuPresenter newInstance(RalmelixDataSource mvpDataSource) {
    return new MenuPresenter(mvpDataSource);
  }
}
