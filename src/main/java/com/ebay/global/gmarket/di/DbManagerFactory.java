package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.base.model.db.DbDataHelper;
import com.ebay.global.gmarket.base.model.db.DbManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the DbManager from a DbDataHelper, using the module method named provideDbDataHelper.
 */
public final class DbManagerFactory implements Factory<DbManager> {
    private final AppModule module;
    private final H0.c_2<DbDataHelper> dbDataHelperProvider;

    public DbManagerFactory(AppModule module, H0.c_2<DbDataHelper> dbDataHelperProvider) {
        this.module = module;
        this.dbDataHelperProvider = dbDataHelperProvider;
    }

    public static DbManagerFactory create(AppModule module, H0.c_2<DbDataHelper> dbDataHelperProvider) {
        return new DbManagerFactory(module, dbDataHelperProvider);
    }

    /**
     * The module method takes the helper and returns the manager; a null manager throws.
     */
    public static DbManager provideDbManager(AppModule instance, DbDataHelper dbDataHelper) {
        return Preconditions.checkNotNull(instance.provideDbDataHelper(dbDataHelper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DbManager get() {
        // The helper comes from its provider at each call, so any caching belongs to that
        // provider.
        return provideDbManager(this.module, this.dbDataHelperProvider.get());
    }
}
