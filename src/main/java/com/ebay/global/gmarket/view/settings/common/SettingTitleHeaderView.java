/*
 * Renders a section header row that shows only a title; onCreateView inflates the header layout
 * and injects titleText, which setData fills on each bind, and no click listener is attached here.
 */
package com.ebay.global.gmarket.view.settings.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.setting.SettingTitleHeader;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;

public class SettingTitleHeaderView extends MvpListAdapter<SettingTitleHeader> {

    @InjectView(id = R.id.titleText)
    TextView titleText;

    public SettingTitleHeaderView(Context context) {
        super(context);

    }

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater) {
        // Inflated with a null parent, so layout attributes on the layout's root element are not
        // applied.
        View view = layoutInflater.inflate(R.layout.setting_title_header, null);
        ViewInjector.inject(this, view);
        return view;
    }

    @Override
    public void setData(SettingTitleHeader data) {
        super.setData(data);
        titleText.setText(data.title);
    }

}
