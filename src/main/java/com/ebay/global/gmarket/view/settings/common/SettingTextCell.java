/*
 * Displays one SettingTextItem as a row with a title, an optional image, an optional coloured
 * value text and an optional arrow. Only the row root is clickable. A tap sends click tracking
 * when the item has an area code, then reports the view id, position and item to the adapter
 * listener.
 */
package com.ebay.global.gmarket.view.settings.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.mvp.view.BaseCell;
import com.ebay.global.gmarket.data.setting.SettingTextItem;
import com.ebay.global.gmarket.util.TrackingUtil;
import com.ebay.kr.base.annotation.ViewBinder;
import com.ebay.kr.base.annotation.ViewId;
import com.ebay.kr.common.ImageLoader;

public class SettingTextCell extends BaseCell<SettingTextItem> {
    View rootView;

    @ViewId(id = R.id.cell_image) ImageView cellImage;
    @ViewId(id = R.id.cell_title) TextView cellTitle;
    @ViewId(id = R.id.cell_value) TextView cellValue;
    @ViewId(id = R.id.cell_arrow) ImageView cellArrow;

    public SettingTextCell(Context context) {
        super(context);
    }



    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.list_setting_cell_text, null);
        ViewBinder.bind(this, rootView);
        // Only the root gets the delegate, so the image, value and arrow have no click handling of
        // their own.
        addMvpAdapterViewOnClickDelegate(rootView);
        return rootView;
    }

    @Override
    public void setData(final SettingTextItem data) {
        super.setData(data);


        cellTitle.setText(data.title);

        // The image is shown only when valueImageUrl is non-empty and is collapsed with GONE
        // otherwise.
        if (!TextUtils.isEmpty(data.valueImageUrl)) {
            cellImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(getContext(), data.valueImageUrl, cellImage);
        } else {
            cellImage.setVisibility(View.GONE);
        }

        // The value text and its colour are applied only when the value is non-empty; otherwise
        // the view is GONE.
        if (!TextUtils.isEmpty(data.value)) {
            cellValue.setText(data.value);
            cellValue.setVisibility(View.VISIBLE);
            cellValue.setTextColor(data.valueColor);
        } else {
            cellValue.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.areaCode)) {
        }
        cellArrow.setVisibility(data.isShowArrow ? View.VISIBLE : View.GONE);
    }


    @Override
    public void addMvpAdapterViewOnClickDelegate(View view) {
        if (view != null) view.setOnClickListener(clickDelegate);
    }

    // 클릭 delegate 설정
    private View.OnClickListener clickDelegate = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without an adapter listener nothing happens. Tracking uses trackClick with the area
            // code alone, unlike the radio row, which also sends the item's value and params.
            if (getMvpAdapterViewListener() != null) {
                if (!TextUtils.isEmpty(data.areaCode)) {
                    if (view == rootView) TrackingUtil.trackClick(rootView, data.areaCode);
                }
                getMvpAdapterViewListener().onClickCell(view.getId(), position, data);
            }
        }
    };
}
