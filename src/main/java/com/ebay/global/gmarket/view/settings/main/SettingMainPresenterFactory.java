/*
 * Dagger factory for SettingMainPresenter. Each call to get takes a RalmelixDataSource from the
 * provider and builds a new presenter; this class caches nothing. Whether the presenter is reused
 * depends on the @ActivityScope binding in SettingMainModule.
 */
package com.ebay.global.gmarket.view.settings.main;

import javax.inject.Provider;

import dagger.internal.Factory;

import ralmelix.data.RalmelixDataSource;

public final class SettingMainPresenterFactory implements Factory<SettingMainPresenter> {
    private final Provider<RalmelixDataSource> appDataSourceProvider;

    public SettingMainPresenterFactory(Provider<RalmelixDataSource> appDataSourceProvider) {
        this.appDataSourceProvider = appDataSourceProvider;
    }

    @Override
    public SettingMainPresenter get() {
        return newInstance(appDataSourceProvider.get());
    }

    public static SettingMainPresenterFactory create(Provider<RalmelixDataSource> appDataSourceProvider) {
        return new SettingMainPresenterFactory(appDataSourceProvider);
    }

    public static SettingMainPresenter newInstance(RalmelixDataSource appDataSource) {
        return new SettingMainPresenter(appDataSource);
    }
}
