/*
 * Dagger bindings for the currency settings screen, all under the activity scope. The activity
 * serves as both the base activity type and the qualified Context, the presenter interface
 * resolves to SettingCurrencyPresenterImpl, and the adapter is built from that Context.
 */
package com.ebay.global.gmarket.view.settings.currency;

import dagger.Module;
import dagger.Provides;
import dagger.Binds;

import android.content.Context;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.di.SecondaryQualifier;
import com.ebay.global.gmarket.di.ActivityScope;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

@Module
public abstract class CurrencyModule {

	@Binds
	@ActivityScope
	abstract GMKTBaseActivity bindActivity(SettingCurrencyActivity SettingCurrencyActivity);

	@Binds
	@SecondaryQualifier
	@ActivityScope
	abstract Context bindContext(SettingCurrencyActivity settingCurrencyActivity);

	@Binds
	@ActivityScope
	abstract SettingCurrencyContract.SettingCurrencyPresenter bindPresenter(SettingCurrencyPresenterImpl presenter);

	@Provides
	@ActivityScope
	static SettingAdapter provideCurrencyAdapter(@SecondaryQualifier Context context) {
		return new SettingAdapter(context);
	}

}
