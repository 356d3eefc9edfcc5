/*
 * A drawer cell showing one banner image that opens its link in a web view when tapped.
 * onCreateView inflates and injects the views, makes this cell the image's click listener, and
 * posts the same drawer-size correction used by the menu container. That correction sets the width
 * to two thirds of the screen and the height to the parent's measured height, without a
 * first-position margin. setData loads ImageUrl into the image when the URL is non-empty.
 */
package com.ebay.global.gmarket.view.drawer.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.DisplayUtils;

import java.util.List;

public class MenuItemBannerCell extends MvpListAdapter<HomeMainResponse.MainBanner> implements View.OnClickListener {
	@InjectView(id = R.id.menu_banner_root)
	RelativeLayout menuBannerRoot;
	@InjectView(id = R.id.menu_banner)
    ImageView menuBanner;

	public MenuItemBannerCell(Context context) {
		super(context);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.menu_banner:
				// A tap does nothing when the bound banner has an empty LinkUrl.
				if (!TextUtils.isEmpty(getData().LinkUrl)) {
					WebViewActivity.openUrl(getContext(), getData().LinkUrl);
				}
				break;
		}
	}

	@Override
	public View onCreateView(Context context, LayoutInflater inflater) {
		View convertView = inflater.inflate(R.layout.cell_menu_item_banner, null);
		ViewInjector.inject(this, convertView);
		menuBanner.setOnClickListener(this);

		// Deferred until after layout so the parent's measured height is available.
		menuBannerRoot.post(new Runnable() {
			@Override
			public void run() {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)menuBannerRoot.getLayoutParams();

				//메뉴 레이아웃 사이즈 보정
				final int DRAWER_WIDTH = DisplayUtils.getScreenSize(getContext()).x * 2 / 3;
				final int DRAWER_HEIGHT = getAdapter().getParent().getMeasuredHeight();

				if (params == null) {
					params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				}
				params.width = DRAWER_WIDTH;
				params.height = DRAWER_HEIGHT;
				menuBannerRoot.setLayoutParams(params);
			}
		});

		return convertView;
	}

	@Override
	public void setData(HomeMainResponse.MainBanner data, int position, List payLoad) {
		super.setData(data, position, payLoad);
		// A null item returns after the base class has stored it. Nothing here clears the image,
		// so the view keeps what it last showed.
		if (data == null) {
			return;
		}

		if (!TextUtils.isEmpty(data.ImageUrl)) {
			displayImage(data.ImageUrl, menuBanner);
		}
	}
}
