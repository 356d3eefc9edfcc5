/*
 * Defines how SearchWebViewActivity is injected: an activity-scoped subcomponent whose factory is
 * bound into the class-keyed AndroidInjector.Factory map.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.ui.activity.web.SearchWebViewActivity;
import com.ebay.global.gmarket.view.drawer.MenuFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchWebViewActivityModule.SearchWebViewActivitySubcomponent.class)
public abstract class SearchWebViewActivityModule {

    private SearchWebViewActivityModule() {
    }

    /**
     * The class key must match the injected activity's exact class for this factory to be chosen.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(SearchWebViewActivitySubcomponent.Builder factory);

    /**
     * Fully qualified because this class and the included ui module share a simple name;
     * MenuFragmentProvider bindings are included too.
     */
    @Subcomponent(modules = {com.ebay.global.gmarket.ui.activity.web.SearchWebViewActivityModule.class, MenuFragmentProvider.class})
    @ActivityScope
    public interface SearchWebViewActivitySubcomponent extends AndroidInjector<SearchWebViewActivity> {

        // Despite the name this is a @Subcomponent.Factory whose create receives the activity.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SearchWebViewActivity> {
        }
    }
}
