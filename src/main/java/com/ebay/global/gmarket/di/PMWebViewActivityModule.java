/*
 * Defines how PMWebViewActivity is injected: a nested activity-scoped subcomponent whose factory
 * is bound under PMWebViewActivity's class key.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.ui.activity.web.PMWebViewActivity;
import com.ebay.global.gmarket.view.drawer.MenuFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMWebViewActivityModule.PMWebViewActivitySubcomponent.class)
public abstract class PMWebViewActivityModule {

    private PMWebViewActivityModule() {
    }

    /**
     * Exposes the subcomponent factory as a map entry, so injecting a PMWebViewActivity looks it
     * up by class.
     */
    @Binds
    @IntoMap
    @ClassKey(PMWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(PMWebViewActivitySubcomponent.Builder factory);

    /**
     * Fully qualified to tell the ui module apart from this same-named class; MenuFragmentProvider
     * bindings are added alongside it.
     */
    @Subcomponent(modules = {com.ebay.global.gmarket.ui.activity.web.PMWebViewActivityModule.class, MenuFragmentProvider.class})
    @ActivityScope
    public interface PMWebViewActivitySubcomponent extends AndroidInjector<PMWebViewActivity> {

        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<PMWebViewActivity> {
        }
    }
}
