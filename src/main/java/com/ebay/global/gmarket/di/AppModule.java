/*
 * Supplies app-wide singletons to AppComponent. Some are created here, while others are
 * implementations Dagger already builds and re-exposes under their interface type. The application
 * Context, which is the bound Application itself, feeds the Room database and FavoriteSyncManager.
 */
package com.ebay.global.gmarket.di;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import app.api.request.ApiRequester;
import app.api.request.ApiRequestSender;
import ralmelix.data.RalmelixDataFacade;
import ralmelix.data.RalmelixDataSource;

import com.ebay.global.gmarket.api.FavoriteSyncManager;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.model.db.AppDatabase;
import com.ebay.global.gmarket.base.model.db.ViewItemRepository;
import com.ebay.global.gmarket.base.model.db.ViewItemRepositoryImpl;
import com.ebay.global.gmarket.data.main.CommonFooter;
import com.ebay.global.gmarket.user.GlobalRalmelixSession;
import com.ebay.global.gmarket.util.AppExecutors;
import com.ebay.global.gmarket.util.SingleThreadExecutor;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    @Provides
    @Singleton
    ApiRequestSender provideApiDataHelper(ApiRequester apiDataHelper) {
        return apiDataHelper;
    }

    @Provides
    @Singleton
    AppDatabase provideDatabase(@ApplicationContext Context context) {
        // When the schema version changes with no migration path, Room drops and recreates the
        // tables, so stored rows in this file are lost instead of the app crashing.
        return Room.databaseBuilder(context, AppDatabase.class, "global_ralmelix.db")
        .fallbackToDestructiveMigration()
        .build();
    }

    @Provides
    @Singleton
    AppExecutors provideTaskExecutor() {
        // Passes a single-thread executor, a pool of exactly three threads and a main-thread
        // executor, in that order; these threads live as long as the component.
        return new AppExecutors(new SingleThreadExecutor(),
            Executors.newFixedThreadPool(3),
            new AppExecutors.MainThreadExecutor());
    }

    @Provides
    @Singleton
    CommonFooter provideCommonFooter() {
        return new CommonFooter();
    }

    @Provides
    @Singleton
    @ApplicationContext
    Context provideContext(Application application) {
        return application;
    }

    /**
     * Binds the facade as the only RalmelixDataSource instance.
     */
    @Provides
    @Singleton
    RalmelixDataSource provideAppDataManager(RalmelixDataFacade appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    ViewItemRepository provideDbDataHelper(ViewItemRepositoryImpl dbDataHelper) {
        return dbDataHelper;
    }

    @Provides
    @Singleton
    FavoriteSyncManager provideApiClient(@ApplicationContext Context context) {
        return new FavoriteSyncManager(context);
    }

    @Provides
    @Singleton
    GMKTSettingInfo provideSettingInfo() {
        return new GMKTSettingInfo();
    }

    @Provides
    @Singleton
    GlobalRalmelixSession provideSession() {
        return new GlobalRalmelixSession();
    }
}
