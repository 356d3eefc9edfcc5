/*
 * Dagger module that binds LoginWebViewActivity both as the activity-scoped Context under
 * SecondaryQualifier and as the activity-scoped GMKTBaseActivity, so anything in that activity's
 * graph asking for either type receives the activity itself.
 */
package com.ebay.global.gmarket.ui.activity.web;

import android.content.Context;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.di.ActivityScope;
import com.ebay.global.gmarket.di.SecondaryQualifier;

import dagger.Binds;
import dagger.Module;

/**
 * 로그인을 위한 Dagger Module
 */
@Module
public abstract class LoginWebViewActivityModule
{
    @Binds
    @ActivityScope
    @SecondaryQualifier
    abstract Context provideContext(LoginWebViewActivity activity);

    /**
     * 대체 객체
     */
    @Binds
    @ActivityScope
    abstract GMKTBaseActivity provideActivity(LoginWebViewActivity activity);
}
