/*
 * Dagger module that binds the SearchWebViewActivity instance as the GMKTBaseActivity and as the
 * @SecondaryQualifier Context, so activity-scoped dependents receive the running activity for
 * either type.
 */
package com.ebay.global.gmarket.ui.activity.web;

import android.content.Context;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.di.ActivityScope;
import com.ebay.global.gmarket.di.SecondaryQualifier;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchWebViewActivityModule {
	
	@ActivityScope
    @Binds
    abstract GMKTBaseActivity provideBaseActivity(SearchWebViewActivity activity);
	
	@ActivityScope
    @Binds
	@SecondaryQualifier
    abstract Context provideContext(SearchWebViewActivity activity);
}
