/*
 * Dagger Factory for the ApiRequestSender binding: get() pulls an ApiRequester from its provider
 * and passes it through AppModule.provideApiDataHelper.
 */
package com.ebay.global.gmarket.di;

import app.api.request.ApiRequester;
import app.api.request.ApiRequestSender;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideApiDataHelperFactory implements Factory<ApiRequestSender> {
  private final AppModule module;

  private final Provider<ApiRequester> apiDataHelperProvider;

  public AppModuleProvideApiDataHelperFactory(AppModule module,
      Provider<ApiRequester> apiDataHelperProvider) {
    this.module = module;
    this.apiDataHelperProvider = apiDataHelperProvider;
  }

  @Override
  public ApiRequestSender get() {
    // Keeps no instance itself; every call asks the provider again and calls the module method, so
    // any caching is up to whatever wraps this factory.
    return proxyProvideApiDataHelper(module, apiDataHelperProvider.get());
  }

  public static AppModuleProvideApiDataHelperFactory create(AppModule module,
      Provider<ApiRequester> apiDataHelperProvider) {
    return new AppModuleProvideApiDataHelperFactory(module, apiDataHelperProvider);
  }

  public static ApiRequestSender proxyProvideApiDataHelper(AppModule instance,
      ApiRequester apiDataHelper) {
    // A null result from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideApiDataHelper(apiDataHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
