/*
 * Declares a Dagger subcomponent for HomeFragment that installs HomeFragmentModule, which supplies
 * the fragment's adapter and presenter. It also puts the subcomponent's factory into the map of
 * injector factories keyed by HomeFragment.class, which is how dagger-android's dispatching
 * injector finds the injector for a HomeFragment.
 */
package com.ebay.global.gmarket.view.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import com.ebay.global.gmarket.di.UnusedScope;
import com.ebay.global.gmarket.view.main.home.HomeFragment;
import com.ebay.global.gmarket.view.main.home.HomeFragmentModule;

/**
 * Binds the HomeFragment injector builder.
 */
@Module(subcomponents = MainActivityBindingModule.HomeFragmentSubcomponent.class)
public abstract class MainActivityBindingModule {
    /**
     * The class only holds abstract bindings and is never instantiated.
     */
    private MainActivityBindingModule() {
    }

    /**
     * Exposes the subcomponent factory as an AndroidInjector.Factory under the HomeFragment class
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?>
    bindHomeFragmentInjectorFactory(
            HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder builder);

    @Subcomponent(modules = HomeFragmentModule.class)
    @UnusedScope
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        /**
         * Dagger implements this factory, and each call creates a subcomponent for one fragment
         * instance.
         */
        @Subcomponent.Factory
        interface HomeFragmentSubcomponentBuilder extends AndroidInjector.Factory<HomeFragment> {}
    }
}
