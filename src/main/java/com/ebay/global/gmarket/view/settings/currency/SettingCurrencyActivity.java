/*
 * Screen that lists currencies in a RecyclerView and applies the user's pick. onCreate inflates
 * the layout, fills the view fields and attaches a SettingAdapter. initViews hands that adapter to
 * the presenter, onPostCreate asks the presenter to load rows, and row clicks come back through
 * onCurrencySelected. createPresenter returns the injected presenter5 field, so it yields null
 * until injection has run.
 */
package com.ebay.global.gmarket.view.settings.currency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.view.GMKTBasePresenterActivity;
import com.ebay.global.gmarket.data.setting.CurrencyItem;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.util.ActivityNavigator;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

import javax.inject.Inject;

public class SettingCurrencyActivity extends GMKTBasePresenterActivity<SettingCurrencyContract.SettingCurrencyView, SettingCurrencyContract.SettingCurrencyPresenter> implements SettingCurrencyContract.SettingCurrencyView {


	@InjectView(id = R.id.recyclerView)
	RecyclerView recyclerView;

	@Inject
	SettingAdapter currencyAdapter;

	/**
	 * Static helper that starts SettingCharsetActivity, not this screen, through
	 * ActivityNavigator.startPushActivity.
	 */
	public static void launchCharsetSettings(Context context) {
		ActivityNavigator.startPushActivity(context, new Intent(context, SettingCharsetActivity.class));
	}

	private void setupRecyclerView() {
		// Assigns a new adapter to the field, replacing any injected instance; the presenter
		// receives whichever adapter the field holds when initViews runs.
		currencyAdapter = new SettingAdapter(this);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(currencyAdapter);
	}


	@Override
	protected SettingCurrencyContract.SettingCurrencyPresenter createPresenter() {
		return presenter5;
	}

	@Override
	public void onCurrencySelected(CurrencyItem item) {

        GMKTSettingInfo settingInfo = GlobalGmarketApplication.getInstance().getSettingInfo();

        // Picking the currency that is already active does nothing and leaves the screen open.
        // Only a different currency is announced, saved, followed by a refresh event posted with
        // true, and then closes the screen.
        if (!item.Name.equals(settingInfo.getCurrency())) {

            showMessage(settingInfo.getText("MOBILE_COMMON_TEXT_40") + " " + item.Name);

            settingInfo.setCurrency(item.Name);

            GMKTEvent.postRefreshType2(true);

            finish();

        }

	}

	@Override
	public void showTitle(String title) {
		setTitle(title);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_currency);

		// Runs after setContentView so the view with R.id.recyclerView exists when the annotated
		// field is filled; setupRecyclerView then uses that field.
		ViewInjector.inject(this);

		setHeaderType(3);
		setupRecyclerView();
	}


	@Override
	protected void initViews() {
		getPresenter().setMvpAdapterViewAndModel(currencyAdapter);
	}


	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// True only on a fresh start, which tells the presenter to rebuild its rows; after a
		// restore it is false and the presenter may reuse the list it still holds.
		getPresenter().loadData(savedInstanceState == null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		trackPathWithReferer("/setting/currency", true);
	}

	@Inject
	SettingCurrencyContract.SettingCurrencyPresenter presenter5;
}
