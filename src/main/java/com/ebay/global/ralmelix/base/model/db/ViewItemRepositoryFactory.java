package com.ebay.global.ralmelix.base.model.db;

import dagger.internal.Factory;

import H0.c_2;

import com.ebay.global.ralmelix.util.AppExecutors;

/**
 * Dagger factory; each get() builds a new repository from the current provider values.
 */
public final class ViewItemRepositoryFactory implements Factory<ViewItemRepositoryImpl> {
    private final c_2<AppDatabase> databaseProvider;
    private final c_2<AppExecutors> appExecutorsProvider;

    public ViewItemRepositoryFactory(c_2<AppDatabase> databaseProvider, c_2<AppExecutors> appExecutorsProvider) {
        this.databaseProvider = databaseProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static ViewItemRepositoryFactory create(c_2<AppDatabase> databaseProvider, c_2<AppExecutors> appExecutorsProvider) {
        return new ViewItemRepositoryFactory(databaseProvider, appExecutorsProvider);
    }

    /**
     * Lets callers build the repository directly, without providers.
     */
    public static ViewItemRepositoryImpl newInstance(AppDatabase database, AppExecutors appExecutors) {
        return new ViewItemRepositoryImpl(database, appExecutors);
    }

    @Override
    public ViewItemRepositoryImpl get() {
        // Fetches both dependencies on every call, so the scope of each provider decides whether
        // instances are shared.
        return newInstance(databaseProvider.get(), appExecutorsProvider.get());
    }
}
