/*
 * Displays a SettingTitleHeader as a plain title row in the settings lists. It attaches no click
 * delegate, so header rows never report cell clicks.
 */
package com.ebay.global.gmarket.view.settings.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.mvp.view.BaseCell;
import com.ebay.global.gmarket.data.setting.SettingTitleHeader;
import com.ebay.kr.base.annotation.ViewBinder;
import com.ebay.kr.base.annotation.ViewId;

public class SettingTitleHeaderCell extends BaseCell<SettingTitleHeader> {

    @ViewId(id = R.id.cell_title) TextView cellTitle;

    public SettingTitleHeaderCell(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        // The root is kept local because nothing in this cell reads it after binding.
        View rootView = inflater.inflate(R.layout.list_setting_cell_title, null);
        ViewBinder.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setData(final SettingTitleHeader data) {
        super.setData(data);
        cellTitle.setText(data.title);

    }

}
