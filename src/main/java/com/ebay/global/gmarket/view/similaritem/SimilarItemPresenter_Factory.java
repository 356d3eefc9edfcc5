/*
 * Creates SimilarItemPresenter objects by pulling a RalmelixDataSource from its provider on every
 * get, so each get builds a new presenter. create wraps a provider, and newInstance builds a
 * presenter from a data source already in hand.
 */
package com.ebay.global.gmarket.view.similaritem;

import dagger.internal.Factory;

import javax.inject.Provider;

import ralmelix.data.RalmelixDataSource;

public final class SimilarItemPresenter_Factory implements Factory<SimilarItemPresenter> {
  private final Provider<RalmelixDataSource> appDataSourceProvider;

  public SimilarItemPresenter_Factory(Provider<RalmelixDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public SimilarItemPresenter get() {
    return newInstance(appDataSourceProvider.get());
  }

  public static SimilarItemPresenter_Factory create(
      Provider<RalmelixDataSource> appDataSourceProvider) {
    return new SimilarItemPresenter_Factory(appDataSourceProvider);
  }

  public static SimilarItemPresenter newInstance(RalmelixDataSource appDataSource) {
    return new SimilarItemPresenter(appDataSource);
  }
}
