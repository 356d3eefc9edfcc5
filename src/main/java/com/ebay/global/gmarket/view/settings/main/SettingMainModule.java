/*
 * Dagger module for the settings home screen; all its bindings are activity scoped. The activity
 * serves as GMKTBaseActivity and as the secondary-qualified Context, that Context builds the
 * SettingAdapter, and SettingMainPresenter backs the Presenter interface.
 */
package com.ebay.global.gmarket.view.settings.main;

import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.di.ActivityScope;
import com.ebay.global.gmarket.di.SecondaryQualifier;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

@Module
public abstract class SettingMainModule {

    @Binds
    @ActivityScope
    abstract GMKTBaseActivity provideActivity(SettingMainActivity settingMainActivity);

    @Binds
    @SecondaryQualifier
    @ActivityScope
    abstract Context provideContext(SettingMainActivity settingMainActivity);

    @Provides
    @ActivityScope
    static SettingAdapter provideAdapter(@SecondaryQualifier Context context) {
        return new SettingAdapter(context);
    }
    @Binds
    @ActivityScope
    abstract SettingMainContract.Presenter bindPresenter(SettingMainPresenter presenter);
}
