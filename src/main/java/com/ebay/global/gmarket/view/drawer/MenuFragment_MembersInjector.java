package com.ebay.global.gmarket.view.drawer;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuContract.Presenter> menuPresenterProvider;

  private final Provider<MenuAdapter> menuAdapterProvider;

  public MenuFragment_MembersInjector(Provider<MenuContract.Presenter> menuPresenterProvider,
      Provider<MenuAdapter> menuAdapterProvider) {
    this.menuPresenterProvider = menuPresenterProvider;
    this.menuAdapterProvider = menuAdapterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<MenuContract.Presenter> menuPresenterProvider,
      Provider<MenuAdapter> menuAdapterProvider) {
    return new MenuFragment_MembersInjector(menuPresenterProvider, menuAdapterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // The presenter is assigned before the adapter. Each call pulls new values from both
    // providers.
    injectMenuPresenter(instance, menuPresenterProvider.get());
    injectMenuAdapter(instance, menuAdapterProvider.get());
  }

  public static void injectMenuPresenter(MenuFragment instance,
      MenuContract.Presenter menuPresenter) {
    // Assigns the field directly, so menuPresenter and menuAdapter must stay non-private and
    // visible to this package.
    instance.menuPresenter = menuPresenter;
  }

  public static void injectMenuAdapter(MenuFragment instance, MenuAdapter menuAdapter) {
    instance.menuAdapter = menuAdapter;
  }
}
