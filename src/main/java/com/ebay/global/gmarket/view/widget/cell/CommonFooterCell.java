/*
 * Shows a footer cell whose link labels come from a CommonFooter model and whose taps open web
 * pages or settings screens, or sign the user out. setData fills the labels from the model and
 * from the session's saved charset, and shows or hides the register link by sign-in state. Every
 * tap first goes through two tracking routines that report the same event code for each view.
 * onClick then branches on the view id and reads most target URLs from the session's AppInfo. The
 * lifecycle callbacks are empty, so the cell keeps nothing across pauses.
 */
package com.ebay.global.gmarket.view.widget.cell;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.ApiEndpoints;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.mvp.view.BaseCell;
import com.ebay.global.gmarket.data.main.CommonFooter;
import com.ebay.global.gmarket.data.setting.AppInfo;
import com.ebay.global.gmarket.data.setting.CharsetItem;
import com.ebay.global.gmarket.ui.activity.web.PCWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.user.GlobalRalmelixSession;
import com.ebay.global.gmarket.util.ActivityUtils;
import com.ebay.global.gmarket.util.TrackingUtil;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity;
import com.ebay.global.gmarket.view.settings.country.SettingCountryActivity;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivity;
import com.ebay.kr.base.annotation.ViewBinder;
import com.ebay.kr.base.annotation.ViewId;
import com.ebay.kr.base.ui.lifecycle.LifeCycleListener;

import java.util.HashMap;
import java.util.Map;

public class CommonFooterCell extends BaseCell<CommonFooter> implements View.OnClickListener, LifeCycleListener {

    @ViewId(id = R.id.contact_us, click = "this")
    TextView contactUsTextView;

    @ViewId(id = R.id.register, click = "this")
    TextView registerTextView;

    @ViewId(id = R.id.aboutRalmelix, click = "this")
    TextView aboutRalmelix;

    @ViewId(id = R.id.language, click = "this")
    TextView languageTextView;

    @ViewId(id = R.id.login, click = "this")
    TextView loginTextView;

    @ViewId(id = R.id.pc_site, click = "this")
    TextView pcSiteTextView;

    @ViewId(id = R.id.address)
    TextView addressTextView;

    @ViewId(id = R.id.user_privacy_policy, click = "this")
    TextView userPrivacyPolicyTextView;

    @ViewId(id = R.id.user_agreement, click = "this")
    TextView userAgreementTextView;

    @ViewId(id = R.id.shipping_nation_name)
    TextView shippingToTextView;

    /**
     * The shipping row takes the click, not the shippingToTextView label, so tracking and onClick
     * both match on R.id.shipping_nation_view.
     */
    @ViewId(id = R.id.shipping_nation_view, click = "this")
    View shippingNationView;

    @ViewId(id = R.id.currency, click = "this")
    TextView currencyTextView;

    @ViewId(id = R.id.footer_line_divider1)
    View footerLine1Divider1;

    @ViewId(id = R.id.footer_line_divider2)
    View footerLine1Divider2;

    @ViewId(id = R.id.footer_line_divider3)
    View footerLine1Divider3;

    public CommonFooterCell(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        // Inflating with a null parent means the layout params on the XML root are not applied
        // until the cell's host attaches the view.
        View view = inflater.inflate(R.layout.cell_common_footer, null);
        // Binding must run before setData, which writes straight into these fields and would hit
        // null views if they were unbound.
        ViewBinder.bind(this, view);
        return view;
    }

    @Override
    public void setData(CommonFooter data) {
        super.setData(data);
        // Session state is read fresh on every bind, so binding again after sign-in or a settings
        // change refreshes the labels.
        GlobalRalmelixSession session = GlobalGmarketApplication.getApp().getDataStore();
        GMKTSettingInfo settingInfo = session.getSettingInfo();
        session.getSettingInfo().getAppInfo();

        contactUsTextView.setText(data.contactUs);
        registerTextView.setText(data.register);
        aboutRalmelix.setText(data.aboutRalmelix);
        // The about link and divider3 are set visible on every bind, which undoes any earlier
        // hide.
        aboutRalmelix.setVisibility(View.VISIBLE);
        footerLine1Divider3.setVisibility(View.VISIBLE);

        CharsetItem charset = settingInfo.getCharset();
        // The language label comes from the saved charset's Name rather than the model, so
        // settingInfo must hold a charset here or this line throws NullPointerException.
        languageTextView.setText(charset.Name);
        pcSiteTextView.setText(data.pcSite);
        addressTextView.setText(data.address);
        userAgreementTextView.setText(data.userAgreement);
        userPrivacyPolicyTextView.setText(data.userPrivacyPolicy);
        shippingToTextView.setText(data.shippingToText);
        currencyTextView.setText(data.currency);

        // When signed in, the login link shows the sign-out text and the register link and
        // divider1 collapse with GONE so no gap is left; when signed out, both are shown again.
        if( session.isSignedIn() == true ){
            loginTextView.setText(data.signOut);
            registerTextView.setVisibility(View.GONE);
            footerLine1Divider1.setVisibility(View.GONE);
        } else {
            loginTextView.setText(data.signIn);
            registerTextView.setVisibility(View.VISIBLE);
            footerLine1Divider1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the tapped link through the host activity's PDS event call, using one fixed code per
     * view id and "Link" as the type. It does nothing unless the context is a GMKTBaseActivity,
     * and any exception is printed and swallowed so onClick still runs the navigation.
     */
    private void onClickPDSTracking(View v) {
        try {
            if (getContext() == null || !(getContext() instanceof GMKTBaseActivity)) {
                return;
            }

            // buttonType is read before onClick acts, so a signed-in user tapping login sends
            // "SignIn" and is then logged out. Taps on the PC site, agreement and privacy links
            // send no event here.
            if (v.getId() == R.id.login) {
                Map<String, Object> map = new HashMap<>();
                if (GlobalGmarketApplication.getApp().getDataStore().isSignedIn()) {
                    map.put("buttonType", "SignIn");
                } else {
                    map.put("buttonType", "SignOut");
                }
                ((GMKTBaseActivity) getContext()).sendPdsEventWithParams("200001019", "Link", map);
            } else if (v.getId() == R.id.register) {
                ((GMKTBaseActivity) getContext()).sendPdsEvent("200001020", "Link");
            } else if (v.getId() == R.id.contact_us) {
                ((GMKTBaseActivity) getContext()).sendPdsEvent("200001021", "Link");
            } else if (v.getId() == R.id.aboutRalmelix) {
                ((GMKTBaseActivity) getContext()).sendPdsEvent("200001022", "Link");
            } else if (v.getId() == R.id.shipping_nation_view) {
                ((GMKTBaseActivity) getContext()).sendPdsEvent("200001023", "Link");
            } else if (v.getId() == R.id.currency) {
                ((GMKTBaseActivity) getContext()).sendPdsEvent("200001024", "Link");
            } else if (v.getId() == R.id.language) {
                ((GMKTBaseActivity) getContext()).sendPdsEvent("200001025", "Link");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same codes through TrackingUtil, passing the bound field rather than v as the
     * tracked view, with the same context guard; failures are dropped silently.
     */
    private void onClickMontelenaTracking(View v) {

        try {
            if (getContext() == null || !(getContext() instanceof GMKTBaseActivity)) {
                return;
            }

            if (v.getId() == R.id.login) {
                HashMap<String, Object> parameters = new HashMap<>();
                if (GlobalGmarketApplication.getApp().getDataStore().isSignedIn()) {
                    parameters.put("buttonType", "SignIn");
                } else {
                    parameters.put("buttonType", "SignOut");
                }
                // The login event is the only one that carries parameters, with the same
                // buttonType rule as the PDS path.
                TrackingUtil.sendClickWithParams(loginTextView, "200001019", null, parameters);

            } else if (v.getId() == R.id.register) {
                TrackingUtil.sendClick(registerTextView, "200001020");

            } else if (v.getId() == R.id.contact_us) {
                TrackingUtil.sendClick(contactUsTextView, "200001021");

            } else if (v.getId() == R.id.aboutRalmelix) {
                TrackingUtil.sendClick(aboutRalmelix, "200001022");

            } else if (v.getId() == R.id.shipping_nation_view) {
                TrackingUtil.sendClick(shippingNationView, "200001023");

            } else if (v.getId() == R.id.currency) {
                TrackingUtil.sendClick(currencyTextView, "200001024");

            } else if (v.getId() == R.id.language) {
                TrackingUtil.sendClick(languageTextView, "200001025");
            }

        } catch (Exception e) {
        }
    }

    /**
     * Tracking runs first, so events go out before a logout changes the session state they read.
     * The address label has no branch and does nothing when tapped.
     */
    @Override
    public void onClick(View v) {
        onClickPDSTracking(v);
        onClickMontelenaTracking(v);
        GlobalRalmelixSession session = GlobalGmarketApplication.getApp().getDataStore();
        // Every URL branch below needs appInfo and its AppUrlInfo to be non-null, or the tap
        // throws NullPointerException.
        AppInfo appInfo = session.getSettingInfo().getAppInfo();

        if (v.getId() == R.id.login) {
            if (session.isSignedIn()) {
                // Inside a GMKTBaseActivity, logout goes through its processLogout and shows a
                // toast whose text is looked up by key. In any other context it only clears the
                // data store session, plus the tracker's user if one is set, and shows no toast.
                if (v.getContext() instanceof GMKTBaseActivity) {
                    ((GMKTBaseActivity)v.getContext()).processLogout();
                    Toast.makeText(v.getContext(), GlobalGmarketApplication.getApp().getTextManager().getText("MOBILE_SIGNIN_TEXT_15"),Toast.LENGTH_SHORT).show();
                }else{
                    GlobalGmarketApplication.getApp().getDataStore().logout();
                    if(com.ebay.kr.tracker.Tracker.getInstance().isUserSet()){
                        com.ebay.kr.tracker.Tracker.getInstance().clearUser();
                    }
                }
            } else {
                // The sign-in page is the only web link opened with true as the third argument;
                // every other link passes false.
                WebViewActivity.open(getContext(),appInfo.AppUrlInfo.SignInUrl,true);
            }
        } else if (v.getId() == R.id.register) {
            WebViewActivity.open(getContext(),appInfo.AppUrlInfo.RegisterUrl,false);
        } else if (v.getId() == R.id.contact_us) {
            WebViewActivity.open(getContext(),appInfo.AppUrlInfo.ContactUsUrl,false);
        } else if (v.getId() == R.id.shipping_nation_view) {
            // The country, currency and language rows each open their settings screen with a plain
            // intent; the new choice appears in this cell only after the next setData.
            Intent intent = new Intent(getContext(), SettingCountryActivity.class);
            ActivityUtils.startActivity(getContext(), intent);
        } else if (v.getId() == R.id.currency) {
            Intent intent = new Intent(getContext(), SettingCurrencyActivity.class);
            ActivityUtils.startActivity(getContext(), intent);
        } else if (v.getId() == R.id.language) {
            Intent intent = new Intent(getContext(), SettingCharsetActivity.class);
            ActivityUtils.startActivity(getContext(), intent);
        } else if (v.getId() == R.id.pc_site) {
            // The PC site is the only link whose URL is not read from AppInfo; it comes from
            // ApiEndpoints and opens in PCWebViewActivity.
            PCWebViewActivity.openPage(getContext(), ApiEndpoints.getPcSiteUrl(), false);
        } else if (v.getId() == R.id.user_agreement) {
            WebViewActivity.open(getContext(), appInfo.AppUrlInfo.UserAgreementUrl, false);
        } else if (v.getId() == R.id.user_privacy_policy) {
            WebViewActivity.open(getContext(), appInfo.AppUrlInfo.PrivacyPolicyUrl, false);
        } else if (v.getId() == R.id.aboutRalmelix) {
            WebViewActivity.open(getContext(), appInfo.AppUrlInfo.getAboutRalmelixUrl(), false);
        }
    }

    /**
     * All the lifecycle callbacks are empty because the cell holds nothing that needs starting,
     * stopping or releasing.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

}
