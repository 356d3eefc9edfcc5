/*
 * Defines how SettingCurrencyActivity is injected: a nested subcomponent built from
 * CurrencyModule, with its factory placed in the class-keyed AndroidInjector.Factory map.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.view.settings.currency.CurrencyModule;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingCurrencyActivityModule.SettingCurrencyActivitySubcomponent.class)
public abstract class SettingCurrencyActivityModule {

    private SettingCurrencyActivityModule() {
    }

    /**
     * Maps SettingCurrencyActivity's class to this subcomponent factory; injection of that
     * activity looks the entry up by class.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingCurrencyActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(SettingCurrencyActivitySubcomponent.Builder factory);

    @Subcomponent(modules = {CurrencyModule.class})
    @ActivityScope
    public interface SettingCurrencyActivitySubcomponent extends AndroidInjector<SettingCurrencyActivity> {

        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SettingCurrencyActivity> {
        }
    }
}
