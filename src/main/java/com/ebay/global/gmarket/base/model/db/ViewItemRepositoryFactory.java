/*
 * Builds ViewItemRepositoryImpl instances for Dagger from two providers, one for the database and
 * one for the executors. get pulls a value from each provider and passes both to newInstance,
 * which calls the constructor directly.
 */
package com.ebay.global.gmarket.base.model.db;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.ebay.global.gmarket.util.AppExecutors;

public final class ViewItemRepositoryFactory implements Factory<ViewItemRepositoryImpl> {
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<AppExecutors> appExecutorsProvider;

    public ViewItemRepositoryFactory(Provider<AppDatabase> databaseProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.databaseProvider = databaseProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static ViewItemRepositoryFactory create(Provider<AppDatabase> databaseProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new ViewItemRepositoryFactory(databaseProvider, appExecutorsProvider);
    }

    public static ViewItemRepositoryImpl newInstance(AppDatabase database, AppExecutors appExecutors) {
        return new ViewItemRepositoryImpl(database, appExecutors);
    }

    /**
     * Nothing is cached here, so every call to get constructs a new repository around whatever the
     * providers return.
     */
    @Override
    public ViewItemRepositoryImpl get() {
        return newInstance(databaseProvider.get(), appExecutorsProvider.get());
    }
}
