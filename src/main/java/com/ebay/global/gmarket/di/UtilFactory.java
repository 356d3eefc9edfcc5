package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.util.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AppExecutors from AppModule.provideTaskExecutor; each get() calls the module again,
 * so this class never caches the result.
 */
public final class UtilFactory implements Factory<AppExecutors> {
    private final AppModule module;

    public UtilFactory(AppModule module) {
        this.module = module;
    }

    public static UtilFactory create(AppModule module) {
        return new UtilFactory(module);
    }

    /**
     * Fails fast with a NullPointerException if the module returns null.
     */
    public static AppExecutors provideUtil(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideTaskExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppExecutors get() {
        return provideUtil(this.module);
    }
}
