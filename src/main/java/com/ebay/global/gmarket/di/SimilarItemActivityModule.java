/*
 * Defines how SimilarItemActivity is injected: a nested subcomponent built from SimilarItemModule,
 * whose factory sits in the class-keyed AndroidInjector.Factory map.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.view.similaritem.SimilarItemActivity;
import com.ebay.global.gmarket.view.similaritem.SimilarItemModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimilarItemActivityModule.SimilarItemActivitySubcomponent.class)
public abstract class SimilarItemActivityModule {

    private SimilarItemActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SimilarItemActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(SimilarItemActivitySubcomponent.Builder factory);

    @Subcomponent(modules = {SimilarItemModule.class})
    @ActivityScope
    public interface SimilarItemActivitySubcomponent extends AndroidInjector<SimilarItemActivity> {

        // Named Builder but is a @Subcomponent.Factory: create takes the activity and returns its
        // subcomponent.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SimilarItemActivity> {
        }

    }
}
