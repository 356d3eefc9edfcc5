/*
 * Renders one super deal item from the home response as a card with an image, name, prices,
 * discount, a like (favorite) button, a share button and a badge, and handles taps on it.
 * onCreateView inflates and binds the views and registers this cell as the click listener for the
 * card, like and share buttons. setData then fills those views from a SuperDealItem. Every tap in
 * onClick first sends tracking through onClickPDSTracking, then does one of three things: toggles
 * the favorite through the application's favorite manager (sending the user to login when logged
 * out), opens the system share chooser, or opens the item link in WebViewActivity. Login and
 * favorite state are read from the GlobalGmarketApplication singleton.
 */
package com.ebay.global.gmarket.view.main.home.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.mvp.view.BaseCell;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.TrackingUtil;
import com.ebay.kr.base.annotation.ViewBinder;
import com.ebay.kr.base.annotation.ViewId;

import java.util.HashMap;
import java.util.Map;

/**
 * 수퍼딜 셀
 */

public class HomeSuperDealCell extends BaseCell<HomeMainResponse.SuperDealItem> implements View.OnClickListener {
    /**
     * Inflated layout root; a tap on it is handled as a tap on the card itself in onClick.
     */
    protected View rootView;

    // Data views
    @ViewId(id = R.id.img_thumb)
    protected ImageView thumbnail;
    @ViewId(id = R.id.text_name)
    protected TextView textName;
    @ViewId(id = R.id.text_original_price)
    protected TextView textOriginalPrice;
    @ViewId(id = R.id.text_convert_price)
    protected TextView textConvertPrice;
    @ViewId(id = R.id.text_discount_rate)
    protected TextView textDiscountRate;
    @ViewId(id = R.id.text_discount_sign) protected TextView textDiscountSign;
    /**
     * Given a background in onCreateView only on API levels below 23.
     */
    @ViewId(id = R.id.view_touch_area)
    protected View viewTouchArea;
    @ViewId(id = R.id.button_like)
    protected ImageView likeButton;
    @ViewId(id = R.id.button_share)
    protected ImageView buttonShare;
    /**
     * Shown only when the item is flagged IsBigSmileDayItem.
     */
    @ViewId(id = R.id.img_mega_g) protected ImageView mMegaG;


    public HomeSuperDealCell(Context context) {
        super(context);
        setClipToPadding(true);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        // With a null parent the layout's root layout attributes are not applied; the view is only
        // returned from here.
        rootView = inflater.inflate(R.layout.view_home_super_deal_cell, null);
        // Fills every @ViewId field from rootView, so it must run before the listener calls below
        // that use likeButton and buttonShare.
        ViewBinder.bind(this, rootView);
        // Card, like and share taps all reach onClick, which tells them apart by view id.
        rootView.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        buttonShare.setOnClickListener(this);

        // Only on API levels below 23 does the touch area get the list background drawable; from
        // 23 up it keeps whatever the layout gives it.
        if (Build.VERSION.SDK_INT < 23) {
            viewTouchArea.setBackgroundResource(R.drawable.background_image_area_list);
        }
        return rootView;
    }

    @Override
    public void setData(final HomeMainResponse.SuperDealItem data) {
        // Stores the item in the inherited data field, which onClick and onClickPDSTracking read
        // later.
        super.setData(data);
        displayImage(data.ImageUrl, thumbnail, true);
        textName.setText(data.GoodsName);
        textOriginalPrice.setText(data.Price);
        // A converted price is wrapped in parentheses, so "12.50" becomes "(12.50)"; when it is
        // empty the view is made INVISIBLE, which keeps its space.
        if (!TextUtils.isEmpty(data.CurrentCurrencyPrice)) {
            String currentPrice = "(" + data.CurrentCurrencyPrice + ")";
            textConvertPrice.setText(currentPrice);
            textConvertPrice.setVisibility(View.VISIBLE);
        }
        else {
            textConvertPrice.setVisibility(View.INVISIBLE);
        }
        // Rate and unit are joined with no space, so "30" and "%" give "30%"; the sign is set
        // beside it, and both views hide together, keeping their space, when the rate is empty.
        if (!TextUtils.isEmpty(data.DiscountRate)) {
            String discountRate = data.DiscountRate + data.DiscountUnit;
            textDiscountRate.setText(discountRate);
            textDiscountSign.setText(data.DiscountSign);
            textDiscountRate.setVisibility(View.VISIBLE);
            textDiscountSign.setVisibility(View.VISIBLE);
        }
        else {
            textDiscountRate.setVisibility(View.INVISIBLE);
            textDiscountSign.setVisibility(View.INVISIBLE);
        }

        // 찜 상태 설정
        if (GlobalGmarketApplication.getInstance().getLoginManager().isLoggedIn() && GlobalGmarketApplication.getInstance().getFavoriteManager().isFavorite(data.GoodsCode))
        {
            // Selected only when the user is logged in and the goods code is in the favorite
            // manager, so logged-out users see it unselected.
            likeButton.setSelected(true);
        }
        else {
            likeButton.setSelected(false);
        }

        // The badge uses GONE, unlike the price and discount views, so it takes no space when
        // hidden.
        if (data.IsBigSmileDayItem) {
            mMegaG.setVisibility(View.VISIBLE);
        } else {
            mMegaG.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the tap to two tracking paths: a PDS log through the hosting GMKTBaseActivity, with
     * the item's Priority as "asn" and its goods code, and TrackingUtil.trackItemClick. The like
     * and share buttons each get their own code under the "Utility" area, and any other view,
     * which is the card, gets a third code under "Item". Nothing is sent unless the context is a
     * GMKTBaseActivity and an item is bound.
     */
    private void onClickPDSTracking(View view) {
        // Any exception is printed and swallowed, so a tracking failure does not stop onClick from
        // handling the tap.
        try {
            if (getContext() != null && getContext() instanceof GMKTBaseActivity && data != null) {
                Map<String, String> map = new HashMap<>();
                map.put("asn", String.valueOf(data.Priority));
                map.put("goodsCode", data.GoodsCode);
                if (view.getId() == R.id.button_like) {
                    ((GMKTBaseActivity) getContext()).sendPdsLog("200001017", "Utility", map);
                    TrackingUtil.trackItemClick(view, "200001017", data);
                }
                else if (view.getId() == R.id.button_share) {
                    ((GMKTBaseActivity) getContext()).sendPdsLog("200001018", "Utility", map);
                    TrackingUtil.trackItemClick(view, "200001018", data);
                }
                else {
                    ((GMKTBaseActivity) getContext()).sendPdsLog("200001016", "Item", map);
                    TrackingUtil.trackItemClick(view, "200001016", data);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the favorite manager, without the login check that setData applies. It uses
     * data.GoodsCode, so an item must already be bound by setData.
     */
    public void updateLikeButton() {
        if (GlobalGmarketApplication.getInstance().getFavoriteManager().isFavorite(data.GoodsCode))
        {
            likeButton.setSelected(true);
        }
        else {
            likeButton.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a context there is nothing to toast or start, so the tap is dropped before
        // tracking runs.
        if (getContext() == null) return;
        // Tracking runs before the branch, so it is sent even when the tap then ends at the login
        // prompt or at a null item.
        onClickPDSTracking(v);
        if (v.getId() == R.id.button_like) {

            // 찜하기 선택 시 처리

            // 로그인 안 됐다면 로그인 요청
            if (!GlobalGmarketApplication.getInstance().getLoginManager().isLoggedIn()) {
                // Shows a localized alert and opens the sign-in URL from the app config; no
                // favorite changes on this path.
                Toast.makeText(getContext(), GlobalGmarketApplication.getInstance().getSettingInfo().getLocalizedString("MOBILE_LISTING_ALERT_3"), Toast.LENGTH_SHORT).show();
                LoginWebViewActivity.startLogin(getContext(), GlobalGmarketApplication.getInstance().getSettingInfo().getAppConfig().AppUrlInfo.SignInUrl);
                return;
            }
            // The login check comes first, so a logged-out user is sent to login even if no item
            // is bound.
            if (data == null) return;

            // 로그인 성공했고 찜 취소하는 경우
            if (GlobalGmarketApplication.getInstance().getFavoriteManager().isFavorite(data.GoodsCode)) {
                // An existing favorite is removed and any other item is added, each with its own
                // localized toast. The like button's selected state is not changed here;
                // updateLikeButton or the next setData redraws it.
                Toast.makeText(getContext(), GlobalGmarketApplication.getInstance().getSettingInfo().getLocalizedString("MOBILE_LISTING_ALERT_2"), Toast.LENGTH_SHORT).show();
                GlobalGmarketApplication.getInstance().getFavoriteManager().removeFavorite(data.GoodsCode);
            }
            // 로그인 성공했고 찜 하는 경우
            else {
                Toast.makeText(getContext(), GlobalGmarketApplication.getInstance().getSettingInfo().getLocalizedString("MOBILE_LISTING_ALERT_1"), Toast.LENGTH_SHORT).show();
                GlobalGmarketApplication.getInstance().getFavoriteManager().addFavorite(data.GoodsCode);
            }
        }
        else if (v.getId() == R.id.button_share) {
            if (data == null) return;
            // Shares plain text through the system chooser: the subject is a localized string, and
            // the body is the goods name and link on two lines. The chooser title uses the same
            // string.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, GlobalGmarketApplication.getInstance().getSettingInfo().getLocalizedString("MOBILE_VIP_TEXT_82"));
            intent.putExtra(Intent.EXTRA_TEXT, data.GoodsName + "\n" + data.LinkUrl);
            getContext().startActivity(Intent.createChooser(intent, GlobalGmarketApplication.getInstance().getSettingInfo().getLocalizedString("MOBILE_VIP_TEXT_82")));
        }
        else {
            if (data == null) return;
            // Any other view, which is the card itself, opens the item link in WebViewActivity.
            WebViewActivity.start(getContext(), data.LinkUrl, true);
        }
    }
    
}
