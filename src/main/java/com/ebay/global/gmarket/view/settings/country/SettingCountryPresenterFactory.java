/*
 * Supplies SettingCountryPresenter instances by reading a RalmelixDataSource from its provider on
 * each get and passing it to newInstance, which calls the presenter's constructor.
 */
package com.ebay.global.gmarket.view.settings.country;

import dagger.internal.Factory;
import javax.inject.Provider;
import ralmelix.data.RalmelixDataSource;

public final class SettingCountryPresenterFactory implements Factory<SettingCountryPresenter> {
    private final Provider<RalmelixDataSource> appDataSourceProvider;

    public SettingCountryPresenterFactory(Provider<RalmelixDataSource> appDataSourceProvider) {
        this.appDataSourceProvider = appDataSourceProvider;
    }

    @Override
    public SettingCountryPresenter get() {
        return newInstance(appDataSourceProvider.get());
    }

    public static SettingCountryPresenterFactory create(
            Provider<RalmelixDataSource> appDataSourceProvider) {
        return new SettingCountryPresenterFactory(appDataSourceProvider);
    }

    /**
     * Usable without a provider when a data source is already at hand; each call builds a new
     * presenter.
     */
    public static SettingCountryPresenter newInstance(RalmelixDataSource appDataSource) {
        return new SettingCountryPresenter(appDataSource);
    }
}
