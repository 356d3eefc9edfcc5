/*
 * Displays one SettingRadioItem as a row with an optional image, a title and a radio button whose
 * check comes from isSelected. Taps on the row and on the radio button go to one shared delegate.
 * The delegate sends tracking when the item has an area code, then reports the view id, position
 * and item to the adapter listener.
 */
package com.ebay.global.gmarket.view.settings.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.mvp.view.BaseCell;
import com.ebay.global.gmarket.data.setting.SettingRadioItem;
import com.ebay.global.gmarket.util.TrackingUtil;
import com.ebay.kr.base.annotation.ViewBinder;
import com.ebay.kr.base.annotation.ViewId;
import com.ebay.kr.common.ImageLoader;

public class SettingRadioCell extends BaseCell<SettingRadioItem> {
    View rootView;

    @ViewId(id = R.id.cell_image) ImageView cellImage;
    @ViewId(id = R.id.cell_title) TextView cellTitle;
    @ViewId(id = R.id.cell_radio) RadioButton cellRadioButton;

    public SettingRadioCell(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.list_setting_cell_radio, null);
        ViewBinder.bind(this, rootView);
        // Both the row and the radio button are wired, so a tap on either one reaches the
        // listener.
        addMvpAdapterViewOnClickDelegate(rootView);
        addMvpAdapterViewOnClickDelegate(cellRadioButton);
        return rootView;
    }

    @Override
    public void setData(final SettingRadioItem data) {
        super.setData(data);

        // The image is collapsed with GONE when there is no URL, so no space is left for it.
        if (!TextUtils.isEmpty(data.imageUrl)) {
            cellImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(getContext(), data.imageUrl, cellImage);
        } else {
            cellImage.setVisibility(View.GONE);
        }

        cellTitle.setText(data.title);
        // Each bind overwrites whatever checked state the button already had with the item's
        // isSelected.
        cellRadioButton.setChecked(data.isSelected);

    }


    /**
     * Attaches this cell's own click delegate and ignores null views.
     */
    @Override
    public void addMvpAdapterViewOnClickDelegate(View view) {
        if (view != null) view.setOnClickListener(clickDelegate);
    }

    // 클릭 delegate 설정
    private View.OnClickListener clickDelegate = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no adapter listener the tap does nothing, tracking included. Tracking is
            // skipped when the area code is empty. Otherwise it is sent against whichever of the
            // two views was tapped, with the item's value and params.
            if (getMvpAdapterViewListener() != null) {
                // tracking
                if (!TextUtils.isEmpty(data.areaCode)) {
                    if (view == rootView) {
                        TrackingUtil.trackClickWithValue(rootView, data.areaCode, data.value, data.params);
                    } else if (view == cellRadioButton) {
                        TrackingUtil.trackClickWithValue(cellRadioButton, data.areaCode, data.value, data.params);
                    }
                }

                // click callback
                getMvpAdapterViewListener().onClickCell(view.getId(), position, data);
            }
        }
    };
}
