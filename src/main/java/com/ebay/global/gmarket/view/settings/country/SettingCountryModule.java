/*
 * Binds the country activity as the base activity and as the secondary-qualified Context, binds
 * the presenter interface to SettingCountryPresenter, and builds a SettingAdapter from that
 * Context, all in activity scope.
 */
package com.ebay.global.gmarket.view.settings.country;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import android.content.Context;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.di.ActivityScope;
import com.ebay.global.gmarket.di.SecondaryQualifier;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

@Module
public abstract class SettingCountryModule {

    @Binds
    @ActivityScope
    abstract GMKTBaseActivity bindActivity(SettingCountryActivity activity);

    @Binds
    @ActivityScope
    @SecondaryQualifier
    abstract Context bindContext(SettingCountryActivity activity);

    @Binds
    @ActivityScope
    abstract SettingCountryContract.Presenter bindPresenter(SettingCountryPresenter presenter);

    @ActivityScope
    @Provides
    static SettingAdapter provideSettingAdapter(@SecondaryQualifier Context context) {
        return new SettingAdapter(context);
    }

}
