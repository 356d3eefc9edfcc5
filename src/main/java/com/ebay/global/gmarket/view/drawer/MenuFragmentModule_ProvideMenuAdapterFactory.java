/*
 * Dagger factory for MenuAdapter. Each get call takes a context from its provider and passes it to
 * the module's provideMenuAdapter. Nothing is cached here, so every call yields whatever new
 * adapter the module builds.
 */
package com.ebay.global.gmarket.view.drawer;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuFragmentModule_ProvideMenuAdapterFactory implements Factory<MenuAdapter> {
  private final MenuFragmentModule module;

  private final Provider<Context> contextProvider;

  public MenuFragmentModule_ProvideMenuAdapterFactory(MenuFragmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuAdapter get() {
    return provideMenuAdapter(module, contextProvider.get());
  }

  public static MenuFragmentModule_ProvideMenuAdapterFactory create(MenuFragmentModule module,
      Provider<Context> contextProvider) {
    return new MenuFragmentModule_ProvideMenuAdapterFactory(module, contextProvider);
  }

  public static MenuAdapter provideMenuAdapter(MenuFragmentModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMenuAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
