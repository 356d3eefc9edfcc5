/*
 * Fills SimilarItemActivity's injected fields from three providers: first the base fragment
 * injector, through the base class's helper, then the presenter, then the adapter. Each
 * injectMembers call asks every provider for a value again, so whether objects are shared depends
 * on the providers.
 */
package com.ebay.global.gmarket.view.similaritem;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;

public final class SimilarItemActivity_MembersInjector implements MembersInjector<SimilarItemActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<SimilarItemPresenter> presenterProvider;

  private final Provider<SimilarItemAdapter> adapterProvider;

  public SimilarItemActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SimilarItemPresenter> presenterProvider,
      Provider<SimilarItemAdapter> adapterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SimilarItemActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SimilarItemPresenter> presenterProvider,
      Provider<SimilarItemAdapter> adapterProvider) {
    return new SimilarItemActivity_MembersInjector(fragmentInjectorProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SimilarItemActivity instance) {
    GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's presenter and adapter fields must stay
   * non-private and in this package for these setters to compile.
   */
  public static void injectPresenter(SimilarItemActivity instance, SimilarItemPresenter presenter) {
    instance.similarItemPresenter = presenter;
  }

  public static void injectAdapter(SimilarItemActivity instance, SimilarItemAdapter adapter) {
    instance.adapter = adapter;
  }
}
