/*
 * Defines how SettingCharsetActivity is injected: a nested subcomponent built from
 * SettingCharsetModule, with its factory bound under the activity's class key.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingCharsetActivityModule.SettingCharsetActivitySubcomponent.class)
public abstract class SettingCharsetActivityModule {

    private SettingCharsetActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingCharsetActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(SettingCharsetActivitySubcomponent.Builder factory);

    @Subcomponent(modules = {SettingCharsetModule.class})
    @ActivityScope
    public interface SettingCharsetActivitySubcomponent extends AndroidInjector<SettingCharsetActivity> {

        // Factory despite its name: create takes the activity and builds its subcomponent.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SettingCharsetActivity> {
        }
    }
}
