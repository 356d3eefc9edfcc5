/*
 * Supplies SettingAdapter instances by taking a Context from its provider on each get and passing
 * it to SettingCountryModule.provideSettingAdapter. provideAdapter runs the result through
 * Preconditions.checkNotNull, so callers never receive null.
 */
package com.ebay.global.gmarket.view.settings.country;

import android.content.Context;

import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingAdapterFactory implements Factory<SettingAdapter> {
    private final Provider<Context> contextProvider;

    public SettingAdapterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingAdapter get() {
        // The context provider is read on every call, not once at construction.
        return provideAdapter(contextProvider.get());
    }

    public static SettingAdapterFactory create(Provider<Context> contextProvider) {
        return new SettingAdapterFactory(contextProvider);
    }

    public static SettingAdapter provideAdapter(Context context) {
        return Preconditions.checkNotNull(SettingCountryModule.provideSettingAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
