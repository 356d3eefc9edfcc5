/*
 * Wraps an inflated footer layout whose root is a LinearLayout, and exposes fifteen of its child
 * views as final fields so callers can reach them without their own lookups. Callers get an
 * instance from either inflate overload, which inflates R.layout.footer and passes the result to
 * bind, or by calling bind on a view they already hold. bind looks up every required child by id
 * in a fixed order and builds the instance only when all fifteen are found. The first missing view
 * stops the lookups and raises an exception that names its id. The fields are set once in the
 * private constructor and never reassigned.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ebay.global.gmarket.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the footer layout
 */
public final class FooterBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the very view passed to bind, cast to LinearLayout.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView aboutRalmelix;

    @androidx.annotation.NonNull
    public final TextView address;

    @androidx.annotation.NonNull
    public final TextView contactUs;

    @androidx.annotation.NonNull
    public final TextView currency;

    @androidx.annotation.NonNull
    public final TextView language;

    /**
     * The three divider fields are ImageViews bound from footer_line_1_divider_1 through
     * footer_line_1_divider_3.
     */
    @androidx.annotation.NonNull
    public final ImageView line1Divider1;

    @androidx.annotation.NonNull
    public final ImageView line1Divider2;

    @androidx.annotation.NonNull
    public final ImageView line1Divider3;

    @androidx.annotation.NonNull
    public final TextView login;

    @androidx.annotation.NonNull
    public final TextView pcSite;

    @androidx.annotation.NonNull
    public final TextView privacyPolicy;

    @androidx.annotation.NonNull
    public final TextView register;

    @androidx.annotation.NonNull
    public final TextView shippingToTitle;

    /**
     * A LinearLayout rather than a TextView, bound from the id footer_shpping_nation; the
     * constructor parameter keeps that spelling.
     */
    @androidx.annotation.NonNull
    public final LinearLayout shippingNation;

    @androidx.annotation.NonNull
    public final TextView userAgreement;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private FooterBinding(@androidx.annotation.NonNull LinearLayout rootView,
                          @androidx.annotation.NonNull TextView footerAboutRalmelix,
                          @androidx.annotation.NonNull TextView footerAddress,
                          @androidx.annotation.NonNull TextView footerContactUs,
                          @androidx.annotation.NonNull TextView footerCurrency,
                          @androidx.annotation.NonNull TextView footerLanguage,
                          @androidx.annotation.NonNull ImageView footerLine1Divider1,
                          @androidx.annotation.NonNull ImageView footerLine1Divider2,
                          @androidx.annotation.NonNull ImageView footerLine1Divider3,
                          @androidx.annotation.NonNull TextView footerLogin,
                          @androidx.annotation.NonNull TextView footerPcSite,
                          @androidx.annotation.NonNull TextView footerPrivacyPolicy,
                          @androidx.annotation.NonNull TextView footerRegister,
                          @androidx.annotation.NonNull TextView footerShippingToTitle,
                          @androidx.annotation.NonNull LinearLayout footerShppingNation,
                          @androidx.annotation.NonNull TextView footerUserAgreement) {
        this.root = rootView;
        this.aboutRalmelix = footerAboutRalmelix;
        this.address = footerAddress;
        this.contactUs = footerContactUs;
        this.currency = footerCurrency;
        this.language = footerLanguage;
        this.line1Divider1 = footerLine1Divider1;
        this.line1Divider2 = footerLine1Divider2;
        this.line1Divider3 = footerLine1Divider3;
        this.login = footerLogin;
        this.pcSite = footerPcSite;
        this.privacyPolicy = footerPrivacyPolicy;
        this.register = footerRegister;
        this.shippingToTitle = footerShippingToTitle;
        this.shippingNation = footerShppingNation;
        this.userAgreement = footerUserAgreement;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the footer is inflated without layout params from any
        // parent and is left detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent still supplies layout
        // params, and the inflated root comes back for bind. Passing true would return the parent
        // instead, and bind would then search for the footer's children under the wrong view.
        View root = inflater.inflate(R.layout.footer, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a LinearLayout that holds all fifteen ids below. A missing id ends
     * in a NullPointerException, and a root of another type ends in a ClassCastException at the
     * constructor call.
     */
    @androidx.annotation.NonNull
    public static FooterBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup stores its id so a missing view can be named in the exception.
        int id;
        // Any break leaves this labeled block and skips the return, falling through to the error
        // path while id still holds the id that failed.
        missingId: {
            id = R.id.footer_about_ralmelix;
            // The lookup searches below rootView and returns a generic View type, so a view found
            // with this id but of another class would fail here with a ClassCastException rather
            // than with the missing-view message.
            TextView aboutRalmelix = ViewBindings.findChildViewById(rootView, id);
            if (aboutRalmelix == null) {
                break missingId;
            }

            id = R.id.footer_address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.footer_contact_us;
            TextView contactUs = ViewBindings.findChildViewById(rootView, id);
            if (contactUs == null) {
                break missingId;
            }

            id = R.id.footer_currency;
            TextView currency = ViewBindings.findChildViewById(rootView, id);
            if (currency == null) {
                break missingId;
            }

            id = R.id.footer_language;
            TextView language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            id = R.id.footer_line_1_divider_1;
            ImageView line1Divider1 = ViewBindings.findChildViewById(rootView, id);
            if (line1Divider1 == null) {
                break missingId;
            }

            id = R.id.footer_line_1_divider_2;
            ImageView line1Divider2 = ViewBindings.findChildViewById(rootView, id);
            if (line1Divider2 == null) {
                break missingId;
            }

            id = R.id.footer_line_1_divider_3;
            ImageView line1Divider3 = ViewBindings.findChildViewById(rootView, id);
            if (line1Divider3 == null) {
                break missingId;
            }

            id = R.id.footer_login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.footer_pc_site;
            TextView pcSite = ViewBindings.findChildViewById(rootView, id);
            if (pcSite == null) {
                break missingId;
            }

            id = R.id.footer_privacy_policy;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.footer_register;
            TextView register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }

            id = R.id.footer_shipping_to_title;
            TextView shippingToTitle = ViewBindings.findChildViewById(rootView, id);
            if (shippingToTitle == null) {
                break missingId;
            }

            // The id is spelled footer_shpping_nation, while the public field is named
            // shippingNation.
            id = R.id.footer_shpping_nation;
            LinearLayout shppingNation = ViewBindings.findChildViewById(rootView, id);
            if (shppingNation == null) {
                break missingId;
            }

            id = R.id.footer_user_agreement;
            TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
            if (userAgreement == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast requires rootView itself
            // to be a LinearLayout.
            return new FooterBinding((LinearLayout) rootView, aboutRalmelix, address, contactUs,
                    currency, language, line1Divider1, line1Divider2, line1Divider3, login, pcSite,
                    privacyPolicy, register, shippingToTitle, shppingNation, userAgreement);
        }
        // Example: if footer_address is absent, aboutRalmelix is found, id becomes
        // R.id.footer_address, and the message reads Missing required view with ID: followed by
        // the full resource name in the form package:id/footer_address. Lookups after the failing
        // one never run, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
