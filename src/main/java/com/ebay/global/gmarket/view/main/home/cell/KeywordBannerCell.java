/*
 * List cell that shows up to six keyword banner images from a KeywordBanner. onCreateView inflates
 * the layout, tags each slot frame with its index and wraps it in a holder, so it must run before
 * setData. setData binds item i to slot i and hides the slots left over. onClick reads the tag
 * back to find the item, opens its link in a web view, and records click tracking with a 1-based
 * position and the link's sid parameter when the context is a GMKTBaseActivity.
 */
package com.ebay.global.gmarket.view.main.home.cell;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.MontelenaExtKt;

import java.util.HashMap;
import java.util.Map;

public class KeywordBannerCell extends MvpListAdapter<HomeMainResponse.KeywordBanner> implements OnClickListener {
	/**
	 * The order of these ids sets each slot's index, which is the tag value and the tracked
	 * position.
	 */
	private static final int ITEM_VIEW_IDS[] = { R.id.keyword_banner_item_1, R.id.keyword_banner_item_2,
			R.id.keyword_banner_item_3, R.id.keyword_banner_item_4, R.id.keyword_banner_item_5,
			R.id.keyword_banner_item_6 };
	private KeywordBannerHolder[] holders = new KeywordBannerHolder[ITEM_VIEW_IDS.length];

	public KeywordBannerCell(Context context) {
		super(context);
	}

	@Override
	public View onCreateView(Context context, LayoutInflater inflater) {
		View v = inflater.inflate(R.layout.home_cell_keyword_banner, null);

		for (int i = 0; i < ITEM_VIEW_IDS.length; i++) {
			FrameLayout fl = (FrameLayout) v.findViewById(ITEM_VIEW_IDS[i]);
			// The index is stored under the keyword_banner_cell key, so one shared click listener
			// can tell which slot was tapped.
			fl.setTag(R.id.keyword_banner_cell, i);
			holders[i] = new KeywordBannerHolder(fl);
		}

		return v;
	}

	@Override
	public void setData(HomeMainResponse.KeywordBanner data) {
		super.setData(data);

		for (int i = 0; i < ITEM_VIEW_IDS.length; i++) {
			// Example: with 4 items, slots 0 to 3 are bound and slots 4 and 5 are hidden. Items
			// past the sixth are never shown.
			if (i < data.Items.size()) {
				bindItem(data.Items.get(i), holders[i]);
			} else {
				bindItem(null, holders[i]);
			}
		}
	}

	private void bindItem(HomeMainResponse.KeywordBannerItem item, KeywordBannerHolder holder) {
		if (item != null) {
			displayImage(item.ImageUrl, holder.image, true);
			holder.container.setVisibility(View.VISIBLE);
			holder.container.setOnClickListener(this);
		} else {
			// Slots without an item are hidden; they are made visible again when the cell is
			// rebound with more items.
			holder.container.setVisibility(View.INVISIBLE);
			holder.container.setOnClickListener(null);
		}
	}

	@Override
	public void onClick(View v) {
		// Any exception from the lookup, navigation or tracking is caught below and printed only
		// when Logger.enabled is set.
		try {
			if (v.getTag(R.id.keyword_banner_cell) != null &&
					v.getTag(R.id.keyword_banner_cell) instanceof Integer) {
				int pos = (int) v.getTag(R.id.keyword_banner_cell);
				// Re-checks the bound data at click time so a stale slot index cannot read past
				// the item list.
				if (getData() == null || getData().Items == null || pos >= getData().Items.size()) {
					return;
				}

				HomeMainResponse.KeywordBannerItem keywordBannerItem = getData().Items.get(pos);
				if (keywordBannerItem == null) {
					return;
				}

				WebViewActivity.openWebView(getContext(), keywordBannerItem.LinkUrl, true);
				if (getContext() != null && getContext() instanceof GMKTBaseActivity) {
					// The link is lowercased before parsing, so a "SID=AB" query still matches and
					// yields "ab".
					String sid = Uri.parse(keywordBannerItem.LinkUrl.toLowerCase()).getQueryParameter("sid");

					// asn is the 1-based slot number; slot 0 is reported as "1".
					String asn = String.valueOf(pos + 1);
					Map<String, Object> params = new HashMap<>();
					params.put("asn", asn);
					params.put("sid", sid);
					((GMKTBaseActivity) getContext()).trackClickMap("200001015", "Link", params);

					MontelenaExtKt.trackView(v, "200001015", keywordBannerItem);
				}
			}
		} catch (Exception ex) {
			if(Logger.enabled) {
				ex.printStackTrace();
			}
		}
	}

	private static class KeywordBannerHolder {
		FrameLayout container;
		ImageView image;

		private KeywordBannerHolder(FrameLayout container) {
			this.container = container;
			// Assumes the image is the first child of each slot frame.
			image = (ImageView) container.getChildAt(0);
		}
	}
}
