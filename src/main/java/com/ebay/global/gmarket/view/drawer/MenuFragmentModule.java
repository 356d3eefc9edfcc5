/*
 * Dagger module that builds the drawer adapter on the secondary-qualified context and binds the
 * injectable MenuPresenter to the MenuContract.Presenter interface.
 */
package com.ebay.global.gmarket.view.drawer;

import dagger.Module;
import dagger.Provides;

import android.content.Context;

import com.ebay.global.gmarket.di.SecondaryQualifier;
import com.ebay.global.gmarket.di.UnusedScope;

@Module
public class MenuFragmentModule {

    @UnusedScope
    @Provides
    MenuAdapter provideMenuAdapter(@SecondaryQualifier Context context) {
        return new MenuAdapter(context);
    }
    @UnusedScope
    @Provides
    MenuContract.Presenter provideMenuPresenter(MenuPresenter presenter) {
        return presenter;
    }
}
