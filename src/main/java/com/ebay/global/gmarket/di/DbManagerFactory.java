/*
 * Dagger factory for the ViewItemRepository binding: get() obtains a ViewItemRepositoryImpl from
 * its provider and passes it through the module, and the module's non-null result becomes the
 * injected repository.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.base.model.db.ViewItemRepositoryImpl;
import com.ebay.global.gmarket.base.model.db.ViewItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the ViewItemRepository from a ViewItemRepositoryImpl, using the module method named provideDbDataHelper.
 */
public final class DbManagerFactory implements Factory<ViewItemRepository> {
    private final AppModule module;
    private final javax.inject.Provider<ViewItemRepositoryImpl> dbDataHelperProvider;

    public DbManagerFactory(AppModule module, javax.inject.Provider<ViewItemRepositoryImpl> dbDataHelperProvider) {
        this.module = module;
        this.dbDataHelperProvider = dbDataHelperProvider;
    }

    public static DbManagerFactory create(AppModule module, javax.inject.Provider<ViewItemRepositoryImpl> dbDataHelperProvider) {
        return new DbManagerFactory(module, dbDataHelperProvider);
    }

    public static ViewItemRepository provideDbManager(AppModule instance, ViewItemRepositoryImpl dbDataHelper) {
        // A null from the module throws a NullPointerException with this message, so the failure
        // shows up at provision time.
        return Preconditions.checkNotNull(instance.provideDbDataHelper(dbDataHelper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ViewItemRepository get() {
        // Each call pulls a value from the impl provider; any sharing of one implementation comes
        // from that provider's scope, not from this class.
        return provideDbManager(this.module, this.dbDataHelperProvider.get());
    }
}
