package com.ebay.global.gmarket.view.settings.charset;

import B0.g_2;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

/**
 * Writes the injected fields into the activity. These fields are package-private so this class can
 * assign them directly.
 */
public final class SettingCharsetActivity_MembersInjector implements g_2<SettingCharsetActivity> {
    private final H0.c_2<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final H0.c_2<SettingCharsetContract.SettingCharsetPresenter> presenterProvider;

    private final H0.c_2<SettingAdapter> adapterProvider;

    public SettingCharsetActivity_MembersInjector(
        H0.c_2<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
        H0.c_2<SettingCharsetContract.SettingCharsetPresenter> presenterProvider, H0.c_2<SettingAdapter> adapterProvider) {
      this.fragmentInjectorProvider = fragmentInjectorProvider;
      this.presenterProvider = presenterProvider;
      this.adapterProvider = adapterProvider;
    }

    public static g_2<SettingCharsetActivity> create(
        H0.c_2<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
        H0.c_2<SettingCharsetContract.SettingCharsetPresenter> presenterProvider, H0.c_2<SettingAdapter> adapterProvider) {
      return new SettingCharsetActivity_MembersInjector(fragmentInjectorProvider, presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SettingCharsetActivity instance) {
      // The fragment injector goes in first, followed by the presenter and then the adapter.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
      injectPresenter(instance, presenterProvider.get());
      injectAdapter(instance, adapterProvider.get());
    }

    public static void injectAdapter(SettingCharsetActivity instance, SettingAdapter adapter) {
      // Replaces any adapter already set. setupList later overwrites this field with a new
      // SettingAdapter.
      instance.charsetAdapter = adapter;
    }

    public static void injectPresenter(SettingCharsetActivity instance,
        SettingCharsetContract.SettingCharsetPresenter presenter) {
      instance.presenter = presenter;
    }
}
