/*
 * Dagger factory exposing AppModule.provideSession as the GlobalRalmelixSession binding, with a
 * null check on the module's result.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.user.GlobalRalmelixSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GlobalRalmelixSession from AppModule; each get() asks the module again.
 */
public final class SessionFactory implements Factory<GlobalRalmelixSession> {
    private final AppModule module;

    public SessionFactory(AppModule module) {
        this.module = module;
    }

    public static SessionFactory create(AppModule module) {
        return new SessionFactory(module);
    }

    public static GlobalRalmelixSession provideSession(AppModule instance) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of injecting null.
        return Preconditions.checkNotNull(instance.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GlobalRalmelixSession get() {
        return provideSession(this.module);
    }
}
