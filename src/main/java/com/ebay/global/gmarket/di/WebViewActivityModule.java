/*
 * Defines how WebViewActivity is injected: a nested activity-scoped subcomponent whose factory is
 * bound into the class-keyed AndroidInjector.Factory map.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.view.drawer.MenuFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WebViewActivityModule.WebViewActivitySubcomponent.class)
public abstract class WebViewActivityModule {

    private WebViewActivityModule() {
    }

    /**
     * Binds the factory under WebViewActivity's exact class, so it is selected only for that
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(WebViewActivitySubcomponent.Builder factory);

    /**
     * Fully qualified because this class shares its simple name with the included ui module;
     * MenuFragmentProvider bindings are added too.
     */
    @Subcomponent(modules = {com.ebay.global.gmarket.ui.activity.web.WebViewActivityModule.class, MenuFragmentProvider.class})
    @ActivityScope
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<WebViewActivity> {
        }
    }
}
