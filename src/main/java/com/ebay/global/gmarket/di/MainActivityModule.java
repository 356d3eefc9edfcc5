/*
 * Defines how MainActivity is injected: a nested activity-scoped subcomponent whose factory is
 * bound into the AndroidInjector.Factory map under MainActivity's class.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.view.drawer.MenuFragmentProvider;
import com.ebay.global.gmarket.view.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule.MainActivitySubcomponent.class)
public abstract class MainActivityModule {

    private MainActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(MainActivitySubcomponent.Builder factory);

    /**
     * Fully qualified because the included view module has the same simple name as this class;
     * MenuFragmentProvider bindings join it.
     */
    @Subcomponent(modules = {com.ebay.global.gmarket.view.main.MainActivityModule.class, MenuFragmentProvider.class})
    @ActivityScope
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        // A @Subcomponent.Factory; its create receives the MainActivity instance and builds the
        // subcomponent for it.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
