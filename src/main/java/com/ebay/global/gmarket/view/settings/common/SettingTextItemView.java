/*
 * Renders a text settings row with a title and an optional value text, icon and arrow.
 * onCreateView inflates and injects the views and puts the click listener on the whole row only.
 * setData shows or hides each optional part from the item. A row click sends a tracking event when
 * the item has an area code, then forwards the click to the adapter view listener.
 */
package com.ebay.global.gmarket.view.settings.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.setting.SettingTextItem;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.common.ImageLoader;
import com.ebay.global.gmarket.util.MontelenaExtKt;

/**
 * 셋팅메뉴 텍스트 아이템 <br>
 * 메뉴 텍스트를 표시하는 화면
 */
public class SettingTextItemView extends MvpListAdapter<SettingTextItem> {

    @InjectView(id = R.id.titleText)
    TextView titleText;
    @InjectView(id = R.id.valueText)
    TextView valueText;
    @InjectView(id = R.id.thumbnail)
    ImageView iconImage;
    @InjectView(id = R.id.arrow)
    ImageView arrowImage;

    /**
     * Held so the listener can check that the click came from the row itself.
     */
    View rootView;


    public SettingTextItemView(Context context) {
        super(context);
    }

    /**
     * Replaces the base click delegate so clicks pass through this class's listener before
     * reaching the presenter.
     */
    @Override
    public void addMvpAdapterViewOnClickDelegate(View view) {
        if(view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater) {
        rootView = layoutInflater.inflate(R.layout.setting_text_item, null);
        ViewInjector.inject(this, rootView);
        addMvpAdapterViewOnClickDelegate(rootView);
        return rootView;
    }


    @Override
    public void setData(SettingTextItem data) {
        super.setData(data);
        titleText.setText(data.title);

        // Each optional part is set visible or gone in both branches, because reused rows may
        // still show the previous item's state.
        if (!TextUtils.isEmpty(data.valueImageUrl)) {
            iconImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayUrl(getContext(), data.valueImageUrl,
                    iconImage);
        } else {
            iconImage.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.value)) {
            valueText.setVisibility(View.GONE);
        } else {
            valueText.setText(data.value);
            valueText.setVisibility(View.VISIBLE);
            // The color is applied only when a value is shown.
            valueText.setTextColor(data.valueColor);
        }

        TextUtils.isEmpty(data.areaCode);
        arrowImage.setVisibility(data.isShowArrow ? View.VISIBLE : View.GONE);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if(getMvpAdapterViewListener() != null) {
                if(!TextUtils.isEmpty(data.areaCode)) {
                    if(view == rootView) {
                        // Sends only the area code, unlike the radio row, which also sends the
                        // item's value and params.
                        MontelenaExtKt.trackView(view, data.areaCode);
                    }
                }
                getMvpAdapterViewListener().onClickCell(view.getId(), position, data);
            }
        }

    };


}
