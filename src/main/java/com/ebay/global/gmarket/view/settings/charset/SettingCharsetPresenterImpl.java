/*
 * Builds and serves the list rows for the language settings screen. loadItems can add a
 * current-language header and row, then always adds a header and one radio row per charset from
 * the setting info, and hands the list to the adapter model. onClickCell turns a tapped radio row
 * back into its CharsetItem and passes it to the view. When loading is not forced and items still
 * has rows, the same list is bound again.
 */
package com.ebay.global.gmarket.view.settings.charset;

import android.text.TextUtils;

import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.data.setting.CharsetItem;
import com.ebay.global.gmarket.data.setting.SettingRadioItem;
import com.ebay.global.gmarket.data.setting.SettingTitleHeader;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.util.CommonUtils;

import ralmelix.data.RalmelixDataSource;

import model.ListItem;

import java.util.ArrayList;

public class SettingCharsetPresenterImpl extends BasePresenter<SettingCharsetContract.SettingCharsetView> implements SettingCharsetContract.SettingCharsetPresenter {

    @SavedField(name = "settingCharsetDataList")
    ArrayList<ListItem> items = new ArrayList<>();

    @javax.inject.Inject
    public SettingCharsetPresenterImpl(RalmelixDataSource appDataSource) {
        super(appDataSource);
    }

    @Override
    public void loadItems(boolean needLoad) {
        // Rebuilds when forced or when there is nothing to reuse. Otherwise the else branch only
        // re-binds the existing rows, and the title is not set again.
        if (needLoad || items == null || items.size() <= 0) {
            if (items == null)
                items = new ArrayList<>();
            else
                items.clear();

            GMKTSettingInfo settings = getMvpDataSource().getSettings();
            // With no settings, items stays cleared and neither the adapter nor the title is
            // updated.
            if (settings == null) return;
            CharsetItem currentItem = settings.getCharsetItem();
            if (currentItem != null && !TextUtils.isEmpty(currentItem.Name)) {
                // The current-language header and row are added only when a name is present. That
                // row is always selected and has an empty tracking code.
                SettingRadioItem radioItem = new SettingRadioItem(currentItem.Name, null, currentItem, true, "");
                items.add(new SettingTitleHeader(settings.getText("MOBILE_COMMON_TEXT_36")));
                items.add(radioItem);
            }

            items.add(new SettingTitleHeader(settings.getText("MOBILE_COMMON_TEXT_37")));

            for (CharsetItem item : settings.getCharsetList()) {
                final String trackCode = trackingCodeFor(item);

                // A row is selected when its Domain equals the current charset, so if the charset
                // is "zhCN" only that row is checked.
                SettingRadioItem radioItem = new SettingRadioItem(item.Name, null, item, item.Domain.equals(settings.getCharset()), trackCode);

                items.add(radioItem);
            }

            getMvpAdapterModel().setDataList(items);
            getMvpAdapterView().notifyDataSetChanged();

            getMvpView().showTitle(settings.getText("MOBILE_COMMON_TEXT_22"));
        } else {
            getMvpAdapterModel().setDataList(items);
            getMvpAdapterView().notifyDataSetChanged();
        }
    }

    @Override
    public void onClickCell(int viewType, int position, Object data) {
        if (position >= 0 && getMvpAdapterModel().getItemCount() >= position) {
            Object cellData = getMvpAdapterModel().getData(position);
            if (cellData != null) {
                if (cellData instanceof SettingRadioItem) {
                    // The row's value is cast to CharsetItem, so every radio row must hold one.
                    // Rows with an empty Domain are ignored.
                    CharsetItem item = (CharsetItem) ((SettingRadioItem)cellData).value;

                    if (item != null && CommonUtils.isNotEmpty(item.Domain)) {
                        getMvpView().onLanguageSelected(item);
                    }
                }
            }
        }
    }

    /**
     * Tracking code for the language of the given charset item.
     */
    private String trackingCodeFor(CharsetItem item) {
        String trackCode;
        // "zhCN" gets one tracking code and every other Domain gets the other.
        if (TextUtils.equals(item.Domain, "zhCN")) {
            trackCode = "200002423";
        } else {
            trackCode = "200002422";
        }

        return trackCode;
    }
}
