/*
 * Renders one super-deal product cell in a list and handles taps on it. onCreateView inflates the
 * layout, binds the annotated view fields through ViewInjector, and makes this object the click
 * listener for the cell root, the favorite button and the share button. setData then fills those
 * views from an item, so it needs onCreateView to have run first. onClick sends tracking first and
 * then does one of three things: it toggles the favorite through the application's favorite sync
 * manager, opens a share chooser, or opens the item link in a web view.
 */
package com.ebay.global.gmarket.view.main.home.cell;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.MontelenaExtKt;

import java.util.HashMap;
import java.util.Map;

/**
 * Super Deal Cell
 */
public class SuperDealCellView extends MvpListAdapter<HomeMainResponse.SuperDealItem> implements View.OnClickListener {
    protected View rootView;

    @InjectView(id = R.id.cell_super_deal_main_image)
    protected ImageView thumbnail;

    @InjectView(id = R.id.title_textview)
    protected TextView titleText;

    @InjectView(id = R.id.price_textview)
    protected TextView priceText;

    @InjectView(id = R.id.currency_price_textview)
    protected TextView currencyPriceText;

    @InjectView(id = R.id.discount_rate_textview)
    protected TextView discountRateText;

    @InjectView(id = R.id.discount_sign_textview)
    protected TextView discountSignText;

    @InjectView(id = R.id.favorite_btn)
    protected ImageView favoriteButton;

    @InjectView(id = R.id.share_btn)
    protected ImageView shareButton;

    @InjectView(id = R.id.cell_root_layout)
    protected View cellLayout;

    @InjectView(id = R.id.cell_big_smile_badge_imageview)
    protected ImageView bigSmileBadge;

    public SuperDealCellView(Context context) {
        super(context);
        setClipToPadding(true);
    }

    /**
     * Sends the item's Priority as "asn" and its GoodsCode with each click. The two buttons report
     * under "Utility" and any other view reports under "Item". Each case sends both trackClickMap
     * and MontelenaExtKt.trackView with the same code. Nothing is sent unless the context is a
     * GMKTBaseActivity and an item is bound. Exceptions are swallowed, so tracking never stops the
     * click handling.
     */
    private void onClickPDSTracking(View v) {
        try {
            if (getContext() != null && getContext() instanceof GMKTBaseActivity && data != null) {
                final Map<String, String> property = new HashMap<>();
                property.put("asn", String.valueOf(data.Priority));
                property.put("goodsCode", data.GoodsCode);
                if (v.getId() == R.id.favorite_btn) {
                    ((GMKTBaseActivity) getContext()).trackClickMap("200001017", "Utility", property);
                    MontelenaExtKt.trackView(v, "200001017", data);
                } else if (v.getId() == R.id.share_btn) {
                    ((GMKTBaseActivity) getContext()).trackClickMap("200001018", "Utility", property);
                    MontelenaExtKt.trackView(v, "200001018", data);
                } else {
                    ((GMKTBaseActivity) getContext()).trackClickMap("200001016", "Item", property);
                    MontelenaExtKt.trackView(v, "200001016", data);
                }
            }
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
        }
    }

    public void updateFavoriteState() {
        if (GlobalGmarketApplication.getInstance().getFavoriteSyncManager().isFavorite(data.GoodsCode))
            favoriteButton.setSelected(true);
        else
            favoriteButton.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        if (getContext() == null)
            return;

        // Tracking runs before the data null checks below, so it happens even for taps whose
        // action is then skipped.
        onClickPDSTracking(v);

        if (v.getId() == R.id.favorite_btn) {
            // A logged-out tap on favorite shows a toast and opens the sign-in page in a new task,
            // leaving the favorite list unchanged.
            if (!GlobalGmarketApplication.getInstance().getSession().isLoggedIn()) {
                Toast.makeText(getContext(), GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_LISTING_ALERT_3"), Toast.LENGTH_SHORT).show();
                LoginWebViewActivity.startInNewTask(getContext(), GlobalGmarketApplication.getInstance().getSettingInfo().getAppInfo().AppUrlInfo.SignInUrl);
                return;
            }

            if (data == null)
                return;

            // Toggles the item: an existing favorite is removed and a missing one is added, each
            // with its own toast text.
            if (GlobalGmarketApplication.getInstance().getFavoriteSyncManager().isFavorite(data.GoodsCode)) {
                Toast.makeText(getContext(), GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_LISTING_ALERT_2"), Toast.LENGTH_SHORT).show();
                GlobalGmarketApplication.getInstance().getFavoriteSyncManager().removeFavorite(data.GoodsCode);
            } else {
                Toast.makeText(getContext(), GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_LISTING_ALERT_1"), Toast.LENGTH_SHORT).show();
                GlobalGmarketApplication.getInstance().getFavoriteSyncManager().addFavorite(data.GoodsCode);
            }
        } else if (v.getId() == R.id.share_btn) {
            if (data == null)
                return;

            final Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_VIP_TEXT_82"));
            sendIntent.putExtra(Intent.EXTRA_TEXT, data.GoodsName + "\n" + data.LinkUrl);
            getContext().startActivity(Intent.createChooser(sendIntent, GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_VIP_TEXT_82")));
        } else {
            if (data == null)
                return;

            WebViewActivity.openWebView(getContext(), data.LinkUrl, true);
        }
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        // The layout is inflated with a null parent, so it is not attached to any parent here.
        rootView = inflater.inflate(R.layout.item_cell_super_deal, null);
        ViewInjector.inject(this, rootView);

        rootView.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void setData(HomeMainResponse.SuperDealItem data) {
        super.setData(data);

        // Image
        displayImage(data.ImageUrl, thumbnail, true);

        // Title
        titleText.setText(data.GoodsName);

        // Price
        priceText.setText(data.Price);

        // Wraps the local-currency price in parentheses, e.g. "12.34" becomes "(12.34)". When it
        // is empty the view becomes INVISIBLE, so it still keeps its space.
        if (!TextUtils.isEmpty(data.CurrentCurrencyPrice)) {
            final String currencyPrice = "(" + data.CurrentCurrencyPrice + ")";
            currencyPriceText.setText(currencyPrice);
            currencyPriceText.setVisibility(View.VISIBLE);
        } else {
            currencyPriceText.setVisibility(View.INVISIBLE);
        }

        // Discount Rate
        if (!TextUtils.isEmpty(data.DiscountRate)) {
            // Joins rate and unit with no space, e.g. "30" and "%" give "30%". The rate and sign
            // views are shown or hidden together.
            final String discountRate = data.DiscountRate + data.DiscountUnit;
            discountRateText.setText(discountRate);
            discountSignText.setText(data.DiscountSign);
            discountRateText.setVisibility(View.VISIBLE);
            discountSignText.setVisibility(View.VISIBLE);
        } else {
            discountRateText.setVisibility(View.INVISIBLE);
            discountSignText.setVisibility(View.INVISIBLE);
        }

        // Unlike updateFavoriteState, this marks the item as a favorite only while the user is
        // also logged in.
        if (GlobalGmarketApplication.getInstance().getSession().isLoggedIn() && GlobalGmarketApplication.getInstance().getFavoriteSyncManager().isFavorite(data.GoodsCode))
            favoriteButton.setSelected(true);
        else
            favoriteButton.setSelected(false);

        // The badge uses GONE, so when hidden it frees its space, unlike the price and discount
        // views.
        if (data.IsBigSmileDayItem) {
            bigSmileBadge.setVisibility(View.VISIBLE);
        } else {
            bigSmileBadge.setVisibility(View.GONE);
        }
    }
}
