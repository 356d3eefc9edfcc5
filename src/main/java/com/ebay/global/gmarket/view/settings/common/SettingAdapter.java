/*
 * Maps four settings model classes to the row view classes that render them, so the base list
 * adapter can choose a row view from the class of each ListItem it holds.
 */
package com.ebay.global.gmarket.view.settings.common;

import android.content.Context;

import com.ebay.global.gmarket.data.setting.SettingRadioItem;
import com.ebay.global.gmarket.data.setting.SettingSwitchItem;
import com.ebay.global.gmarket.data.setting.SettingTextItem;
import com.ebay.global.gmarket.data.setting.SettingTitleHeader;
import app.ui.list.BaseMvpListAdapter;
import model.ListItem;

public class SettingAdapter extends BaseMvpListAdapter<ListItem> {

    public SettingAdapter(Context context) {
        super(context);
    }

    @Override
    protected void initItemViewTypes() {
        // Each call pairs a data class with its view class; the country presenter builds only
        // header and radio rows from these pairs.
        addItemViewType(SettingTitleHeader.class, SettingTitleHeaderView.class);
        addItemViewType(SettingRadioItem.class, SettingRadioItemView.class);
        addItemViewType(SettingTextItem.class, SettingTextItemView.class);
        addItemViewType(SettingSwitchItem.class, SettingSwitchItemView.class);
    }
}
