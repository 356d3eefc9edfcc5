/*
 * Defines how SettingCountryActivity is injected: a nested subcomponent built from
 * SettingCountryModule, whose factory is bound under the activity's class key.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.view.settings.country.SettingCountryActivity;
import com.ebay.global.gmarket.view.settings.country.SettingCountryModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingCountryActivityModule.SettingCountryActivitySubcomponent.class)
public abstract class SettingCountryActivityModule {

    private SettingCountryActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingCountryActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(SettingCountryActivitySubcomponent.Builder factory);

    @Subcomponent(modules = {SettingCountryModule.class})
    @ActivityScope
    public interface SettingCountryActivitySubcomponent extends AndroidInjector<SettingCountryActivity> {

        // Factory despite its name: create receives the activity and returns its subcomponent.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SettingCountryActivity> {
        }
    }
}
