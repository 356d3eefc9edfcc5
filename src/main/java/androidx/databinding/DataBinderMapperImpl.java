package androidx.databinding;

import android.view.View;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.databinding.NotificationSettingBinding;

/**
 * The layout-to-binding map that DataBindingUtil loads by this name, written by hand in the shape
 * the data-binding compiler would generate. The app has one data-binding layout,
 * notification_settings, whose root view carries the tag "layout/notification_settings_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final String NOTIFICATION_SETTINGS_TAG = "layout/notification_settings_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only notification_settings has a binding; any other layout id falls through to null.
    if (layoutId == R.layout.notification_settings) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A missing tag and a wrong tag fail with different exceptions. Both catch a view whose root
      // does not come from this layout.
      if (NOTIFICATION_SETTINGS_TAG.equals(tag)) {
        return new NotificationSettingBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for notification_settings is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data-binding layout has a <merge> root, so there is nothing to bind from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The constant goes first, so a null tag gives 0 instead of throwing. Any unknown tag also
    // gives 0.
    if (NOTIFICATION_SETTINGS_TAG.equals(tag)) {
      return R.layout.notification_settings;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Must stay in step with BR: 0 is _all and 1 is settings. Other ids give null.
    switch (localId) {
      case 0:
        return "_all";
      case 1:
        return "settings";
      default:
        return null;
    }
  }
}
