/*
 * Builds the country settings list and turns a row click into a country selection. loadCountries
 * fills countryList with an optional recent-selection header and row, then a list header and one
 * radio row per country. It hands the list to the adapter model, refreshes the adapter view and
 * sets the title. onClickCell takes the CountryItem stored in the clicked radio row and passes it
 * to the view when its domain is not empty.
 */
package com.ebay.global.gmarket.view.settings.country;

import android.text.TextUtils;

import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.data.setting.CountryItem;
import com.ebay.global.gmarket.data.setting.SettingRadioItem;
import com.ebay.global.gmarket.data.setting.SettingTitleHeader;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.util.CommonUtils;
import ralmelix.data.RalmelixDataSource;
import javax.inject.Inject;
import model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class SettingCountryPresenter extends BasePresenter<SettingCountryContract.SettingCountryView>
        implements SettingCountryContract.Presenter {

    /**
     * Marked for saving by name; loadCountries(false) reuses this list when it is not empty.
     */
    @SavedField(name = "settingCountryDataList")
    ArrayList<ListItem> countryList = new ArrayList<ListItem>();

    @Inject
    public SettingCountryPresenter(RalmelixDataSource appDataSource) {
        super(appDataSource);
    }

    @Override
    public void loadCountries(boolean loadFirstly) {
        SettingRadioItem settingRadioItem;
        // 저장된 리스트가 있으면 다시 만들지 않고 그대로 표시
        if (!loadFirstly && countryList != null && countryList.size() > 0) {
            getMvpAdapterModel().setDataList(countryList);
            getMvpAdapterView().notifyDataSetChanged();
            return;
        }

        if (countryList == null) {
            countryList = new ArrayList<ListItem>();
        }
        // Cleared before rebuilding so a second full load does not append duplicate rows.
        countryList.clear();

        GMKTSettingInfo gmktSettingInfo = getMvpDataSource().getSettings();
        // Without settings the method returns with the list cleared and neither the adapter nor
        // the title updated.
        if (gmktSettingInfo == null) {
            return;
        }

        // 최근 선택 메뉴
        CountryItem selectItem = gmktSettingInfo.getCountryItem();
        if (selectItem != null && !TextUtils.isEmpty(selectItem.Name)) {
            // The recent row is always checked and has an empty area code, so clicking it sends no
            // tracking event.
            settingRadioItem = new SettingRadioItem(selectItem.Name, null, selectItem, true, "");
            countryList.add(new SettingTitleHeader(gmktSettingInfo.getText("MOBILE_COMMON_TEXT_38")));
            countryList.add(settingRadioItem);
        }

        // 국가 리스트
        countryList.add(new SettingTitleHeader(gmktSettingInfo.getText("MOBILE_COMMON_TEXT_39")));
        List<CountryItem> countryItemList = gmktSettingInfo.getCountryList();
        for (CountryItem countryItem : countryItemList) {

            // An item is checked when its domain equals the saved ship nation; a null domain
            // is never checked.
            settingRadioItem = new SettingRadioItem(countryItem.Name, null, countryItem, countryItem.Domain != null
                    && countryItem.Domain.equals(gmktSettingInfo.getShipNation()), "200002425");
            // Rows whose name is empty get no m_name tracking parameter.
            if (!TextUtils.isEmpty(countryItem.Name))
                settingRadioItem.params.put("m_name", countryItem.Name.toLowerCase());
            countryList.add(settingRadioItem);
        }

        getMvpAdapterModel().setDataList(countryList);
        getMvpAdapterView().notifyDataSetChanged();

        getMvpView().showTitle(gmktSettingInfo.getText("MOBILE_COMMON_TEXT_24"));
    }

    @Override
    public void onClickCell(int clickViewId, int clickPosition, Object object) {

        // Header rows and negative positions are ignored; the cast relies on loadCountries storing
        // a CountryItem in every radio row.
        if (clickPosition >= 0 && getMvpAdapterModel().getItemCount() >= clickPosition &&
                getMvpAdapterModel().getData(clickPosition) != null &&
                getMvpAdapterModel().getData(clickPosition) instanceof SettingRadioItem) {
            CountryItem countryItem = (CountryItem) ((SettingRadioItem) getMvpAdapterModel().getData(clickPosition)).value;
            // An empty domain stops here, so the activity can compare Domain without a null check.
            if (countryItem != null && CommonUtils.isNotEmpty(countryItem.Domain)) {
                getMvpView().onCountrySelected(countryItem);
            }
        }
    }


}
