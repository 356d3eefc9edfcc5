/*
 * Fills the injectable fields of SettingCountryActivity from three providers: the fragment
 * injector through the base activity injector, then the presenter and the adapter through this
 * class's static setters. Each injectMembers call asks every provider for a value, so the activity
 * gets whatever instances the providers return at that moment.
 */
package com.ebay.global.gmarket.view.settings.country;

import dagger.MembersInjector;

import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SettingCountryActivityMembersInjector implements MembersInjector<SettingCountryActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<SettingCountryContract.Presenter> presenterProvider;

    private final Provider<SettingAdapter> adapterProvider;

    /**
     * The providers are only stored here; no instance is built until injectMembers runs.
     */
    public SettingCountryActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<SettingCountryContract.Presenter> settingCountryPresenterProvider,
            Provider<SettingAdapter> charsetAdapterProvider) {
        this.fragmentInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
        this.presenterProvider = settingCountryPresenterProvider;
        this.adapterProvider = charsetAdapterProvider;
    }

    public static MembersInjector<SettingCountryActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<SettingCountryContract.Presenter> settingCountryPresenterProvider,
            Provider<SettingAdapter> charsetAdapterProvider) {
        return new SettingCountryActivityMembersInjector(fragmentDispatchingAndroidInjectorProvider, settingCountryPresenterProvider, charsetAdapterProvider);
    }

    @Override
    public void injectMembers(SettingCountryActivity instance) {
        // Base activity fields are set first, then this class's two fields; the setters write the
        // package-private fields directly, which needs this class in the activity's package.
        GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        com.ebay.global.gmarket.view.settings.country.SettingCountryActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        com.ebay.global.gmarket.view.settings.country.SettingCountryActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Writes presenter4, the field createPresenter returns.
     */
    public static void injectPresenter(SettingCountryActivity instance,
            SettingCountryContract.Presenter settingCountryPresenter) {
        instance.presenter4 = settingCountryPresenter;
    }

    /**
     * Writes settingAdapter, the field initViews passes to the presenter.
     */
    public static void injectAdapter(SettingCountryActivity instance, SettingAdapter charsetAdapter) {
        instance.settingAdapter = charsetAdapter;
    }
}
