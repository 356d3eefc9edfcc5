/*
 * Dagger factory that builds the screen's SettingAdapter. get pulls a Context from the provider
 * and passes it to the static CurrencyModule method, so each call returns whatever that method
 * builds for that context.
 */
package com.ebay.global.gmarket.view.settings.currency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

public final class CurrencyAdapterFactory implements Factory<SettingAdapter> {
  private final Provider<Context> contextProvider;

  public CurrencyAdapterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingAdapter get() {
    return provideCurrencyAdapter(contextProvider.get());
  }

  public static CurrencyAdapterFactory create(Provider<Context> contextProvider) {
    return new CurrencyAdapterFactory(contextProvider);
  }

  public static SettingAdapter provideCurrencyAdapter(Context context) {
    // A null result from the module method fails here with the given message instead of reaching
    // the injected field.
    return Preconditions.checkNotNull(CurrencyModule.provideCurrencyAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
