/*
 * Forwards push-notification and device settings to the server through a SettingRepository fetched
 * from Koin, running each call on a shared background coroutine scope. Most methods are
 * fire-and-forget: failures are swallowed and printed only when Logger is enabled.
 * setNotificationEnable is the exception, reporting back through its dismiss listener.
 */
package com.ebay.global.gmarket.view.settings.notification

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import com.ebay.global.gmarket.base.GMKTSettingInfo
import com.ebay.global.gmarket.oldmage.common.Logger
import com.ebay.global.gmarket.repository.setting.SettingRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get

/**
 * 푸시 알림 설정 및 푸시와 관련된 유틸리티들
 */
object NotificationSettingHelper {
    /**
     * Shared by every method here, running on Dispatchers.Default; its jobs are not tied to any
     * Activity lifecycle.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * 푸시 수신할 것인지 아닌 것인지 변경됨을 서버로 전달한다
     */
    fun setNotificationEnable(activity: Activity, settingInfo: GMKTSettingInfo, enable: Boolean, listener: DialogInterface.OnDismissListener) {
        // Built before launching so the catch path can hand this same instance to the listener.
        val dialog = PushAlertDialog(activity, settingInfo, enable)
        scope.launch {
            try {
                with(activity.get<SettingRepository>()) {
                    val country = settingInfo.getCountryItem()?.Domain ?: ""
                    val charset = settingInfo.getCharsetItem()?.Domain ?: ""
                    updatePushTokenEnabled(country, charset, enable)
                }
                // The dialog is shown on the main thread only after the server update succeeds,
                // and its dismissal then reaches the listener.
                withContext(Dispatchers.Main) {
                    dialog.setOnDismissListener(listener)
                    dialog.show()
                }
            } catch (tr: Throwable) {
                // On any failure no dialog appears, but the listener still fires so the caller's
                // flow continues.
                withContext(Dispatchers.Main) { listener.onDismiss(dialog) }
            }
        }
    }

    /**
     * 사용자로그아웃
     */
    fun signOut(application: Application) {
        scope.launch {
            runCatching { application.get<SettingRepository>().resetEtiquette() }
                .onFailure { if (Logger.enabled) it.printStackTrace() }
        }
        // A separate launch lets token deletion run even if the etiquette reset fails, and the two
        // jobs run in no set order.
        scope.launch {
            runCatching { FirebaseMessaging.getInstance().deleteToken() }
                .onFailure { if (Logger.enabled) it.printStackTrace() }
        }
    }

    /**
     * 현재 기기의 푸시 수신여부를 서버측과 동기화 한다.
     */
    fun syncNotificationSetting(activity: Activity) {
        scope.launch {
            runCatching { activity.get<SettingRepository>().syncPushAgreement() }
                .onFailure { if (Logger.enabled) it.printStackTrace() }
        }
    }

    fun updateLanguage(activity: Activity, countryDomain: String?) {
        scope.launch {
            // A null domain is sent as an empty string.
            runCatching { activity.get<SettingRepository>().registerDevice(countryDomain ?: "") }
                .onFailure { if (Logger.enabled) it.printStackTrace() }
        }
    }

    fun updateNation(activity: Activity, countryDomain: String?) {
        scope.launch {
            runCatching { activity.get<SettingRepository>().unregisterDevice(countryDomain ?: "") }
                .onFailure { if (Logger.enabled) it.printStackTrace() }
        }
    }
}
