package com.ebay.global.gmarket.view.settings.charset;

import B0.h_2;
import B0.i_2;

import android.content.Context;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.di.ActivityScope;
import com.ebay.global.gmarket.di.SecondaryQualifier;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

/**
 * Dagger module for the charset screen. The activity is bound as both the secondary-qualified
 * Context and the base activity.
 */
@h_2
public abstract class SettingCharsetModule {

    @ActivityScope
    @B0.a_2
    @SecondaryQualifier
    abstract Context bindContext(SettingCharsetActivity settingCharsetActivity);

    @ActivityScope
    @B0.a_2
    abstract GMKTBaseActivity bindActivity(SettingCharsetActivity settingCharsetActivity);

    @ActivityScope
    @B0.a_2
    abstract SettingCharsetContract.SettingCharsetPresenter bindPresenter(SettingCharsetPresenterImpl settingCharsetPresenterImpl);

    /**
     * Provides one adapter per activity scope, built on the activity context.
     */
    @i_2
    @ActivityScope
    static SettingAdapter provideAdapter(@SecondaryQualifier Context context) {
        return new SettingAdapter(context);
    }
}
