/*
 * Supplies the language screen's SettingAdapter by calling SettingCharsetModule.provideAdapter. It
 * takes a Context from the stored provider on every get call.
 */
package com.ebay.global.gmarket.view.settings.charset;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

public final class SettingCharsetAdapterFactory implements Factory<SettingAdapter> {
    private final javax.inject.Provider<Context> contextProvider;

    public SettingCharsetAdapterFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingAdapter get() {
        return provideInstance(contextProvider.get());
    }

    public static SettingAdapter provideInstance(Context context) {
        // If the module method returns null, this throws with the given message instead of handing
        // null on.
        return Preconditions.checkNotNull(SettingCharsetModule.provideAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SettingCharsetAdapterFactory create(javax.inject.Provider<Context> contextProvider) {
        return new SettingCharsetAdapterFactory(contextProvider);
    }
}
