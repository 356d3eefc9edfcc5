/*
 * Starts the application and holds the app-wide objects. onCreate runs in a fixed order: the base
 * class first, then the session is made and stored as the cookie cache, then Dagger fills the
 * @Inject fields, then Koin, URL settings and the trackers start. getSettingInfo, getCommonFooter
 * and getFavoriteSyncManager return null until that injection step has run. The push-alert flag
 * lives in the preference store rather than in a field.
 */
package com.ebay.global.gmarket;

import android.app.Activity;

import com.ebay.global.gmarket.api.FavoriteSyncManager;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.data.main.CommonFooter;
import com.ebay.global.gmarket.di.AppComponentImpl;
import com.ebay.global.gmarket.di.AppDiModule;
import com.ebay.global.gmarket.montelena.MontelenaManager;
import com.ebay.global.gmarket.oldmage.base.BaseApplication;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.user.GlobalRalmelixSession;
import com.ebay.kr.montelena.Montelena;

import javax.inject.Inject;

import config.CookieConfig;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * The application: builds the Dagger component, starts Koin and the trackers, and hands out the
 * app-wide objects (settings, session, favourites).
 */
public class GlobalGmarketApplication extends BaseApplication implements HasActivityInjector {

    @Inject
    GMKTSettingInfo settingInfo;

    @Inject
    CommonFooter commonFooter;

    @Inject
    FavoriteSyncManager apiService;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    /**
     * Made on the first getSession call, which onCreate makes before injection, and never replaced
     * afterwards in this class.
     */
    private GlobalRalmelixSession session;

    /**
     * Casts the instance kept by BaseApplication; the cast holds only while this class is the
     * running application.
     */
    public static GlobalGmarketApplication getInstance() {
        return (GlobalGmarketApplication) BaseApplication.getInstance();
    }

    public static GlobalGmarketApplication getApp() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // the session is the app's cookie config, so web views carry its cookies
        cache = getSession();
        // Only after this line do settingInfo, commonFooter, apiService and activityInjector hold
        // values; the session already exists by then.
        AppComponentImpl.newAppComponentBuilder().application(this).build().inject(this);
        AppDiModule.INSTANCE.startKoin(this);
        UrlManager.loadSettings();
        MontelenaManager.getInstance().register(this);
        Montelena.INSTANCE.install(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Dagger-Android asks for this injector to fill each activity's fields.
        return activityInjector;
    }

    public GMKTSettingInfo getSettingInfo() {
        return settingInfo;
    }

    public GlobalRalmelixSession getSession() {
        if (session == null) {
            session = new GlobalRalmelixSession();
        }
        return session;
    }

    public FavoriteSyncManager getFavoriteSyncManager() {
        return apiService;
    }

    public CommonFooter getCommonFooter() {
        return commonFooter;
    }

    /**
     * Returns what onCreate stored as the cache, which is the session.
     */
    public CookieConfig getCookieConfig() {
        return getCache();
    }

    /**
     * Reads the same preference key that setPushAlertAgreed writes.
     */
    public boolean isPushAlertAgreed() {
        return ComponentProvider.getInstance().getPreferenceStore().getBoolean("pref.key.push.alert.agreed");
    }

    public void setPushAlertAgreed(boolean agreed) {
        ComponentProvider.getInstance().getPreferenceStore().putBoolean("pref.key.push.alert.agreed", agreed);
    }
}
