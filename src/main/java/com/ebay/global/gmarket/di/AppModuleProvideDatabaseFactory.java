/*
 * Dagger Factory for AppDatabase: get() takes a Context from its provider and hands it to
 * AppModule.provideDatabase.
 */
package com.ebay.global.gmarket.di;

import android.content.Context;

import com.ebay.global.gmarket.base.model.db.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModuleProvideDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call builds a new Room database object because this factory caches nothing; one shared
    // instance needs an outer caching provider.
    return proxyProvideDatabase(module, contextProvider.get());
  }

  public static AppModuleProvideDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModuleProvideDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase proxyProvideDatabase(AppModule instance, Context context) {
    // A null from provideDatabase becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
