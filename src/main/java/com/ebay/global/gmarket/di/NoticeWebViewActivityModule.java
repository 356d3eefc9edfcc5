/*
 * Defines how NoticeWebViewActivity is injected: a nested subcomponent whose factory enters the
 * class-keyed AndroidInjector.Factory map under that activity's class.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.ui.activity.web.NoticeWebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NoticeWebViewActivityModule.NoticeWebViewActivitySubcomponent.class)
public abstract class NoticeWebViewActivityModule {

    private NoticeWebViewActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(NoticeWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(NoticeWebViewActivitySubcomponent.Builder factory);

    /**
     * Only the ui-package module is included, with no MenuFragmentProvider; it is fully qualified
     * because it shares this class's simple name.
     */
    @Subcomponent(modules = {com.ebay.global.gmarket.ui.activity.web.NoticeWebViewActivityModule.class})
    @ActivityScope
    public interface NoticeWebViewActivitySubcomponent extends AndroidInjector<NoticeWebViewActivity> {

        // Named Builder but is a factory: create takes the activity and returns a new subcomponent
        // for it.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NoticeWebViewActivity> {
        }
    }

}
