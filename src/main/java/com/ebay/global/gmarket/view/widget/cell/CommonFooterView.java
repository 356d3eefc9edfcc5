/*
 * Renders the app footer as a list cell of account, help, settings and legal links, plus shipping
 * and address text. setData fills the texts from CommonFooter data and the session settings, and
 * switches the sign-in label and register link on login state. Each click is first reported to two
 * trackers; onClick then signs out, opens a web page using URLs from the session's AppInfo, or
 * pushes a settings activity. The lifecycle callbacks do nothing.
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
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.main.CommonFooter;
import com.ebay.global.gmarket.data.setting.AppInfo;
import com.ebay.global.gmarket.data.setting.CharsetItem;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.base.ui.lifecycle.LifeCycleListener;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;
import com.ebay.global.gmarket.ui.activity.web.PCWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.user.GlobalRalmelixSession;
import com.ebay.global.gmarket.util.ActivityNavigator;
import com.ebay.global.gmarket.util.MontelenaExtKt;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity;
import com.ebay.global.gmarket.view.settings.country.SettingCountryActivity;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivity;

import java.util.HashMap;
import java.util.Map;

public class CommonFooterView extends MvpListAdapter<CommonFooter> implements View.OnClickListener, LifeCycleListener {
    /**
     * InjectView fields are bound by ViewInjector.inject in onCreateView, so setData and onClick
     * work only after the view is created; click = "this" sends clicks to onClick.
     */
    @InjectView(click = "this", id = R.id.tv_sign_in)
    TextView signInButton;

    @InjectView(click = "this", id = R.id.tv_register)
    TextView registerText;

    @InjectView(click = "this", id = R.id.tv_contact_us)
    TextView contactUsText;

    @InjectView(click = "this", id = R.id.tv_about_ralmelix)
    TextView aboutRalmelixText;

    @InjectView(id = R.id.sign_in_divider)
    View signInDivider;

    @InjectView(id = R.id.register_divider)
    View registerDivider;

    @InjectView(id = R.id.about_divider)
    View aboutDivider;

    @InjectView(click = "this", id = R.id.view_country_setting)
    View countrySettingView;

    /**
     * Shipping and address text only receive text; they have no click binding.
     */
    @InjectView(id = R.id.tv_shipping)
    TextView shippingText;

    @InjectView(click = "this", id = R.id.tv_currency)
    TextView currencyText;

    @InjectView(click = "this", id = R.id.tv_charset)
    TextView charsetText;

    @InjectView(click = "this", id = R.id.tv_pc_site)
    TextView pcSiteText;

    @InjectView(click = "this", id = R.id.tv_privacy_policy)
    TextView privacyPolicyText;

    @InjectView(id = R.id.tv_address)
    TextView addressText;

    @InjectView(click = "this", id = R.id.tv_user_agreement)
    TextView userAgreementText;


    public CommonFooterView(Context context) {
        super(context);
    }

    /**
     * Sends a Montelena event for the clicked item, tracking the matching field view with the same
     * code that onClickPDSTracking uses for it, and only when the context is a GMKTBaseActivity.
     * Any exception is caught and dropped, so a tracking failure never stops onClick.
     */
    private void onClickMontelenaTracking(View v) {
        try {
            if (getContext() != null && getContext() instanceof GMKTBaseActivity) {
                if (v.getId() == R.id.tv_sign_in) {

                    // Login state is read before onClick acts, so a click that signs out still
                    // reports buttonType SignIn, while a logged-out click reports SignOut.
                    HashMap parameters = new HashMap<>();
                    if (GlobalGmarketApplication.getInstance().getSession().isLoggedIn()) {
                        parameters.put("buttonType", "SignIn");
                    } else {
                        parameters.put("buttonType", "SignOut");
                    }
                    MontelenaExtKt.sendTrackView(signInButton, "200001019", null, parameters);

                } else if (v.getId() == R.id.tv_register) {
                    MontelenaExtKt.trackView(registerText, "200001020");
                } else if (v.getId() == R.id.tv_contact_us) {
                    MontelenaExtKt.trackView(contactUsText, "200001021");
                } else if (v.getId() == R.id.tv_about_ralmelix) {
                    MontelenaExtKt.trackView(aboutRalmelixText, "200001022");
                } else if (v.getId() == R.id.view_country_setting) {
                    MontelenaExtKt.trackView(countrySettingView, "200001023");
                } else if (v.getId() == R.id.tv_currency) {
                    MontelenaExtKt.trackView(currencyText, "200001024");
                } else if (v.getId() == R.id.tv_charset) {
                    MontelenaExtKt.trackView(charsetText, "200001025");
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Reports the same clicks as click-map or click-area events of type Link through the hosting
     * GMKTBaseActivity. Failures are printed only when Logger is enabled. PC site, user agreement
     * and privacy policy have no branch here, so they send nothing.
     */
    private void onClickPDSTracking(View v) {
        try {
            if (getContext() != null && getContext() instanceof GMKTBaseActivity) {
                if (v.getId() == R.id.tv_sign_in) {

                    Map parameters = new HashMap<>();
                    if (GlobalGmarketApplication.getInstance().getSession().isLoggedIn()) {
                        parameters.put("buttonType", "SignIn");
                    } else {
                        parameters.put("buttonType", "SignOut");
                    }
                    ((GMKTBaseActivity) getContext()).trackClickMap("200001019", "Link", parameters);

                } else if (v.getId() == R.id.tv_register) {
                    ((GMKTBaseActivity) getContext()).trackClickArea("200001020", "Link");
                } else if (v.getId() == R.id.tv_contact_us) {
                    ((GMKTBaseActivity) getContext()).trackClickArea("200001021", "Link");
                } else if (v.getId() == R.id.tv_about_ralmelix) {
                    ((GMKTBaseActivity) getContext()).trackClickArea("200001022", "Link");
                } else if (v.getId() == R.id.view_country_setting) {
                    ((GMKTBaseActivity) getContext()).trackClickArea("200001023", "Link");
                } else if (v.getId() == R.id.tv_currency) {
                    ((GMKTBaseActivity) getContext()).trackClickArea("200001024", "Link");
                } else if (v.getId() == R.id.tv_charset) {
                    ((GMKTBaseActivity) getContext()).trackClickArea("200001025", "Link");
                }
            }
        } catch (Exception e) {
            if(Logger.enabled) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Tracking runs before the action, so both trackers see the login state from before any
        // sign-out.
        onClickPDSTracking(v);
        onClickMontelenaTracking(v);

        GlobalRalmelixSession session = GlobalGmarketApplication.getInstance().getSession();
        AppInfo appInfo = session.getSettingInfo().getAppInfo();

        if (v.getId() == R.id.tv_sign_in) {
            // When logged in, the button signs out. A GMKTBaseActivity context runs processLogout
            // and shows the MOBILE_SIGNIN_TEXT_15 setting text as a toast; any other context only
            // resets the session and clears tracker cookies if the tracker is active. When logged
            // out, it opens the sign-in URL, the only call here that passes true to openWebView.
            if (session.isLoggedIn()) {
                if (v.getContext() instanceof GMKTBaseActivity) {
                    ((GMKTBaseActivity) v.getContext()).processLogout();
                    Toast.makeText(v.getContext(), GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_SIGNIN_TEXT_15"), Toast.LENGTH_SHORT).show();
                } else {
                    GlobalGmarketApplication.getInstance().getSession().resetSession();
                    if (Tracker.getInstance().isActive()) {
                        Tracker.getInstance().clearCookies();
                    }
                }
            } else {
                WebViewActivity.openWebView(getContext(), appInfo.AppUrlInfo.SignInUrl, true);
            }
        } else if (v.getId() == R.id.tv_register) {
            WebViewActivity.openWebView(getContext(), appInfo.AppUrlInfo.RegisterUrl, false);
        } else if (v.getId() == R.id.tv_contact_us) {
            WebViewActivity.openWebView(getContext(), appInfo.AppUrlInfo.ContactUsUrl, false);
        } else if (v.getId() == R.id.view_country_setting) {
            // Country, currency and charset settings open as pushed native activities rather than
            // web pages.
            Intent intent = new Intent(getContext(), SettingCountryActivity.class);
            ActivityNavigator.startPushActivity(getContext(), intent);
        } else if (v.getId() == R.id.tv_currency) {
            Intent intent = new Intent(getContext(), SettingCurrencyActivity.class);
            ActivityNavigator.startPushActivity(getContext(), intent);
        } else if (v.getId() == R.id.tv_charset) {
            Intent intent = new Intent(getContext(), SettingCharsetActivity.class);
            ActivityNavigator.startPushActivity(getContext(), intent);
        } else if (v.getId() == R.id.tv_pc_site) {
            // This link uses UrlManager's global web URL, not an AppInfo URL, and opens in
            // PCWebViewActivity.
            PCWebViewActivity.startClearingHistory(getContext(), UrlManager.getGlobalWebUrl(), false);
        } else if (v.getId() == R.id.tv_user_agreement) {
            WebViewActivity.openWebView(getContext(), appInfo.AppUrlInfo.UserAgreementUrl, false);

        } else if (v.getId() == R.id.tv_privacy_policy) {
            WebViewActivity.openWebView(getContext(), appInfo.AppUrlInfo.PrivacyPolicyUrl, false);

        } else if (v.getId() == R.id.tv_about_ralmelix) {
            WebViewActivity.openWebView(getContext(), appInfo.AppUrlInfo.getAboutRalmelixUrl(), false);

        }
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        // Inflating with a null parent means layout params on the XML root are not applied; the
        // fields are bound to this view before it is returned.
        View view = inflater.inflate(R.layout.footer_common_app, null);
        ViewInjector.inject(this, view);
        return view;
    }

    @Override
    public void setData(CommonFooter data) {
        super.setData(data);
        GlobalRalmelixSession session = GlobalGmarketApplication.getInstance().getSession();
        GMKTSettingInfo settingInfo = session.getSettingInfo();
        session.getSettingInfo().getAppInfo();

        contactUsText.setText(data.contactUs);

        registerText.setText(data.register);
        aboutRalmelixText.setText(data.aboutRalmelix);
        aboutRalmelixText.setVisibility(View.VISIBLE);
        aboutDivider.setVisibility(View.VISIBLE);
        CharsetItem charsetItem = settingInfo.getCharsetItem();
        charsetText.setText(charsetItem.Name);

        pcSiteText.setText(data.pcSite);


        addressText.setText(data.address);
        userAgreementText.setText(data.userAgreement);
        privacyPolicyText.setText(data.userPrivacyPolicy);
        shippingText.setText(data.shippingToText);

        currencyText.setText(data.currency);
        // Logged in: the label shows data.signOut and both register and its divider are hidden.
        // Logged out: it shows data.signIn and both are shown again.
        if (session.isLoggedIn()) {
            signInButton.setText(data.signOut);
            registerText.setVisibility(View.GONE);
            signInDivider.setVisibility(View.GONE);
        } else {
            signInButton.setText(data.signIn);
            registerText.setVisibility(View.VISIBLE);
            signInDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No work happens on lifecycle events; these overrides only satisfy LifeCycleListener.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
