/*
 * Hosts one of several inflated header layouts inside a FrameLayout and exposes the header's views
 * through fields injected from the current layout. setType picks and inflates a layout, resets the
 * view fields, injects the new views and swaps the layout in. Clicks that reach onClick are
 * forwarded to one registered listener. The title, listing-text and shadow helpers check for a
 * missing view because some layouts may not contain them. getAppHeaderHeight derives a pixel
 * height from the stored type.
 */
package com.ebay.global.gmarket.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;

public class GMKTAppHeader extends FrameLayout implements View.OnClickListener {

	/**
	 * setType reduces its argument modulo 4. TYPE_HIDDEN survives as -1 because Java's % keeps the
	 * sign of the dividend.
	 */
	public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;
    public static final int TYPE_HIDDEN = -1;

    private OnAppHeaderClickListener headerClickListener;
    private ViewGroup headerView;

    @InjectView(click = "this", id = R.id.a_top_back)
    View leftButton;

    @InjectView(click = "this", id = R.id.a_top_search)
    View searchButton;

    @InjectView(click = "this", id = R.id.a_top_hamburger)
    View menuButton;

    @InjectView(click = "this", id = R.id.a_top_logo)
    View categoryButton;

    @InjectView(click = "this", id = R.id.a_top_wish)
    View wishButton;

    @InjectView(click = "this", id = R.id.a_top_my)
    View myMenuButton;

    @InjectView(click = "this", id = R.id.a_top_cart)
    View cartButton;

    @InjectView(click = "this", id = R.id.a_top_search_bar)
    TextView listingTextView;

    @InjectView(id = R.id.nav_title)
    TextView titleView;

    @InjectView(id = R.id.nav_progressbar)
    ProgressBar progressBar;

    /**
     * The value after the modulo in setType, which getAppHeaderHeight reads. It can be negative.
     */
    private int type;

    /**
     * Every view routed here is passed straight to the listener, which tells buttons apart by the
     * view it receives. Clicks are dropped when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (headerClickListener != null) {
            headerClickListener.onAppHeaderClick(v);
        }
    }

    /**
     * Nulls the back, search, menu, logo, title and progress-bar fields so they hold no view from
     * the previous layout unless the next injection assigns them again.
     */
    private void clearViews() {
        leftButton = null;
        searchButton = null;
        menuButton = null;
        categoryButton = null;
        titleView = null;
        progressBar = null;
    }
    public interface OnAppHeaderClickListener {
        public void onAppHeaderClick(View headerView);
    }

    public void setOnHeaderClickEventListener(OnAppHeaderClickListener listener) {
        headerClickListener = listener;
    }

    public GMKTAppHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GMKTAppHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GMKTAppHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GMKTAppHeader(Context context) {
        super(context);
    }

    /**
     * The text is read from the setting store under a fixed key on each call. It is applied only
     * when the current layout supplied the listing view.
     */
    public void refreshListingText() {
        String listing = GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_LISTING_TEXT_25");
        if (listingTextView != null) {
            listingTextView.setText(listing);
        }
    }

    /**
     * TYPE_SECOND and TYPE_THIRD give 57dp and TYPE_HIDDEN gives 0. All other stored types,
     * including TYPE_DEFAULT, TYPE_FOURTH and negatives such as -2, give 117dp.
     */
    public int getAppHeaderHeight() {
        int applicationHeaderHeight = ComponentProvider.getInstance().getDeviceInfo().dpToPx(117.0f);

        if (type == TYPE_SECOND || type == TYPE_THIRD) {
            applicationHeaderHeight = ComponentProvider.getInstance().getDeviceInfo().dpToPx(57.0f);
        } else if (type == TYPE_HIDDEN) {
            applicationHeaderHeight = 0;
        }
        return applicationHeaderHeight;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public int getType() {
        return type;
    }

    public void setTitle(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    public void setTitle(CharSequence text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * Must be called before the view getters and setters are useful, because until then no layout
     * is attached and the injected fields stay null.
     */
    public void setType(int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // For example, 5 becomes 1 (TYPE_SECOND), 3 stays TYPE_FOURTH, -5 becomes -1 (TYPE_HIDDEN)
        // and -2 stays -2.
        this.type = type % 4; // the type number wraps modulo 4
        if (this.type == TYPE_DEFAULT) {
            headerView = (ViewGroup) layoutInflater.inflate(R.layout.nav_bar, null); // default
        } else if (this.type == TYPE_SECOND) {
            headerView = (ViewGroup) layoutInflater.inflate(R.layout.search_header, null);
        } else if (this.type == TYPE_THIRD) {
            headerView = (ViewGroup) layoutInflater.inflate(R.layout.title_header, null);
        } else if (this.type == TYPE_HIDDEN) {
            headerView = (ViewGroup) layoutInflater.inflate(R.layout.search_header, null); // same layout as TYPE_SECOND
            headerView.setVisibility(GONE);
        } else {
            headerView = (ViewGroup) layoutInflater.inflate(R.layout.title_header, null); // same layout as TYPE_THIRD
        }

        // Runs before injection so that setters such as setTitle see null rather than a view that
        // is no longer attached.
        clearViews();

        if (headerView != null) {
            ViewInjector.inject(this, headerView);
            // The old header is removed only after the new one is inflated and injected, so the
            // FrameLayout holds exactly one header.
            removeAllViews();
            headerView.setClipToPadding(true);
            addView(headerView);
        }
    }

    /**
     * Hides the shadow with INVISIBLE rather than GONE, so the space it takes up stays. The call
     * does nothing when the current layout has no shadow view.
     */
    public void setVisibleHeaderShadow(boolean visible) {
        if (headerView != null) {
            View shadowView = headerView.findViewById(R.id.main_header_shadow);
            if (shadowView != null) {
                shadowView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
