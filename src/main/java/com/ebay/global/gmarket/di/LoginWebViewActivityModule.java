/*
 * Defines how LoginWebViewActivity is injected: an activity-scoped subcomponent combining its
 * ui-package module with MenuFragmentProvider, reached through a class-keyed factory map entry.
 */
package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.view.drawer.MenuFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginWebViewActivityModule.LoginWebViewActivitySubcomponent.class)
public abstract class LoginWebViewActivityModule {

    private LoginWebViewActivityModule() {
    }

    /**
     * Binds the subcomponent factory under the LoginWebViewActivity class key, the lookup used
     * when that activity is injected.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(LoginWebViewActivitySubcomponent.Builder factory);

    /**
     * Fully qualified because this class shares its simple name with the ui module it includes.
     */
    @Subcomponent(modules = {com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivityModule.class, MenuFragmentProvider.class})
    @ActivityScope
    public interface LoginWebViewActivitySubcomponent extends AndroidInjector<LoginWebViewActivity> {

        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<LoginWebViewActivity> {
        }
    }
}
