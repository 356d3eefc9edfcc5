/*
 * Defines how LauncherActivity is injected: a nested subcomponent built from LauncherModule, whose
 * factory is bound into the class-keyed AndroidInjector.Factory map.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.view.launcher.LauncherActivity;
import com.ebay.global.gmarket.view.launcher.LauncherModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LauncherActivityModule.LauncherActivitySubcomponent.class)
public abstract class LauncherActivityModule {

    private LauncherActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(LauncherActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(LauncherActivitySubcomponent.Builder factory);

    @Subcomponent(modules = {LauncherModule.class})
    @ActivityScope
    public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {

        // Despite the name this is a factory: create takes the activity and returns its
        // subcomponent.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<LauncherActivity> {
        }
    }
}
