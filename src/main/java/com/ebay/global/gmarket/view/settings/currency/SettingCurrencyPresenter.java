/*
 * Builds the rows of a currency settings list, hands them to the adapter model, and passes taps on
 * currency rows to the view. refreshCurrencyList fills the cached settingCurrencyDataList from the
 * data source's setting info. onClickCell later reads rows back from the same adapter model by
 * position. The cached list is the state shared between rebuilds and repeated refreshes.
 */
package com.ebay.global.gmarket.view.settings.currency;

import android.text.TextUtils;

import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.data.setting.CurrencyItem;
import com.ebay.global.gmarket.data.setting.SettingRadioItem;
import com.ebay.global.gmarket.data.setting.SettingTitleHeader;
import com.ebay.global.gmarket.util.UrlUtils;
import com.ebay.kr.base.annotation.Name;

import model.ListItem;
import ralmelix.data.RalmelixDataSource;

import javax.inject.Inject;
import java.util.ArrayList;

public class SettingCurrencyPresenter extends BasePresenter<SettingCurrencyContract.View> implements SettingCurrencyContract.Presenter {

    @Name(name = "settingCurrencyDataList")
    ArrayList<ListItem> settingCurrencyDataList = new ArrayList<>();

    @Inject
    public SettingCurrencyPresenter(RalmelixDataSource dataSource) {
        super(dataSource);
    }

    @Override
    public void refreshCurrencyList(boolean isRefresh) {
        // The list is rebuilt when the caller forces it, or when the cache is null or empty;
        // otherwise the cached rows are only re-pushed to the adapter.
        if (isRefresh || settingCurrencyDataList == null || settingCurrencyDataList.size() <= 0) {

            if (settingCurrencyDataList == null) {
                settingCurrencyDataList = new ArrayList<>();
            }
            settingCurrencyDataList.clear();

            GMKTSettingInfo settingInfo = getMvpDataSource().getSettingInfo();
            // The list has already been cleared, so with no setting info it stays empty and the
            // adapter is not updated.
            if (settingInfo == null) {
                return;
            }

            CurrencyItem item = settingInfo.getSelectedCurrency();
            // The section for the currently selected currency is added only when that currency has
            // both a sign and a name; its row is always checked.
            if (item != null && !TextUtils.isEmpty(item.Sign) && !TextUtils.isEmpty(item.Name)) {
                // For example, sign "$" and name "USD" give the title "$\tUSD".
                String title = String.format("%s\t%s", item.Sign, item.Name);
                SettingRadioItem radio = new SettingRadioItem(title, null, item, true, "");
                settingCurrencyDataList.add(new SettingTitleHeader(settingInfo.getLocalizedText("MOBILE_COMMON_TEXT_40")));
                settingCurrencyDataList.add(radio);
            }

            settingCurrencyDataList.add(new SettingTitleHeader(settingInfo.getLocalizedText("MOBILE_COMMON_TEXT_41")));
            java.util.List<CurrencyItem> currencys = settingInfo.getCurrencyList();
            for (CurrencyItem currencyItem : currencys) {
                String title = String.format("%s\t%s", currencyItem.Sign, currencyItem.Name);
                // A row is checked when its name equals the stored currency name.
                boolean setChecked = currencyItem.Name.equals(settingInfo.getCurrencyName());
                SettingRadioItem newItem = new SettingRadioItem(title, null, currencyItem, setChecked, "200002426");
                if (!TextUtils.isEmpty(currencyItem.Name)) {
                    // The lowercased name is stored under "m_name" in the row's params.
                    newItem.params.put("m_name", currencyItem.Name.toLowerCase());
                }
                settingCurrencyDataList.add(newItem);
            }

            getMvpAdapterModel().setDataList(settingCurrencyDataList);
            getMvpAdapterView().notifyDataSetChanged();
            getMvpView().setTitle(settingInfo.getLocalizedText("MOBILE_COMMON_TEXT_23"));
        } else {
            // The cached path does not set the title again.
            getMvpAdapterModel().setDataList(settingCurrencyDataList);
            getMvpAdapterView().notifyDataSetChanged();
        }
    }

    @Override
    public void onClickCell(int viewId, int position, Object data) {
        // Negative positions and positions past the item count are ignored.
        if (position < 0 || getMvpAdapterModel().getItemCount() < position) {
            return;
        }

        if (getMvpAdapterModel().getData(position) == null) {
            return;
        }

        if (getMvpAdapterModel().getData(position) instanceof SettingRadioItem) {
            SettingRadioItem item = (SettingRadioItem) getMvpAdapterModel().getData(position);
            CurrencyItem currencyItem = (CurrencyItem) item.value;
            // The view is notified only for a row whose value is a currency with a non-empty name.
            if (currencyItem != null && UrlUtils.isNotEmpty(currencyItem.Name)) {
                this.getMvpView().onCurrencySelected(currencyItem);
            }
        }
    }
}
