/*
 * Dagger module that binds NoticeWebViewActivity both as the activity-scoped Context under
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
 * 공지사항을 위한 Dagger Module
 */
@Module
public abstract class NoticeWebViewActivityModule
{
    @Binds
    @ActivityScope
    @SecondaryQualifier
    abstract Context provideContext(NoticeWebViewActivity activity);

    /**
     * 대체 객체
     */
    @Binds
    @ActivityScope
    abstract GMKTBaseActivity provideActivity(NoticeWebViewActivity activity);
}
