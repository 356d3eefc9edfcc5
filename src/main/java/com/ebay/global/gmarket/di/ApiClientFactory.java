/*
 * Wraps AppModule.provideApiClient as a Dagger factory: get() pulls a Context from the injected
 * provider and hands it to the module, and the static provideApiClient lets a caller run the same
 * path with a Context it already holds.
 */
package com.ebay.global.gmarket.di;

import android.content.Context;

import com.ebay.global.gmarket.api.FavoriteSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the FavoriteSyncManager from a Context obtained through the injected provider.
 */
public final class ApiClientFactory implements Factory<FavoriteSyncManager> {
    private final AppModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public ApiClientFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ApiClientFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
        return new ApiClientFactory(module, contextProvider);
    }

    public static FavoriteSyncManager provideApiClient(AppModule instance, Context context) {
        // Dagger's checkNotNull throws a NullPointerException with this message if the module
        // returns null, so a null client fails here and is never injected.
        return Preconditions.checkNotNull(instance.provideApiClient(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FavoriteSyncManager get() {
        return provideApiClient(this.module, this.contextProvider.get());
    }
}
