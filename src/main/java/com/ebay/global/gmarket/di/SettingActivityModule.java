package com.ebay.global.gmarket.di;

import com.ebay.global.gmarket.view.settings.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Hand-wired injector for the notification settings host. Its fragment comes from Koin, so like
 * the notice web view it installs no fragment providers.
 */
@Module(subcomponents = SettingActivityModule.SettingActivitySubcomponent.class)
public abstract class SettingActivityModule {

    /**
     * Private, since Dagger uses only the abstract binding and never an instance.
     */
    private SettingActivityModule() {
    }

    /**
     * Puts this factory in the injector map under SettingActivity, so injecting that activity
     * finds it.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(SettingActivitySubcomponent.Builder factory);

    @Subcomponent
    @ActivityScope
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {

        /**
         * Creates the activity-scoped subcomponent for one SettingActivity instance.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SettingActivity> {
        }
    }

}
