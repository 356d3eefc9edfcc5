/*
 * Wires the language settings screen at activity scope. The activity is bound as the
 * secondary-qualified Context and as GMKTBaseActivity. SettingCharsetPresenterImpl backs the
 * presenter contract. provideAdapter builds one SettingAdapter per scope from that Context.
 */
package com.ebay.global.gmarket.view.settings.charset;

import dagger.Module;
import dagger.Provides;

import android.content.Context;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.di.ActivityScope;
import com.ebay.global.gmarket.di.SecondaryQualifier;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

@Module
public abstract class SettingCharsetModule {

    @ActivityScope
    @dagger.Binds
    @SecondaryQualifier
    abstract Context bindContext(SettingCharsetActivity settingCharsetActivity);

    @ActivityScope
    @dagger.Binds
    abstract GMKTBaseActivity bindActivity(SettingCharsetActivity settingCharsetActivity);

    @ActivityScope
    @dagger.Binds
    abstract SettingCharsetContract.SettingCharsetPresenter bindPresenter(SettingCharsetPresenterImpl settingCharsetPresenterImpl);

    @Provides
    @ActivityScope
    static SettingAdapter provideAdapter(@SecondaryQualifier Context context) {
        return new SettingAdapter(context);
    }
}
