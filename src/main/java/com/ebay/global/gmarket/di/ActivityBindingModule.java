/*
 * Wires each screen of the app into Dagger's Android injection. Every abstract method tells Dagger
 * to create a subcomponent for one activity type, built from the listed modules. It also puts that
 * subcomponent's factory into the class-keyed map that AndroidSupportInjectionModule in
 * AppComponent turns into a dispatching injector. When an activity is injected, its class selects
 * the factory, and a fresh subcomponent is made for that one instance. Its fields are then filled
 * from the activity modules and from the app-wide singletons of AppModule.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivityModule;
import com.ebay.global.gmarket.ui.activity.web.NoticeWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.NoticeWebViewActivityModule;
import com.ebay.global.gmarket.ui.activity.web.PMWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.PMWebViewActivityModule;
import com.ebay.global.gmarket.ui.activity.web.SearchWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.SearchWebViewActivityModule;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivityModule;
import com.ebay.global.gmarket.view.drawer.MenuFragmentProvider;
import com.ebay.global.gmarket.view.launcher.LauncherActivity;
import com.ebay.global.gmarket.view.launcher.LauncherModule;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.global.gmarket.view.main.MainActivityModule;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetModule;
import com.ebay.global.gmarket.view.settings.country.SettingCountryActivity;
import com.ebay.global.gmarket.view.settings.country.SettingCountryModule;
import com.ebay.global.gmarket.view.settings.currency.CurrencyModule;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivity;
import com.ebay.global.gmarket.view.settings.main.SettingMainActivity;
import com.ebay.global.gmarket.view.settings.main.SettingMainModule;
import com.ebay.global.gmarket.view.similaritem.SimilarItemActivity;
import com.ebay.global.gmarket.view.similaritem.SimilarItemModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Abstract because it holds only annotated abstract methods; Dagger never needs an instance of it.
 */
@Module
public abstract class ActivityBindingModule {

    /**
     * Five of the twelve activities, this one included, also list MenuFragmentProvider, so its
     * bindings are available inside this activity's subcomponent as well.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = {MainActivityModule.class, MenuFragmentProvider.class})
    abstract MainActivity bindMainActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = LauncherModule.class)
    abstract LauncherActivity bindLauncherActivity();

    /**
     * The four web-view activities from here down to PMWebViewActivity pair their own module with
     * MenuFragmentProvider, as MainActivity does.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = {SearchWebViewActivityModule.class, MenuFragmentProvider.class})
    abstract SearchWebViewActivity bindSearchWebViewActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = {LoginWebViewActivityModule.class, MenuFragmentProvider.class})
    abstract LoginWebViewActivity bindLoginWebViewActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = {WebViewActivityModule.class, MenuFragmentProvider.class})
    abstract WebViewActivity bindWebViewActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = {PMWebViewActivityModule.class, MenuFragmentProvider.class})
    abstract PMWebViewActivity bindPMWebViewActivity();

    /**
     * The settings, notice and similar-item screens below take only their own module, without
     * MenuFragmentProvider.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = {SettingMainModule.class})
    abstract SettingMainActivity bindSettingMainActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = {SettingCountryModule.class})
    abstract SettingCountryActivity bindSettingCountryActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = {CurrencyModule.class})
    abstract SettingCurrencyActivity bindSettingCurrencyActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = {SettingCharsetModule.class})
    abstract SettingCharsetActivity bindSettingCharsetActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = {NoticeWebViewActivityModule.class})
    abstract NoticeWebViewActivity bindNoticeWebViewActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = {SimilarItemModule.class})
    abstract SimilarItemActivity bindSimilarItemActivity();
}
