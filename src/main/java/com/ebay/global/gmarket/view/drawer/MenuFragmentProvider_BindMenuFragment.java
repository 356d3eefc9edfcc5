/*
 * Ties MenuFragment to its own subcomponent. The subcomponent's factory is registered in the
 * injector map under the fragment's class, and the subcomponent installs MenuFragmentModule.
 */
package com.ebay.global.gmarket.view.drawer;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import com.ebay.global.gmarket.di.UnusedScope;

import dagger.android.AndroidInjector;

@Module(subcomponents = MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.class)
public abstract class MenuFragmentProvider_BindMenuFragment {
  private MenuFragmentProvider_BindMenuFragment() {}

  /**
   * Map key is MenuFragment.class. At injection time the fragment's injector factory is found
   * under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(MenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MenuFragmentSubcomponent.Factory builder);

  @UnusedScope
  @Subcomponent(modules = MenuFragmentModule.class)
  public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuFragment> {}
  }
}
