/*
 * Dagger bindings for the launcher scope. They expose the activity as a qualified Context and as
 * the base activity, and bind LauncherPresenter as the contract's presenter. All three are scoped
 * to the activity.
 */
package com.ebay.global.gmarket.view.launcher;

import android.content.Context;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.di.SecondaryQualifier;
import com.ebay.global.gmarket.di.ActivityScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LauncherModule {

    @Binds @SecondaryQualifier @ActivityScope
    abstract Context provideContext(LauncherActivity launcherActivity);

    @Binds @ActivityScope
    abstract GMKTBaseActivity provideBaseActivity(LauncherActivity launcherActivity);

    @Binds
    @ActivityScope
    abstract LauncherContract.Presenter bindLauncherPresenter(LauncherPresenter presenter);
}
