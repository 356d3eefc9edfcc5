/*
 * Injects a LauncherActivity's members from Dagger providers. injectMembers first sets the
 * fragment injector through the shared base-activity injector and then assigns the launcher
 * presenter field directly. A fresh value is taken from each provider on every call.
 */
package com.ebay.global.gmarket.view.launcher;

import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<LauncherContract.Presenter> presenterProvider;

  public LauncherActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LauncherContract.Presenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LauncherContract.Presenter> presenterProvider) {
    return new LauncherActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // The base-class field is filled before the presenter, so the base activity's injection is
    // complete when the presenter is set.
    GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that other generated injectors can set the presenter field without an instance of
   * this class.
   */
  public static void injectPresenter(LauncherActivity instance,
      LauncherContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
