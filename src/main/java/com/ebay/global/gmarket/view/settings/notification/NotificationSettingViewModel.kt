/*
 * Backs a notification settings screen by exposing the repository's etiquette window times as
 * HH:mm text and by exposing label strings from settingInfo as LiveData. Times arrive as an hour
 * and a minute and are stored through the repository as minutes of the day. The mapped LiveData
 * turns those minutes back into text. Each toggle flips a repository flag and returns the value
 * read back afterwards, and the Async variants run the same work on the main dispatcher. A test
 * action sends a local notification through the sender.
 */
package com.ebay.global.gmarket.view.settings.notification

import android.app.Application
import android.app.PendingIntent
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.content.Intent
import android.databinding.ObservableField
import android.net.Uri
import android.widget.Toast

import com.ebay.global.gmarket.base.GMKTSettingInfo
import com.ebay.global.gmarket.messaging.NotificationSender
import com.ebay.global.gmarket.repository.setting.SettingRepository

import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class NotificationSettingViewModel(
    val context: Application,
    val repository: SettingRepository,
    val sender: NotificationSender,
    val settingInfo: GMKTSettingInfo
) : AndroidViewModel(context) {
    /**
     * The repository values count minutes since midnight, so 1350 is shown as "22:30".
     */
    val etiquetteStartTimeText: LiveData<String> = Transformations.map(repository.etiquetteStartTime()) { getFormattedTime(it) }
    val etiquetteEndTimeText: LiveData<String> = Transformations.map(repository.etiquetteEndTime()) { getFormattedTime(it) }
    /**
     * postValue sets the label later on the main thread, so the value may still be unset just
     * after construction.
     */
    val etiquetteTimeTitleText = MutableLiveData<String>().apply { postValue(settingInfo.getText("MOBILE_COMMON_TEXT_76")) }
    val etiquetteTimeDescriptionText = MutableLiveData<String>().apply { postValue(settingInfo.getText("MOBILE_COMMON_TEXT_77")) }

    val setUpText = MutableLiveData<String>().apply { postValue(settingInfo.getText("MOBILE_COMMON_TEXT_78")) }
    val switchPushTitleText = MutableLiveData<String>().apply { postValue(settingInfo.getText("MOBILE_COMMON_TEXT_79")) }
    val switchPushDescriptionText = MutableLiveData<String>().apply { postValue(settingInfo.getText("MOBILE_COMMON_TEXT_80")) }

    val textEnvironment = "Token-prod"
    val isDebug = false
    /**
     * Holds the code that onGoodsCodeChanged edits, and the test notification body reads it.
     */
    val debugGoodsCode = ObservableField(
        "1480130248"
    )

    /**
     *  Formats minutes of the day as HH:mm.
     */
    fun getFormattedTime(time: Long) = String.format("%02d:%02d", time / 60, time % 60)

    /**
     *  Debugging function for Goods Code detecting testing.
     */
    fun onGoodsCodeChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The parameters have the shape of a text-change callback, but only the full current text
        // is kept.
        debugGoodsCode.set(s.toString())
    }

    fun onNotificationTestClicked() {
        // When the sender is not available, a toast is shown and no notification is built.
        if (!sender.isAvailable()) {
            Toast.makeText(context, "THIS TIME IS NOT AVAILABLE TO SHOW!!!", Toast.LENGTH_SHORT).show()
            return
        }

        val notificationIntent = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://push.event?targetUrl=http://mobile.shop.example/Pluszone?frompush=7"))
        // The request code keeps only the low 28 bits of the clock, so it fits a non-negative Int
        // and usually differs between clicks.
        val notificationPendingIntent = PendingIntent.getActivity(
            context,
            (System.currentTimeMillis() and 0xfffffffL).toInt(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val body = "VIP goods code ${debugGoodsCode.get()}"
        sender.send("Test", body, notificationPendingIntent)
    }

    fun setStartTime(hourOfDay: Int, minute: Int) {
        // For example, 22:30 is stored as 22 * 60 + 30 = 1350.
        repository.setEtiquetteStartTime(hourOfDay * 60 + minute)
    }

    fun setEndTime(hourOfDay: Int, minute: Int) {
        repository.setEtiquetteEndTime(hourOfDay * 60 + minute)
    }

    /**
     * Returns a Deferred that runs on the main dispatcher, and callers may await it.
     */
    fun setStartTimeAsync(hourOfDay: Int, minute: Int) = GlobalScope.async(Main) { setStartTime(hourOfDay, minute) }

    fun setEndTimeAsync(hourOfDay: Int, minute: Int) = GlobalScope.async(Main) { setEndTime(hourOfDay, minute) }

    /**
     * Any Throwable is caught and printed, so a failed sync ends the job quietly.
     */
    fun syncNotificationSetting() = GlobalScope.launch(Main) {
        try {
            repository.syncNotificationSetting()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Falls back to 0, which formats as "00:00", while the LiveData has no value yet.
     */
    fun getStartTime() = repository.etiquetteStartTime().value ?: 0L

    fun getEndTime() = repository.etiquetteEndTime().value ?: 0L

    fun togglePushEnabled(): Boolean {
        // Without a selected country or charset, an empty string is sent instead.
        val countryCode = settingInfo.selectedCountry()?.Domain ?: ""
        val languageCode = settingInfo.selectedCharset()?.Domain ?: ""

        // The current flag is read, its negation is written, and the flag is then read again so
        // the caller sees the stored result.
        repository.setPushEnabled(countryCode, languageCode, !repository.pushEnabled().get())
        return repository.pushEnabled().get()
    }

    fun togglePushEnabledAsync() = GlobalScope.async(Main) { togglePushEnabled() }

    fun toggleEtiquetteTimeEnabled(): Boolean {
        // Same read, negate, write, read-back order as togglePushEnabled, with no country or
        // language codes.
        repository.setEtiquetteTimeEnabled(!repository.etiquetteTimeEnabled().get())
        return repository.etiquetteTimeEnabled().get()
    }

    fun toggleEtiquetteTimeEnabledAsync() = GlobalScope.async(Main) { toggleEtiquetteTimeEnabled() }
}
