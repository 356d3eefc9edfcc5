/*
 * Dagger factory for GMKTSettingInfo that calls AppModule.provideSettingInfo on every get() and
 * stores nothing, so any reuse of one settings object is up to the module.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.base.GMKTSettingInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingInfoFactory implements Factory<GMKTSettingInfo> {
    private final AppModule module;

    public SettingInfoFactory(AppModule module) {
        this.module = module;
    }

    public static SettingInfoFactory create(AppModule module) {
        return new SettingInfoFactory(module);
    }

    public static GMKTSettingInfo provideSettingInfo(AppModule instance) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSettingInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GMKTSettingInfo get() {
        return provideSettingInfo(this.module);
    }
}
