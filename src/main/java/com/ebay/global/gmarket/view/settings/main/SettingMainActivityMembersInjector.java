/*
 * Dagger members injector for SettingMainActivity. injectMembers first has the base activity
 * injector set the fragment injector, then assigns the presenter and then the adapter to the
 * activity's package-visible fields, taking each from its own provider. Each static helper sets
 * one field and can also be called on its own.
 */
package com.ebay.global.gmarket.view.settings.main;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

import dagger.android.DispatchingAndroidInjector;

public final class SettingMainActivityMembersInjector implements MembersInjector<SettingMainActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<SettingMainContract.Presenter> presenterProvider;

    private final Provider<SettingAdapter> adapterProvider;

    /**
     * The parameter names differ from the field names, but they map one to one in order: fragment
     * injector, presenter, adapter.
     */
    public SettingMainActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, Provider<SettingMainContract.Presenter> settingMainPresenterProvider, Provider<SettingAdapter> mainAdapterProvider) {
        this.fragmentInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
        this.presenterProvider = settingMainPresenterProvider;
        this.adapterProvider = mainAdapterProvider;
    }

    public static MembersInjector<SettingMainActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, Provider<SettingMainContract.Presenter> settingMainPresenterProvider, Provider<SettingAdapter> mainAdapterProvider) {
        return new SettingMainActivityMembersInjector(fragmentDispatchingAndroidInjectorProvider, settingMainPresenterProvider, mainAdapterProvider);
    }

    @Override
    public void injectMembers(SettingMainActivity instance) {
        GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectPresenter(SettingMainActivity instance, SettingMainContract.Presenter settingMainPresenter) {
        // These are direct field writes, so the activity's presenter and adapter fields must stay
        // non-private and in this package.
        instance.presenter = settingMainPresenter;
    }

    public static void injectAdapter(SettingMainActivity instance, SettingAdapter mainAdapter) {
        instance.adapter = mainAdapter;
    }
}
