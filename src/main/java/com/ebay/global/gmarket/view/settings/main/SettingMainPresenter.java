/*
 * Builds and maintains the settings home rows and turns row taps into view calls. loadItems fills
 * itemList from the data source's settings and session, grouped under title headers, and sends it
 * to the adapter. updateSwitch rebuilds the list from copies with the switch row replaced.
 * onClickCell maps the tag of a tapped text row to a navigation call. itemList is the shared
 * state, marked @SavedField. Every change calls setDataList on the adapter model and then
 * notifyDataSetChanged.
 */
package com.ebay.global.gmarket.view.settings.main;

import android.os.Build;

import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.presenter.BasePresenter;
import com.ebay.global.gmarket.data.setting.CharsetItem;
import com.ebay.global.gmarket.data.setting.CountryItem;
import com.ebay.global.gmarket.data.setting.CurrencyItem;
import com.ebay.global.gmarket.data.setting.SettingRadioItem;
import com.ebay.global.gmarket.data.setting.SettingSwitchItem;
import com.ebay.global.gmarket.data.setting.SettingTextItem;
import com.ebay.global.gmarket.data.setting.SettingTitleHeader;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.util.CommonUtils;

import ralmelix.data.RalmelixDataSource;

import javax.inject.Inject;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import model.ListItem;

public class SettingMainPresenter extends BasePresenter<SettingMainContract.View> implements SettingMainContract.Presenter {
    /**
     * Reached through matchesSwitch, which SwitchItemPredicate calls inside updateSwitch.
     */
    private static boolean isSwitchItem(ListItem listItem) {
        return listItem instanceof SettingSwitchItem;
    }

    @SavedField(name = "settingMainDataList")
    ArrayList<ListItem> itemList = new ArrayList<>();

    @Inject
    public SettingMainPresenter(RalmelixDataSource appDataSource) {
        super(appDataSource);
    }

    @androidx.annotation.VisibleForTesting
    private ListItem copyItem(ListItem listItem) {
        if (listItem instanceof SettingTitleHeader) {
            SettingTitleHeader settingTitleHeader = (SettingTitleHeader) listItem;
            return new SettingTitleHeader(settingTitleHeader.title);
        } else if (listItem instanceof SettingRadioItem) {
            SettingRadioItem settingRadioItem = (SettingRadioItem) listItem;
            return new SettingRadioItem(settingRadioItem.title, settingRadioItem.imageUrl, settingRadioItem.value, settingRadioItem.isSelected, settingRadioItem.areaCode);
        } else if (listItem instanceof SettingTextItem) {
            SettingTextItem settingTextItem = (SettingTextItem) listItem;
            return new SettingTextItem(settingTextItem.title, settingTextItem.value, settingTextItem.valueImageUrl, settingTextItem.isShowArrow, settingTextItem.tag, settingTextItem.areaCode);
        } else {
            if (!(listItem instanceof SettingSwitchItem)) {
                return null;
            }
            SettingSwitchItem settingSwitchItem = (SettingSwitchItem) listItem;
            return new SettingSwitchItem(settingSwitchItem.title, settingSwitchItem.desc, settingSwitchItem.isSelected);
        }
    }

    @Override
    public void loadItems(int valueColor, boolean isClear) {
        // reuse the current list unless a rebuild is requested
        if (!isClear && itemList != null && itemList.size() > 0) {
            getMvpAdapterModel().setDataList(itemList);
            getMvpAdapterView().notifyDataSetChanged();
            return;
        }

        // A null list is replaced rather than cleared, so the rebuild below always has a list to
        // fill.
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // The clear happens before the settings null check, so when settings are missing the list
        // is left empty and the adapter is neither updated nor notified.
        itemList.clear();

        GMKTSettingInfo settingInfo = getMvpDataSource().getSettings();
        if (settingInfo == null) {
            return;
        }

        // Rows are added in display order: a header and a login or logout row; a header and the
        // charset, country and currency rows, each only when its item is non-null; a header and
        // the notification row; a header, the clear-cache row and, on API 33 and later, the
        // switch; a header and the contact row; a header and two read-only info rows.
        itemList.add(new SettingTitleHeader(settingInfo.getText("MOBILE_COMMON_TEXT_2")));
        if (!getMvpDataSource().getSession().isLoggedIn()) {
            // The session decides which tag the row gets, and onClickCell maps Login to showLogin
            // and Logout to showLogout. The last argument is stored as the item's areaCode.
            itemList.add(new SettingTextItem(settingInfo.getText("MOBILE_COMMON_TEXT_2"), null, null, true, SettingTextItem.SettingTag.Login, "200002415")); // 로그인
        } else {
            itemList.add(new SettingTextItem(settingInfo.getText("MOBILE_COMMON_TEXT_3"), null, null, true, SettingTextItem.SettingTag.Logout, "200002581")); // 로그아웃
        }

        itemList.add(new SettingTitleHeader(settingInfo.getText("MOBILE_COMMON_TEXT_21")));

        CharsetItem charsetItem = settingInfo.getCharsetItem();
        if (charsetItem != null) {
            SettingTextItem textItem = new SettingTextItem(settingInfo.getText("MOBILE_COMMON_TEXT_22"), charsetItem.Name, null, true, SettingTextItem.SettingTag.Charset, "200002416");
            // Only these three value rows get the passed color. For example, the currency row for
            // sign "$" and name "USD" reads "$ USD".
            textItem.valueColor = valueColor;
            itemList.add(textItem);   //언어/지역
        }

        CountryItem countryItem = settingInfo.getCountryItem();
        if (countryItem != null) {
            SettingTextItem textItem = new SettingTextItem(settingInfo.getText("MOBILE_COMMON_TEXT_24"), countryItem.Name, null, true, SettingTextItem.SettingTag.ShippingCountry, "200002417");
            textItem.valueColor = valueColor;
            itemList.add(textItem);   //배송국가
        }

        CurrencyItem currencyItem = settingInfo.getCurrencyItem();
        if (currencyItem != null) {
            SettingTextItem textItem = new SettingTextItem(settingInfo.getText("MOBILE_COMMON_TEXT_23"), currencyItem.Sign + " " + currencyItem.Name, null, true, SettingTextItem.SettingTag.Currency, "200002418");
            textItem.valueColor = valueColor;
            itemList.add(textItem);   //통화기준
        }

        itemList.add(new SettingTitleHeader(settingInfo.getText("MOBILE_COMMON_TEXT_74"))); // 알림
        itemList.add(new SettingTextItem(settingInfo.getText("MOBILE_COMMON_TEXT_75"), null, null, true, SettingTextItem.SettingTag.Notification, "200002471"));

        itemList.add(new SettingTitleHeader(settingInfo.getText("MOBILE_COMMON_TEXT_27")));

        itemList.add(new SettingTextItem(settingInfo.getText("MOBILE_COMMON_TEXT_28"), null, null, true, SettingTextItem.SettingTag.ClearAppMemory, "200002419"));

        // TIRAMISU is API 33. Below it the switch row is missing, so in updateSwitch findFirst is
        // empty, get throws, and the catch logs the error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            itemList.add(new SettingSwitchItem(
                    settingInfo.getGalleryPermissionTitle(),
                    settingInfo.getGalleryPermissionDescription(),
                    settingInfo.isCustomGalleryPermission()
            ));
        }

        itemList.add(new SettingTitleHeader(settingInfo.getText("MOBILE_COMMON_TEXT_29")));
        itemList.add(new SettingTextItem(settingInfo.getText("MOBILE_COMMON_TEXT_20"), null, null, true, SettingTextItem.SettingTag.ContactUs, "200002420"));

        // The empty defaults keep both info rows on screen with a blank value when preferences or
        // app info are missing.
        String lastNoticeSeq = "";
        String recentAppVersion = "";

        if (getMvpDataSource().getPreferences() != null) {
            lastNoticeSeq = settingInfo.getLastNoticeSeq();
        }
        if (settingInfo.getAppInfo() != null) {
            recentAppVersion = settingInfo.getAppInfo().getRecentVersion();
        }

        itemList.add(new SettingTitleHeader(settingInfo.getText("MOBILE_COMMON_TEXT_31")));
        // A null tag and isShowArrow false make these rows display-only, since onClickCell does
        // nothing for a text row with no tag.
        itemList.add(new SettingTextItem(settingInfo.getText("MOBILE_COMMON_TEXT_32"), lastNoticeSeq, null, false, null, ""));
        itemList.add(new SettingTextItem(settingInfo.getText("MOBILE_COMMON_TEXT_33"), recentAppVersion, null, false, null, ""));

        getMvpAdapterModel().setDataList(itemList);
        getMvpAdapterView().notifyDataSetChanged();
        // Only a full rebuild gets here; the reuse path and the return for missing settings both
        // skip showTitle.
        getMvpView().showTitle();
    }

    @Override
    public void updateSwitch(boolean permit) {
        // Example: [header, text, switch on] with permit false becomes [header copy, text copy,
        // new switch off]. The raw Function and Predicate types are why the results need casts.
        List renew = (List) itemList.stream().map(new SettingItemCopier(this)).collect(Collectors.toList());
        try {
            // findFirst on a list with no switch row leads get to throw NoSuchElementException,
            // which the catch below handles. A null element fails the predicate and is skipped.
            SettingSwitchItem switchItem = (SettingSwitchItem) renew.stream().filter(new SwitchItemPredicate()).findFirst().get();
            SettingSwitchItem next = new SettingSwitchItem(
                    switchItem.title,
                    switchItem.desc,
                    permit
            );

            // switchItem was taken from renew, so indexOf finds its position there and set swaps
            // it in place.
            int idx = renew.indexOf(switchItem);
            renew.set(idx, next);

            itemList.clear();
            itemList.addAll(renew);

            // update UI
            getMvpAdapterModel().setDataList(itemList);
            getMvpAdapterView().notifyDataSetChanged();
        } catch (Exception e) {
            Logger.error("SETTING", e.getMessage());
        }
    }

    @Override
    public void onClickCell(int viewId, int position, Object cellData) {
        // Returns early for a negative position, a position greater than the model's item count,
        // or a null row. viewId and cellData are not used.
        if (position < 0 || getMvpAdapterModel().getItemCount() < position || getMvpAdapterModel().getData(position) == null) {
            return;
        }

        // A text row dispatches on its tag, and a null tag, as on the info rows, does nothing. A
        // switch row always opens the permission dialog.
        if (getMvpAdapterModel().getData(position) instanceof SettingTextItem) {

            SettingTextItem.SettingTag type = ((SettingTextItem)getMvpAdapterModel().getData(position)).tag;
            if (type != null) {
                if (type == SettingTextItem.SettingTag.ShippingCountry) {
                    getMvpView().showCountrySettings();
                } else if (type == SettingTextItem.SettingTag.Currency) {
                    getMvpView().showCurrencySettings();
                } else if (type == SettingTextItem.SettingTag.Charset) {
                    getMvpView().showCharsetSettings();
                } else if (type == SettingTextItem.SettingTag.ClearAppMemory) {
                    getMvpView().showClearCache();
                } else if (type == SettingTextItem.SettingTag.Login) {
                    getMvpView().showLogin();
                } else if (type == SettingTextItem.SettingTag.Logout) {
                    getMvpView().showLogout();
                } else if (type == SettingTextItem.SettingTag.ContactUs) {
                    // This chain of reads expects settings, app info and URL info all to be
                    // present.
                    String contactUsUrl = getMvpDataSource().getSettings().getAppInfo().getAppUrlInfo().ContactUsUrl;
                    getMvpView().showWebPage(contactUsUrl, false);
                } else if (type == SettingTextItem.SettingTag.SFIDUpload) {
                    String sfidUploadUrl = getMvpDataSource().getSettings().getAppInfo().getAppUrlInfo().SFIDUploadUrl;
                    // When the configured upload URL is empty, the URL from UrlManager is used
                    // instead.
                    if(CommonUtils.isEmpty(sfidUploadUrl)) {
                        sfidUploadUrl = UrlManager.getOverseaCustomIdRegistUrl();
                    }
                    getMvpView().showWebPage(sfidUploadUrl, false);
                } else if (type == SettingTextItem.SettingTag.Notification) {
                    getMvpView().showNotificationSettings();
                }
            }
        } else if (getMvpAdapterModel().getData(position) instanceof SettingSwitchItem) {
            getMvpView().showNotificationDialog();
        }
    }

    /**
     * These static bridges let SettingItemCopier and SwitchItemPredicate reach the private
     * copyItem and isSwitchItem from outside this class.
     */
    public static ListItem copy(SettingMainPresenter presenter, ListItem it) {
        return presenter.copyItem(it);
    }

    public static boolean matchesSwitch(ListItem it) {
        return isSwitchItem(it);
    }
}
