package com.ebay.global.gmarket.di;

import android.content.Context;

import com.ebay.global.gmarket.api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the ApiClient from a Context obtained through the injected provider.
 */
public final class ApiClientFactory implements Factory<ApiClient> {
    private final AppModule module;
    private final H0.c_2<Context> contextProvider;

    public ApiClientFactory(AppModule module, H0.c_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ApiClientFactory create(AppModule module, H0.c_2<Context> contextProvider) {
        return new ApiClientFactory(module, contextProvider);
    }

    /**
     * Static entry point; the module must return a non-null client or this throws.
     */
    public static ApiClient provideApiClient(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideApiClient(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiClient get() {
        // The context is resolved on every get(), so each call may produce a new client unless the
        // module caches.
        return provideApiClient(this.module, this.contextProvider.get());
    }
}
