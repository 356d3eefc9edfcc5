/*
 * Renders one radio-style settings row. onCreateView inflates the layout, injects the annotated
 * views and routes clicks on both the row and the radio button to one listener. setData binds the
 * thumbnail, title and checked state. A click sends a tracking event when the item has an area
 * code, then passes the view id, row position and item to the adapter view listener.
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
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.setting.SettingRadioItem;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.common.ImageLoader;
import com.ebay.global.gmarket.util.MontelenaExtKt;

/**
 * 라디오 선택형 아이템
 */
public class SettingRadioItemView extends MvpListAdapter<SettingRadioItem> {

    @InjectView(id = R.id.thumbnail)
    ImageView thumbnail;
    @InjectView(id = R.id.radioButton)
    RadioButton radioButton;
    @InjectView(id = R.id.titleText)
    TextView titleText;

    /**
     * Kept so the click listener can tell a row click from a radio button click by reference.
     */
    View rootView;

    public SettingRadioItemView(Context context) {
        super(context);
    }

    @Override
    public void addMvpAdapterViewOnClickDelegate(View view) {
        if(view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater) {
        rootView = layoutInflater.inflate(R.layout.setting_radio_item, null);
        ViewInjector.inject(this, rootView);

        addMvpAdapterViewOnClickDelegate(rootView);
        // The radio button is clickable and handles its own taps, so without this listener those
        // taps would never reach the presenter.
        addMvpAdapterViewOnClickDelegate(radioButton);
        return rootView;
    }

    /**
     * 최종 데이터 바인딩 <br>
     * imageURL 값이 있으면 썸네일 영역을 사용하고 없으면 사용하지 않습니다. <br>
     * isSelected 값에 따라 RadioButton의 체크 상태를 변경 합니다.
     */
    @Override
    public void setData(SettingRadioItem data) {
        super.setData(data);
        if (!TextUtils.isEmpty(data.imageUrl)) {
            thumbnail.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayUrl(getContext(), data.imageUrl, thumbnail);
        } else {
            thumbnail.setVisibility(View.GONE);
        }

        titleText.setText(data.title);
        radioButton.setChecked(data.isSelected);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if(getMvpAdapterViewListener() != null) {
                if(!TextUtils.isEmpty(data.areaCode)) {
                    // Both branches send the same tracking call with area code, value and params;
                    // a click from any other view sends none.
                    if(view == rootView) {
                        MontelenaExtKt.sendTrackView(view, data.areaCode, data.value, data.params);
                    } else if(view == radioButton) {
                        MontelenaExtKt.sendTrackView(view, data.areaCode, data.value, data.params);
                    }
                }
                // Forwarded whether or not tracking was sent, using the position and data last
                // bound to this row.
                getMvpAdapterViewListener().onClickCell(view.getId(), position, data);
            }
        }

    };
}
