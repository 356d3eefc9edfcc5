/*
 * Builds the Koin dependency graph for the app and starts it. A Retrofit-backed SettingApi, the
 * application's setting info and session, the setting repositories and the push notifier are
 * registered as singletons. Each get() is matched by type to these definitions or to the
 * Application registered by androidContext. The notification settings fragment and view model are
 * created per request. startKoin has to run before anything asks Koin for these types.
 */
package com.ebay.global.gmarket.di

import android.app.Application
import com.ebay.global.gmarket.GlobalGmarketApplication
import com.ebay.global.gmarket.api.AuthHeaderInterceptor
import com.ebay.global.gmarket.api.SettingApi
import com.ebay.global.gmarket.api.UrlManager
import com.ebay.global.gmarket.base.GMKTSettingInfo
import com.ebay.global.gmarket.repository.setting.SettingPreferences
import com.ebay.global.gmarket.repository.setting.SettingRemoteRepository
import com.ebay.global.gmarket.repository.setting.SettingRepository
import com.ebay.global.gmarket.user.GlobalRalmelixSession
import com.ebay.global.gmarket.view.settings.notification.NotificationSettingFragment
import com.ebay.global.ralmelix.view.settings.notification.NotificationSettingViewModel
import notification.PushNotifier
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object AppDiModule {

    private fun getApiService(): SettingApi {
        val interceptor = AuthHeaderInterceptor()
        val builder = Retrofit.Builder()
            .baseUrl(UrlManager.apiHost)
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).also {
                it.interceptors().add(interceptor)
            }.build())

        return builder.build().create(SettingApi::class.java)
    }

    fun createAppModule(app: GlobalGmarketApplication) = module {
        // factory returns a new fragment on each lookup rather than sharing one instance.
        factory { NotificationSettingFragment() }
        // API Module
        single { getApiService()}

        // Returns the objects the application already holds, so Koin and the app share the same
        // instances.
        single<GMKTSettingInfo> { app.getSettingInfo()}
        single<GlobalRalmelixSession> { app.getSession()}

        // Constructor arguments come from get(), so each needed type must be defined in this
        // module.
        single { SettingPreferences(get()) }
        single { SettingRemoteRepository(get()) }

        // Repository Module
        single { SettingRepository(get(), get(), get()) }

        single { PushNotifier(get(),get(),get()) }

        // The Application is available through get only because androidContext(app) is set in
        // startKoin.
        viewModel {
            NotificationSettingViewModel(
                get<Application>(),
                get<SettingRepository>(),
                get<PushNotifier>(),
                get<GMKTSettingInfo>()
            )
        }
    }

    fun startKoin(app: GlobalGmarketApplication) {
        startKoin {
            // Android context
            androidContext(app)

            // Modules
            modules(
                createAppModule(app)
            )
        }
    }
}
