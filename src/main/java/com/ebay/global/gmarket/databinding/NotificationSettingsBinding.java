/*
 * Declares the data-binding class for the notification_settings layout. It keeps final references
 * to the screen's header, switches, start and end time buttons, test controls, token field and
 * progress bar, plus a bindable NotificationSettingViewModel. The static inflate and bind
 * overloads all end in ViewDataBinding's inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component unless a component is passed. Subclasses implement
 * setSettings, while getSettings only reads the protected settings field.
 */
package com.ebay.global.gmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;
import com.ebay.global.ralmelix.view.settings.notification.NotificationSettingViewModel;

public abstract class NotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonEndTime;

  @NonNull
  public final TextView buttonStartTime;

  @NonNull
  public final Button buttonTest;

  @NonNull
  public final EditText editGoodsCode;

  @NonNull
  public final GMKTAppHeader header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Switch switchEtiquetteTimeEnabled;

  @NonNull
  public final Switch switchPushEnabled;

  @NonNull
  public final TextView tokenField;

  @Bindable
  protected NotificationSettingViewModel settings;

  protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonEndTime, TextView buttonStartTime, Button buttonTest, EditText editGoodsCode,
      GMKTAppHeader header, ProgressBar progress, Switch switchEtiquetteTimeEnabled,
      Switch switchPushEnabled, TextView tokenField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEndTime = buttonEndTime;
    this.buttonStartTime = buttonStartTime;
    this.buttonTest = buttonTest;
    this.editGoodsCode = editGoodsCode;
    this.header = header;
    this.progress = progress;
    this.switchEtiquetteTimeEnabled = switchEtiquetteTimeEnabled;
    this.switchPushEnabled = switchPushEnabled;
    this.tokenField = tokenField;
  }

  public abstract void setSettings(@Nullable NotificationSettingViewModel settings);

  @Nullable
  public NotificationSettingViewModel getSettings() {
    return settings;
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is whatever was registered globally and may
    // be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default component as above, with the caller's root and attach flag passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.notification_settings and returns it typed as this
    // binding; root and attachToRoot have the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<NotificationSettingsBinding>inflateInternal(inflater, R.layout.notification_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no root and no attachment, so the returned binding's root view is detached.
    return ViewDataBinding.<NotificationSettingsBinding>inflateInternal(inflater, R.layout.notification_settings, null, false, component);
  }

  public static NotificationSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout's binding to build for view; the cast is
    // needed because that bind returns the base type.
    return (NotificationSettingsBinding)bind(component, view, R.layout.notification_settings);
  }
}
