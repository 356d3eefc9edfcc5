/*
 * Auto-scrolling banner carousel for a MainBannerGroup that appears endless. The inner pager
 * adapter reports 1000 virtual pages per banner and maps each page back by modulo. setData starts
 * near the middle of that range, at a time-based offset, so the user can swipe either way. A
 * Handler posts AutoScrollRunnable 3000 ms after each page settles, and the runnable moves one
 * step in the direction of the last page change. Dragging cancels the pending post, and the toggle
 * button turns autoScrollEnabled on and off. The counter shows the real banner number over the
 * banner total.
 */
package com.ebay.global.gmarket.view.main.home.cell;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.widget.ViewPagerEx;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.MontelenaExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainBannerCell extends MvpListAdapter<HomeMainResponse.MainBannerGroup> {
	@InjectView(id = R.id.home_main_banner)
	private ViewPagerEx pager;
	@InjectView(id = R.id.home_main_banner_counter)
	private TextView counter;
	@InjectView(id = R.id.home_main_banner_toggle_btn)
	private View toggleButton;

	private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
		private int lastPosition;
		private int scrollState;

		public void onPageSelected(int position) {
			updateCounter();
			// Direction is the signed step of the last page change. A backward swipe from 5000 to
			// 4999 gives -1, so auto-scroll then keeps moving backward.
			autoScrollRunnable.setDirection(position - lastPosition);
			lastPosition = position;

			// Value 2 is ViewPager.SCROLL_STATE_SETTLING. While a page is still settling,
			// scheduling waits for the change to idle.
			if (scrollState != 2) {
				scheduleNext();
			}
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageScrollStateChanged(int state) {
			scrollState = state;
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				scheduleNext();
			} else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				pauseAutoScroll();
			}
		}
	};
	/**
	 * A Handler built with no arguments posts to the looper of the thread that creates the cell.
	 */
	private Handler handler = new Handler();
	private AutoScrollRunnable autoScrollRunnable = new AutoScrollRunnable();

	private BannerPagerAdapter adapter = new BannerPagerAdapter();
	private boolean autoScrollEnabled = true;

	public MainBannerCell(Context context) {
		super(context);
	}

	@Override
	public View onCreateView(Context context, LayoutInflater inflater) {
		View v = inflater.inflate(R.layout.home_cell_main_banner, null);
		ViewInjector.inject(this, v);
		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(pageChangeListener);

		// Keeps three pages on each side of the current one alive.
		pager.setOffscreenPageLimit(3);

		toggleButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// updateToggleState then either schedules the next step or, when disabled, leaves
				// nothing pending.
				autoScrollEnabled = !autoScrollEnabled;
				updateToggleState();
			}
		});

		return v;
	}

	@Override
	public void setData(HomeMainResponse.MainBannerGroup data) {
		super.setData(data);

		if(data.list.isEmpty()) {
			pager.setVisibility(View.GONE);
			counter.setVisibility(View.GONE);
			toggleButton.setVisibility(View.GONE);
		} else {
			pager.setVisibility(View.VISIBLE);
			counter.setVisibility(View.VISIBLE);
			toggleButton.setVisibility(View.VISIBLE);
		}

		adapter.setBanners(data.list);
		adapter.notifyDataSetChanged();

		// With no banners the virtual count is 0, so this return also avoids the modulo by zero
		// below.
		if (adapter.getRealCount() == 0) return;

		// mod picks a start banner in the range 0 to count-1. Example: 3 banners and a clock of
		// 1234567 ms gives mod 1, and the start page is 3000/2 + 1 = 1501, which is banner 1501 %
		// 3 = 1, shown as "2 / 3".
		int mod = (int) (System.currentTimeMillis() % adapter.getRealCount());

		/* jump to page 0 first, then into the middle of the virtual page range */
		pager.setCurrentItem(0);

		// Middle of the virtual range, so there are hundreds of pages to swipe in either
		// direction.
		pager.setCurrentItem((adapter.getCount() / 2) + mod);
		updateCounter();
		// Resets direction to forward, because the jump from page 0 left a large step in the
		// listener.
		autoScrollRunnable.setDirection(1);

		// Syncs the button's selected state and schedules the first auto-scroll step.
		updateToggleState();
	}

	private void scheduleNext() {
		// Removing any pending post first keeps at most one step queued.
		handler.removeCallbacks(autoScrollRunnable);
		if (! autoScrollEnabled) {
			return;
		}
		handler.postDelayed(autoScrollRunnable, 3000);
	}

	private void updateToggleState() {
		toggleButton.setSelected(autoScrollEnabled);
		scheduleNext();
	}

	private void pauseAutoScroll() {
		handler.removeCallbacks(autoScrollRunnable);
	}

	private void updateCounter() {
		// data is held by the base class, so it is cast back to the group type.
		int total = ((HomeMainResponse.MainBannerGroup) data).list.size();
		String text = String.format("%d / %d",
				(pager.getCurrentItem() + 1) % total == 0 ? total : (pager.getCurrentItem() + 1) % total, total);
		counter.setText(text);
	}

	private class AutoScrollRunnable implements Runnable {
		private int direction;

		public void setDirection(int direction) {
			this.direction = direction;
		}

		@Override
		public void run() {
			if (adapter.getRealCount() == 0) {
				return;
			}

			if (! autoScrollEnabled) {
				return;
			}
			// Adding getCount before the modulo keeps the result non-negative. Example: count
			// 3000, page 0 and direction -1 give 2999, while stepping forward from page 2999 wraps
			// to 0.
			int nextIndex = ((adapter.getCount() + pager.getCurrentItem()) + direction) % adapter.getCount();
			// The animated change fires the page listener again, which schedules the next step and
			// keeps the loop going.
			pager.setCurrentItem(nextIndex, true);
		}
	}

	private class BannerPagerAdapter extends PagerAdapter {
		private List<HomeMainResponse.MainBanner> banners = new ArrayList<>();

		@Override
		public int getCount() {
			// Each banner repeats 1000 times, so 3 banners give 3000 pages and no banners give 0.
			return banners.size() * 1000;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A new page view is inflated for every virtual position; destroyItem removes it
			// again.
			View v = ((LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.home_banner_item, null);
			final ImageView image = (ImageView) v.findViewById(R.id.home_banner_image);

			// Maps the virtual position back to a banner. Example: position 1501 with 3 banners
			// gives index 1.
			final int index = position % banners.size();
			final String linkUrl = banners.get(index).LinkUrl;
			image.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (getContext() != null && getContext() instanceof GMKTBaseActivity) {

						try {
							// The lowercased link makes the sid lookup match any letter case.
							String sid = Uri.parse(linkUrl.toLowerCase()).getQueryParameter("sid");

							// asn is the 1-based banner index, not the virtual page number.
							String asn = String.valueOf(index + 1);
							Map<String, Object> params = new HashMap<>();
							params.put("sid", sid);
							params.put("asn", asn);
							((GMKTBaseActivity) getContext()).trackClickMap("200001013", "Link", params);

							MontelenaExtKt.trackView(v, "200001013", banners.get(index));
						} catch (Exception ex) {
							if(Logger.enabled) {
								ex.printStackTrace();
							}
						}
					}
					// The link opens whether or not the tracking above ran or failed.
					String url = banners.get(index).LinkUrl;
					WebViewActivity.openWebView(getContext(), url, true);
				}
			});
			displayImage(banners.get(position % banners.size()).ImageUrl, image);
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		public int getRealCount() {
			return banners.size();
		}

		public void setBanners(List<HomeMainResponse.MainBanner> banners) {
			// Stores the given list reference, and the caller must notify the adapter afterward,
			// as setData does.
			this.banners = banners;
		}
	}

}
