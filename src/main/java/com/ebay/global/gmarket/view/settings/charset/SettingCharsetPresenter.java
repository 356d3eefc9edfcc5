/*
 * Builds the rows of the charset settings list and reacts to taps on them. loadCharsetList fills
 * settingCharsetDataList with title headers and radio rows read from the data source's
 * GMKTSettingInfo. It then pushes the list to the adapter model and refreshes the adapter view.
 * onClickCell reads the tapped row back from the adapter model and passes its charset to the view.
 * The list is kept between calls, so it can be shown again without being rebuilt.
 */
package com.ebay.global.gmarket.view.settings.charset;

import android.text.TextUtils;

import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.data.setting.CharsetItem;
import com.ebay.global.gmarket.data.setting.SettingRadioItem;
import com.ebay.global.gmarket.data.setting.SettingTitleHeader;
import com.ebay.global.gmarket.util.UrlUtils;
import com.ebay.kr.base.annotation.Name;

import ralmelix.data.RalmelixDataSource;
import javax.inject.Inject;
import model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class SettingCharsetPresenter extends BasePresenter<SettingCharsetContract.View> implements SettingCharsetContract.Presenter {
    /**
     * Rows in display order; they are reused as they are when loadCharsetList gets isClear false
     * and the list is not empty.
     */
    @Name(name = "settingCharsetDataList")
    ArrayList<ListItem> settingCharsetDataList = new ArrayList<>();


    @Inject
    public SettingCharsetPresenter(final RalmelixDataSource appDataSource) {
        super(appDataSource);
    }


    // 국가 구분에 따른 트래킹 코드
    private String getCharsetTrackingCode(CharsetItem item) {
        // Default tracking code for every domain; only the "zhCN" domain gets the other one.
        String errorCode = "200002422";
        if(TextUtils.equals(item.Domain, "zhCN")) errorCode = "200002423"; // 중국

        return errorCode;
    }

    @Override
    public void loadCharsetList(boolean isClear) {
        // Cached path: hands the existing rows back to the adapter without reading settings again.
        // The done button text is not set on this path.
        if (isClear == false && settingCharsetDataList != null && settingCharsetDataList.size() > 0) {
            getMvpAdapterModel().setDataList(settingCharsetDataList);
            getMvpAdapterView().notifyDataSetChanged();
        }
        else {
            if (settingCharsetDataList == null) settingCharsetDataList = new ArrayList<>();
            // Rebuild path. The list is cleared before settings are read, so with no settings it
            // is left empty and the adapter is not updated.
            settingCharsetDataList.clear();
            GMKTSettingInfo settingInfo = getMvpDataSource().getSettingInfo();
            if (settingInfo == null) return;

            // 상단 구분선
            CharsetItem current = settingInfo.getCurrentCharset();
            // The current charset section appears only when there is a current charset with a
            // non-empty name. Its row is always passed as selected, with an empty tracking code.
            if (current != null && !TextUtils.isEmpty(current.Name)) {
                SettingRadioItem itemCurrent = new SettingRadioItem(current.Name, null, current,  true, "");
                settingCharsetDataList.add(new SettingTitleHeader(settingInfo.getLocalizedString("MOBILE_COMMON_TEXT_36")));
                settingCharsetDataList.add(itemCurrent);
            }

            String errorCode;
            // The full list follows under its own header. A row is selected when its Domain equals
            // the current domain, so with current domain "zhCN" only the "zhCN" row is checked.
            settingCharsetDataList.add(new SettingTitleHeader(settingInfo.getLocalizedString("MOBILE_COMMON_TEXT_37")));
            List<CharsetItem> charsetItems = settingInfo.getCharsetList();
            for (CharsetItem charsetItem : charsetItems) {
                // 국가구분에 따른 트래킹 코드
                errorCode = getCharsetTrackingCode(charsetItem);

                // 현재 문자셋에 따라서 선택해 줌
                SettingRadioItem item = new SettingRadioItem(charsetItem.Name, null, charsetItem, charsetItem.Domain.equals(settingInfo.getCurrentDomain()), errorCode);
                settingCharsetDataList.add(item);
            }
            getMvpAdapterModel().setDataList(settingCharsetDataList);
            getMvpAdapterView().notifyDataSetChanged();

            // 완료 버튼
            getMvpView().setDoneButtonText(settingInfo.getLocalizedString("MOBILE_COMMON_TEXT_22"));
        }
    }

    @Override
    public void onClickCell(int viewId, int position, final Object data) {
        // Only radio rows are handled, and taps on header rows are ignored. The row's value is
        // cast to CharsetItem, and the view is told only when UrlUtils reports that domain as
        // supported. No row is reselected here.
        if (position >= 0 && getMvpAdapterModel().getItemCount() >= position && getMvpAdapterModel().getData(position) != null && getMvpAdapterModel().getData(position) instanceof SettingRadioItem) {
            final SettingRadioItem item = (SettingRadioItem) getMvpAdapterModel().getData(position);
            final CharsetItem charsetItem = (CharsetItem) item.value;
            if (charsetItem != null && UrlUtils.isSupportedDomain(charsetItem.Domain)) {    // 국가가 선택되고
                getMvpView().onCharsetSelected(charsetItem);
            }
        }
    }
}
