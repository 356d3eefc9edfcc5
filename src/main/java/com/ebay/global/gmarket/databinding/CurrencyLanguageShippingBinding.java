/*
 * Binds the views of the currency_language_shipping layout: a FrameLayout root with a title, a
 * close control, a save button and three matching groups for currency, language and shipping. Each
 * group consists of a FrameLayout container, a label TextView and a Spinner. inflate builds the
 * layout and passes its root to bind, and bind can also be called on a tree already inflated from
 * this layout. All twelve child views must be present or bind throws, so every public field of a
 * constructed binding is non-null and, being final, fixed for its lifetime.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ebay.global.gmarket.R;

public final class CurrencyLanguageShippingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The declared type of each field matches the type bind assigns the looked-up view to; here the
   * close control is an ImageView while the save control is a Button.
   */
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final Button buttonSave;

  /**
   * Each group's container, Spinner and TextView are found independently by ID from the root, not
   * through one another, so moving a Spinner out of its container would not break bind.
   */
  @NonNull
  public final FrameLayout layoutCurrency;

  @NonNull
  public final FrameLayout layoutLanguage;

  @NonNull
  public final FrameLayout layoutShipping;

  @NonNull
  public final Spinner spinnerCurrency;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final Spinner spinnerShipping;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textShipping;

  @NonNull
  public final TextView textTitle;

  private CurrencyLanguageShippingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonClose, @NonNull Button buttonSave,
      @NonNull FrameLayout layoutCurrency, @NonNull FrameLayout layoutLanguage,
      @NonNull FrameLayout layoutShipping, @NonNull Spinner spinnerCurrency,
      @NonNull Spinner spinnerLanguage, @NonNull Spinner spinnerShipping,
      @NonNull TextView textCurrency, @NonNull TextView textLanguage,
      @NonNull TextView textShipping, @NonNull TextView textTitle) {
    this.root = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.layoutCurrency = layoutCurrency;
    this.layoutLanguage = layoutLanguage;
    this.layoutShipping = layoutShipping;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerLanguage = spinnerLanguage;
    this.spinnerShipping = spinnerShipping;
    this.textCurrency = textCurrency;
    this.textLanguage = textLanguage;
    this.textShipping = textShipping;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the inflated layout root, so adding it to a container is the caller's job unless
    // inflate was asked to attach it.
    return root;
  }

  @NonNull
  public static CurrencyLanguageShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyLanguageShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; passing true for attachToRoot
    // would make inflate return the parent, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.currency_language_shipping, parent, false);
    // A null parent together with attachToParent true fails at addView, so both must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyLanguageShippingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is recorded before every lookup, so a break leaves id on the first missing view in
    // this order; for example, if text_currency is absent, the message names text_currency and the
    // three remaining text views are not searched.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.layout_currency;
      FrameLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layout_language;
      FrameLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_shipping;
      FrameLayout layoutShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipping == null) {
        break missingId;
      }

      id = R.id.spinner_currency;
      Spinner spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrency == null) {
        break missingId;
      }

      id = R.id.spinner_language;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.spinner_shipping;
      Spinner spinnerShipping = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShipping == null) {
        break missingId;
      }

      id = R.id.text_currency;
      TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.text_shipping;
      TextView textShipping = ViewBindings.findChildViewById(rootView, id);
      if (textShipping == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for any other root type.
      return new CurrencyLanguageShippingBinding((FrameLayout) rootView, buttonClose, buttonSave,
          layoutCurrency, layoutLanguage, layoutShipping, spinnerCurrency, spinnerLanguage,
          spinnerShipping, textCurrency, textLanguage, textShipping, textTitle);
    }
    // getResourceName renders the failing ID as package:id/name, so the exception message names
    // the missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
