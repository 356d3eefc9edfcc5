/*
 * Registers a Dagger subcomponent factory for PCWebViewActivity in the multibound injector map,
 * keyed by the activity class, so the activity can be injected through dagger-android.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.ui.activity.web.PCWebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Hand-wired injector for the PC site web view. Like the notice web view, it installs no
 * MenuFragmentProvider.
 */
@Module(subcomponents = PCWebViewActivityModule.PCWebViewActivitySubcomponent.class)
public abstract class PCWebViewActivityModule {

    /**
     * The module is abstract and holds only bindings, so it is never instantiated.
     */
    private PCWebViewActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(PCWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(PCWebViewActivitySubcomponent.Builder factory);

    @Subcomponent
    @ActivityScope
    public interface PCWebViewActivitySubcomponent extends AndroidInjector<PCWebViewActivity> {

        /**
         * Despite its name, this is a Subcomponent.Factory, which the binding above exposes as the
         * activity's injector factory.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<PCWebViewActivity> {
        }
    }

}
