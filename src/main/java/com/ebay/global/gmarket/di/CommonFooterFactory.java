/*
 * Dagger factory that returns whatever AppModule.provideCommonFooter yields after a null check; it
 * takes no dependencies, and each get() calls the module again instead of keeping a result.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.data.main.CommonFooter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonFooterFactory implements Factory<CommonFooter> {
    private final AppModule module;

    public CommonFooterFactory(AppModule module) {
        this.module = module;
    }

    public static CommonFooterFactory create(AppModule module) {
        return new CommonFooterFactory(module);
    }

    public static CommonFooter provideCommonFooter(AppModule instance) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideCommonFooter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommonFooter get() {
        return provideCommonFooter(this.module);
    }
}
