/*
 * Adapts AppModule.provideAppDataManager into a Dagger factory for RalmelixDataSource: get()
 * fetches a RalmelixDataFacade from its provider and passes it to the module, whose result is
 * returned as is once it passes a null check.
 */
package com.ebay.global.gmarket.di;

import ralmelix.data.RalmelixDataFacade;
import ralmelix.data.RalmelixDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes a RalmelixDataFacade as a RalmelixDataSource through AppModule.provideAppDataManager.
 */
public final class AppDataFactory implements Factory<RalmelixDataSource> {
    private final AppModule module;
    private final javax.inject.Provider<RalmelixDataFacade> appDataManagerProvider;

    public AppDataFactory(AppModule module, javax.inject.Provider<RalmelixDataFacade> appDataManagerProvider) {
        this.module = module;
        this.appDataManagerProvider = appDataManagerProvider;
    }

    public static AppDataFactory create(AppModule module, javax.inject.Provider<RalmelixDataFacade> appDataManagerProvider) {
        return new AppDataFactory(module, appDataManagerProvider);
    }

    public static RalmelixDataSource provideAppData(AppModule instance, RalmelixDataFacade appDataManager) {
        // A null result from the module throws a NullPointerException carrying this message
        // instead of being injected.
        return Preconditions.checkNotNull(instance.provideAppDataManager(appDataManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RalmelixDataSource get() {
        // The facade provider is queried on every call, so whether callers share one facade
        // depends on how that provider is scoped.
        return provideAppData(this.module, this.appDataManagerProvider.get());
    }
}
