/*
 * Supplies SimilarItemAdapter instances by resolving a Context on each get and delegating to
 * SimilarItemModule.provideAdapter. The static provideAdapter turns a null result into a
 * NullPointerException with the given message, because the module method is not marked Nullable.
 */
package com.ebay.global.gmarket.view.similaritem;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimilarItemAdapterFactory implements Factory<SimilarItemAdapter> {
  private final Provider<Context> contextProvider;

  public SimilarItemAdapterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SimilarItemAdapter get() {
    return provideAdapter(contextProvider.get());
  }

  public static SimilarItemAdapterFactory create(Provider<Context> contextProvider) {
    return new SimilarItemAdapterFactory(contextProvider);
  }

  public static SimilarItemAdapter provideAdapter(Context context) {
    return Preconditions.checkNotNull(SimilarItemModule.provideAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
