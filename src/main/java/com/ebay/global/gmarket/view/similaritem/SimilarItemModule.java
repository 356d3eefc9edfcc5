/*
 * Binds the activity as the screen's SecondaryQualifier Context and as its GMKTBaseActivity. It
 * builds the adapter from that Context and binds SimilarItemPresenter as the contract presenter,
 * all in activity scope.
 */
package com.ebay.global.gmarket.view.similaritem;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import android.content.Context;

import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.di.SecondaryQualifier;
import com.ebay.global.gmarket.di.ActivityScope;

@Module
public abstract class SimilarItemModule {

    @Binds
    @SecondaryQualifier
    @ActivityScope
    abstract Context provideContext(SimilarItemActivity activity);

    @Binds
    @ActivityScope
    abstract GMKTBaseActivity provideBaseActivity(SimilarItemActivity activity);

    @Provides
    @ActivityScope
    static SimilarItemAdapter provideAdapter(@SecondaryQualifier Context context) {
        return new SimilarItemAdapter(context);
    }

    @Binds
    @ActivityScope
    abstract SimilarItemContract.Presenter providePresenter(SimilarItemPresenter presenter);

}
