/*
 * Dagger factory for the activity-scoped SettingAdapter: get takes a Context from the injected
 * provider and passes it to provideAdapter, which calls SettingMainModule.provideAdapter and
 * refuses a null result.
 */
package com.ebay.global.gmarket.view.settings.main;

import javax.inject.Provider;

import android.content.Context;

import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainAdapterFactory implements Factory<SettingAdapter> {
    private final Provider<Context> contextProvider;

    public MainAdapterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingAdapter get() {
        return provideAdapter(contextProvider.get());
    }

    public static MainAdapterFactory create(Provider<Context> contextProvider) {
        return new MainAdapterFactory(contextProvider);
    }

    /**
     * This is static, so code that already has a Context can build the adapter without a provider.
     * A null from the module method throws here and never reaches the injection site.
     */
    public static SettingAdapter provideAdapter(Context context) {
        return Preconditions.checkNotNull(SettingMainModule.provideAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
