/*
 * Defines how SettingMainActivity is injected: a nested subcomponent built from SettingMainModule,
 * whose factory is bound under the activity's class key.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.view.settings.main.SettingMainActivity;
import com.ebay.global.gmarket.view.settings.main.SettingMainModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingMainActivityModule.SettingMainActivitySubcomponent.class)
public abstract class SettingMainActivityModule {

    private SettingMainActivityModule() {
    }

    /**
     * Adds the subcomponent factory to the AndroidInjector.Factory map keyed by
     * SettingMainActivity's class, the key used at injection time.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingMainActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(SettingMainActivitySubcomponent.Builder factory);

    /**
     * Scoped bindings from SettingMainModule are kept once per injected activity instance.
     */
    @Subcomponent(modules = {SettingMainModule.class})
    @ActivityScope
    public interface SettingMainActivitySubcomponent extends AndroidInjector<SettingMainActivity> {

        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SettingMainActivity> {
        }
    }
}
