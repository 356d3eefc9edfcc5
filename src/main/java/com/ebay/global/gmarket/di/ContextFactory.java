/*
 * Dagger factory that turns the Application from its provider into the Context binding by passing
 * it through AppModule.provideContext and rejecting a null result.
 */
package com.ebay.global.gmarket.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;
    private final javax.inject.Provider<Application> applicationProvider;

    public ContextFactory(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContextFactory create(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

    public static Context provideContext(AppModule instance, Application application) {
        // AppModule decides which Context is derived from the Application; this method only
        // enforces that the result is not null.
        return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(this.module, this.applicationProvider.get());
    }
}
