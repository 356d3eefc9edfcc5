/*
 * Writes the application's four injected fields from Dagger providers. Each injectMembers call
 * asks every provider once, in a fixed order: setting info, footer, favourite manager, then
 * activity injector. Each result goes straight into its field. The static inject methods set one
 * field from a given value, and create builds an injector from the four providers.
 */
package com.ebay.global.gmarket;

import android.app.Activity;

import com.ebay.global.gmarket.api.FavoriteSyncManager;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.data.main.CommonFooter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects the application's fields; the fields are package-private so this class can assign them.
 */
public final class GlobalGmarketApplication_MembersInjector implements MembersInjector<GlobalGmarketApplication> {
    /**
     * One provider per injected field; whether get() returns a new or a shared object depends on
     * how the component binds it.
     */
    private final Provider<GMKTSettingInfo> settingInfoProvider;
    private final Provider<CommonFooter> commonFooterProvider;
    private final Provider<FavoriteSyncManager> apiServiceProvider;
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    public GlobalGmarketApplication_MembersInjector(Provider<GMKTSettingInfo> settingInfoProvider,
            Provider<CommonFooter> commonFooterProvider, Provider<FavoriteSyncManager> apiServiceProvider,
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
        this.settingInfoProvider = settingInfoProvider;
        this.commonFooterProvider = commonFooterProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.activityInjectorProvider = activityInjectorProvider;
    }

    public static MembersInjector<GlobalGmarketApplication> create(Provider<GMKTSettingInfo> settingInfoProvider,
            Provider<CommonFooter> commonFooterProvider, Provider<FavoriteSyncManager> apiServiceProvider,
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
        return new GlobalGmarketApplication_MembersInjector(settingInfoProvider, commonFooterProvider,
                apiServiceProvider, activityInjectorProvider);
    }

    @Override
    public void injectMembers(GlobalGmarketApplication instance) {
        // Each assignment is independent of the others; the order only fixes which provider is
        // asked first.
        injectSettingInfo(instance, settingInfoProvider.get());
        injectCommonFooter(instance, commonFooterProvider.get());
        injectApiService(instance, apiServiceProvider.get());
        injectActivityInjector(instance, activityInjectorProvider.get());
    }

    /**
     * Writes the package-private field directly, which compiles only because this class shares the
     * application's package.
     */
    public static void injectSettingInfo(GlobalGmarketApplication instance, GMKTSettingInfo settingInfo) {
        instance.settingInfo = settingInfo;
    }

    public static void injectCommonFooter(GlobalGmarketApplication instance, CommonFooter commonFooter) {
        instance.commonFooter = commonFooter;
    }

    public static void injectApiService(GlobalGmarketApplication instance, FavoriteSyncManager apiService) {
        instance.apiService = apiService;
    }

    public static void injectActivityInjector(GlobalGmarketApplication instance,
            DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }
}
