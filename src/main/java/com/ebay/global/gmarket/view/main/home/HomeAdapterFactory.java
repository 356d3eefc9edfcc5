/*
 * Provides HomeAdapter by calling HomeFragmentModule.provideHomeAdapter with a context taken from
 * the provider on each get.
 */
package com.ebay.global.gmarket.view.main.home;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeAdapterFactory implements Factory<HomeAdapter> {
  private final Provider<Context> contextProvider;

  public HomeAdapterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static HomeAdapterFactory create(Provider<Context> contextProvider) {
    return new HomeAdapterFactory(contextProvider);
  }

  /**
   * If the module method returned null, checkNotNull would throw a NullPointerException with this
   * message rather than pass null to the fragment.
   */
  public static HomeAdapter provideHomeAdapter(Context context) {
    return Preconditions.checkNotNull(HomeFragmentModule.provideHomeAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeAdapter get() {
    return provideHomeAdapter(contextProvider.get());
  }
}
