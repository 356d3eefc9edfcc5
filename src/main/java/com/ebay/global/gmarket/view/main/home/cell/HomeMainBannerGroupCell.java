/*
 * Shows a group of home banners in a pager that looks endless, with a "current / total" indicator
 * and a button that turns timed auto-advance on or off. The adapter reports a thousand pages per
 * banner and maps each page back to a banner with a modulo. setData starts near the middle of that
 * range, offset by the clock. One Handler holds at most one pending AutoScrollTask: it is queued
 * three seconds after the pager settles or selects a page, and dropped when the user drags.
 * Tapping a banner logs its sid query parameter and 1-based position, then opens its link in a web
 * view.
 */
package com.ebay.global.gmarket.view.main.home.cell;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.mvp.view.BaseCell;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.TrackingUtil;
import com.ebay.kr.base.annotation.ViewBinder;
import com.ebay.kr.base.annotation.ViewId;
import com.ebay.kr.widget.ViewPagerEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMainBannerGroupCell extends BaseCell<HomeMainResponse.MainBannerGroup> {
    @ViewId(id = R.id.text_indicator)
    private TextView textIndicator;
    @ViewId(id = R.id.view_pager)
    private ViewPagerEx viewPager;
    @ViewId(id = R.id.button_auto)
    private View buttonAuto;
    /**
     * Tracks the previous page and the latest scroll state, so auto-advance can follow the user's
     * last swipe direction and be rescheduled at the right moment.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        private int lastPosition;
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            updateIndicatorText();
            // Direction is the difference between the new and old page. A swipe from 1500 to 1499
            // gives -1, so auto-advance keeps moving backward. A programmatic jump gives a large
            // difference, which is why setData resets it to 1 afterwards.
            autoScrollTask.setDirection(position - lastPosition);
            lastPosition = position;
            // While an animation is settling, the idle callback below queues the next step;
            // otherwise it is queued here.
            if (scrollState != ViewPager.SCROLL_STATE_SETTLING) {
                postAutoScroll();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            // Idle restarts the three-second countdown, and a drag cancels it so auto-advance does
            // not move the page under the user's finger.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                postAutoScroll();
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                cancelAutoScroll();
            }
        }
    };

    /**
     * Created without a Looper argument, so the Handler posts to the looper of the thread that
     * builds the cell.
     */
    private Handler handler = new Handler();
    private AutoScrollTask autoScrollTask = new AutoScrollTask();

    /**
     * Moves the pager one step in the stored direction each time it runs; postAutoScroll queues it
     * again after every page change.
     */
    private class AutoScrollTask implements Runnable {
        private int direction;

        public void setDirection(int direction) {
            this.direction = direction;
        }

        @Override
        public void run() {
            // With no banners the page count is zero and the modulo below would divide by zero.
            if (bannerAdapter.getBannerCount() == 0) {
                return;
            }
            if (!autoScrollEnabled) {
                return;
            }

            // 무한스크롤때문에 % 연산으로 adapter 사이즈 고려해서 계산
            int target = (bannerAdapter.getCount() + viewPager.getCurrentItem() + direction) % bannerAdapter.getCount();
            // Adding the page count keeps the sum non-negative when stepping back from page 0.
            // With 3 banners (3000 pages): from 1500 with +1 the target is 1501, from 2999 with +1
            // it is 0, and from 0 with -1 it is 2999.
            viewPager.setCurrentItem(target, true);
        }
    }

    /**
     * Serves a fixed number of pages per banner, each page built from the banner at page modulo
     * banner count.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        private List<HomeMainResponse.MainBanner> banners = new ArrayList<>();

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Returns 0 when there are no banners, which makes the pager empty.
         */
        @Override
        public int getCount() {
            return banners.size() * 1000; // 무한스크롤처럼 보이기 위해 한 방향으로 반복 스크롤 되도록
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent because the page is added to the container explicitly
            // further down.
            View layout = inflater.inflate(R.layout.layout_main_banner_pager_item, null);
            ImageView imageView = layout.findViewById(R.id.image_view);

            // With 3 banners, page 1501 maps to index 1, so every page shows a real banner.
            final int index = position % banners.size();
            final String linkUrl = banners.get(index).LinkUrl;

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getContext() != null && getContext() instanceof GMKTBaseActivity) {
                        // Any exception while building or sending the log is printed and
                        // swallowed, so the link below still opens.
                        try {
                            // The link is lowercased first, so the "sid" key is found whatever its
                            // case; the value read is lowercased too.
                            Uri uri = Uri.parse(linkUrl.toLowerCase());
                            String sid = uri.getQueryParameter("sid");
                            Map<String, String> map = new HashMap<>();
                            map.put("sid", sid);
                            // asn is the banner's 1-based place in the list, not the pager page.
                            map.put("asn", String.valueOf(index + 1));
                            ((GMKTBaseActivity) getContext()).logEvent("200001013", "Link", map);

                            TrackingUtil.trackClick(view, "200001013", banners.get(index));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The link is read again here, so the web view gets the original casing rather
                    // than the lowercased copy used for logging.
                    String url = banners.get(index).LinkUrl;

                    WebViewActivity.openUrl(getContext(), url, true);
                }
            });

            displayImage(banners.get(position % banners.size()).ImageUrl, imageView);
            container.addView(layout);

            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is identified by the root view returned from instantiateItem.
            return view == object;
        }

        /**
         * Real number of banners, as opposed to getCount, which is the inflated page count.
         */
        public int getBannerCount() {
            return banners.size();
        }

        /**
         * Keeps the caller's list itself; notifyDataSetChanged must follow, as setData does.
         */
        public void setBanners(List<HomeMainResponse.MainBanner> items) {
            banners = items;
        }
    }

    private BannerPagerAdapter bannerAdapter = new BannerPagerAdapter();
    private boolean autoScrollEnabled = true;

    public HomeMainBannerGroupCell(Context context) {
        super(context);
    }

    /**
     * Clearing before posting keeps at most one task queued, and when auto-advance is off this
     * call only cancels it.
     */
    private void postAutoScroll() {
        handler.removeCallbacks(autoScrollTask);

        if (!autoScrollEnabled) {
            return;
        }

        handler.postDelayed(autoScrollTask, 3000);
    }

    /**
     * The button's selected state mirrors the flag, then the countdown is restarted or cleared to
     * match.
     */
    private void updateAutoButton() {
        if (autoScrollEnabled == true) {
            buttonAuto.setSelected(true);
        } else {
            buttonAuto.setSelected(false);
        }

        postAutoScroll();
    }

    private void cancelAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    private void updateIndicatorText() {
        int bannerCount = data.list.size();
        // Shows the 1-based banner number. With 3 banners, page 1500 gives 1501 % 3 = 1, and page
        // 1502 gives 0, which is shown as 3.
        String indicatorText = String.format("%d / %d", ((viewPager.getCurrentItem() + 1) % bannerCount) == 0 ? bannerCount : (viewPager.getCurrentItem() + 1) % bannerCount, bannerCount);

        textIndicator.setText(indicatorText);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.layout_main_home_banner_group, null);
        ViewBinder.bind(this, rootView);

        viewPager.setAdapter(bannerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        buttonAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoScrollEnabled = !autoScrollEnabled;
                updateAutoButton();
            }
        });
        return rootView;
    }

    @Override
    public void setData(HomeMainResponse.MainBannerGroup data) {
        super.setData(data);
        if (data.list.isEmpty()) {
            viewPager.setVisibility(View.GONE);
            textIndicator.setVisibility(View.GONE);
            buttonAuto.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            textIndicator.setVisibility(View.VISIBLE);
            buttonAuto.setVisibility(View.VISIBLE);
        }

        bannerAdapter.setBanners(data.list);
        bannerAdapter.notifyDataSetChanged();
        // Stops before the clock-based jump, whose modulo would divide by zero with no banners.
        if (bannerAdapter.getBannerCount() == 0) {
            return;
        }

        int jump = (int) (System.currentTimeMillis() % bannerAdapter.getBannerCount()); // 시간을 기준으로 첫 배너를 다르게 표시.
        viewPager.setCurrentItem(0);
        // Half the page count is 500 times the banner count, so it maps to banner 0. With 3
        // banners and a jump of 2, the page is 1502, which shows banner 2 and leaves about 1500
        // pages each way.
        viewPager.setCurrentItem((bannerAdapter.getCount() / 2) + jump);
        updateIndicatorText();

        // The jumps above set a large direction through onPageSelected; this resets it to step
        // forward.
        autoScrollTask.setDirection(1);
        // Syncs the button and starts the first three-second countdown.
        updateAutoButton();
    }
}
