/*
 * Dagger factory for MenuContract.Presenter. Each get call takes a MenuPresenter from its provider
 * and passes it through the module's provideMenuPresenter, which returns it unchanged as the
 * interface type. How many presenters exist depends on the provider, not on this class.
 */
package com.ebay.global.gmarket.view.drawer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuFragmentModule_ProvideMenuPresenterFactory implements Factory<MenuContract.Presenter> {
  private final MenuFragmentModule module;

  private final Provider<MenuPresenter> presenterProvider;

  public MenuFragmentModule_ProvideMenuPresenterFactory(MenuFragmentModule module,
      Provider<MenuPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MenuContract.Presenter get() {
    return provideMenuPresenter(module, presenterProvider.get());
  }

  public static MenuFragmentModule_ProvideMenuPresenterFactory create(MenuFragmentModule module,
      Provider<MenuPresenter> presenterProvider) {
    return new MenuFragmentModule_ProvideMenuPresenterFactory(module, presenterProvider);
  }

  public static MenuContract.Presenter provideMenuPresenter(MenuFragmentModule instance,
      MenuPresenter presenter) {
    // A null from the module ends in a NullPointerException carrying this message, because the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideMenuPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
