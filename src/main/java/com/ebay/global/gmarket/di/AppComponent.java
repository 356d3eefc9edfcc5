/*
 * Root singleton graph: its builder receives the Application, and inject() fills the application's
 * fields from AppModule bindings and the activity injector map.
 */
package com.ebay.global.gmarket.di;

import android.app.Application;

import com.ebay.global.gmarket.GlobalGmarketApplication;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

@Singleton
@Component(modules = {
    AndroidSupportInjectionModule.class,
    AppModule.class,
    ActivityBindingModule.class})
public interface AppComponent {

    void inject(GlobalGmarketApplication application);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
