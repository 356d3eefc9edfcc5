/*
 * Builds the rows of the currency screen and turns row clicks into currency choices. loadData
 * fills dataList from the data source's settings and pushes it to the adapter model and view. The
 * rows are an optional header plus current-currency row, then a header and one radio row per
 * available currency. onClickCell reads the clicked row back and forwards its CurrencyItem to the
 * view.
 */
package com.ebay.global.gmarket.view.settings.currency;

import android.text.TextUtils;

import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.data.setting.CurrencyItem;
import com.ebay.global.gmarket.data.setting.SettingRadioItem;
import com.ebay.global.gmarket.data.setting.SettingTitleHeader;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.util.CommonUtils;

import java.util.ArrayList;

import javax.inject.Inject;
import model.ListItem;
import ralmelix.data.RalmelixDataSource;

public class SettingCurrencyPresenterImpl extends BasePresenter<SettingCurrencyContract.SettingCurrencyView> implements SettingCurrencyContract.SettingCurrencyPresenter {


	@Inject
	public SettingCurrencyPresenterImpl(RalmelixDataSource appDataSource) {
		super(appDataSource);
	}

	@SavedField(name = "settingCurrencyDataList")
	ArrayList<ListItem> dataList = new ArrayList<>();

	@Override
	public void loadData(boolean isClear) {

		// Reuses the existing list only when not told to clear and it already has rows; on this
		// path the title is not sent again.
		if (!isClear && dataList != null && dataList.size() > 0) {
			getMvpAdapterModel().setDataList(dataList);
			getMvpAdapterView().notifyDataSetChanged();
		} else {

            if (this.dataList == null) {

                this.dataList = new ArrayList<>();

            }

			// The list is cleared before settings are read, so null settings leave it empty and
			// the adapter untouched.
			this.dataList.clear();

            final GMKTSettingInfo settingInfo = getMvpDataSource().getSettings();
			if (settingInfo == null) {
				return;
			}

			CurrencyItem currencyItem = settingInfo.getCurrencyItem();

			// The current-currency section appears only when both Sign and Name are non-empty; its
			// row is always checked and gets an empty string as its last argument.
			if (currencyItem != null && !TextUtils.isEmpty(currencyItem.Sign) && !TextUtils.isEmpty(currencyItem.Name)) {

				SettingRadioItem item = new SettingRadioItem(String.format("%s\t%s", currencyItem.Sign, currencyItem.Name), null, currencyItem, true, "");
				this.dataList.add(new SettingTitleHeader(settingInfo.getText("MOBILE_COMMON_TEXT_40")));
				this.dataList.add(item);

			}


			this.dataList.add(new SettingTitleHeader(settingInfo.getText("MOBILE_COMMON_TEXT_41")));

			for (CurrencyItem item : settingInfo.getCurrencyList()) {

				// Each row is checked when its Name equals the saved currency. With Sign "$" and
				// Name "USD", the label is "$\tUSD", with a tab between the two.
				SettingRadioItem radioItem = new SettingRadioItem(String.format("%s\t%s", item.Sign, item.Name), null, item, item.Name.equals(settingInfo.getCurrency()), "200002426");


				if (!TextUtils.isEmpty(item.Name)) {
					// The lowercased name, such as "usd" for "USD", goes into the row's params
					// map; an empty name adds no entry.
					radioItem.params.put("m_name", item.Name.toLowerCase());
				}

				this.dataList.add(radioItem);
			}

			getMvpAdapterModel().setDataList(this.dataList);
			getMvpAdapterView().notifyDataSetChanged();

			getMvpView().showTitle(settingInfo.getText("MOBILE_COMMON_TEXT_23"));
		}

	}

	@Override
	public void onClickCell(int vid, int position, Object obj) {
		// Only positions from zero up to the item count pass. Header rows then fail the instanceof
		// check and are ignored.
		if (position >= 0 && getMvpAdapterModel().getItemCount() >= position) {
			if (getMvpAdapterModel().getData(position) != null && getMvpAdapterModel().getData(position) instanceof SettingRadioItem) {

				SettingRadioItem settingRadioItem = (SettingRadioItem) getMvpAdapterModel().getData(position);
				CurrencyItem item = (CurrencyItem) settingRadioItem.value;

				// A row without a CurrencyItem, or with an empty name, sends nothing to the view.
				if (item != null && CommonUtils.isNotEmpty(item.Name)) {
					getMvpView().onCurrencySelected(item);
				}

			}
		}
	}
}
