/*
 * Backs the notification settings screen by exposing etiquette times and display texts as LiveData
 * and forwarding toggles and time changes to SettingRepository. Times are stored as minutes since
 * midnight: setters convert hour and minute into that count, and formatTime converts it back for
 * display. Each Async variant runs its synchronous counterpart on Dispatchers.IO in GlobalScope,
 * so it is not tied to the ViewModel's lifecycle. Toggles read the repository's observable field,
 * write its negation, then read the field again to return the result.
 */
package com.ebay.global.ralmelix.view.settings.notification

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ebay.global.gmarket.base.GMKTSettingInfo
import com.ebay.global.gmarket.oldmage.common.Logger
import com.ebay.global.gmarket.repository.setting.SettingRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import notification.PushNotifier

class NotificationSettingViewModel(
    val app: Application,
    val repository: SettingRepository,
    val notificationHelper: PushNotifier,
    val settingInfo: GMKTSettingInfo
) : AndroidViewModel(app) {

    val etiquetteEnabled = false

    /**
     * Falls back to 0, which is midnight, while the repository has published no value.
     */
    val startTime
        get() = repository.etiquetteStartTimeData.value ?: 0L

    val endTime
        get() = repository.etiquetteEndTimeData.value ?: 0L

    /**
     * Transformations.map re-runs formatTime on each new repository value, so setters need no
     * manual refresh of these texts.
     */
    val startTimeText = Transformations.map(repository.etiquetteStartTimeData) { formatTime(it) }

    val endTimeText = Transformations.map(repository.etiquetteEndTimeData) { formatTime(it) }

    /**
     * These texts are read once at construction, so a later change in settingInfo is not
     * reflected.
     */
    val titleText = MutableLiveData<String>().apply { value = settingInfo.getText("MOBILE_COMMON_TEXT_76") }
    val noticeText = MutableLiveData<String>().apply { value = settingInfo.getText("MOBILE_COMMON_TEXT_77") }
    val subtitleText =
            MutableLiveData<String>().apply { value = settingInfo.getText("MOBILE_COMMON_TEXT_78") }
    val footerText = MutableLiveData<String>().apply { value = settingInfo.getText("MOBILE_COMMON_TEXT_79") }
    val actionText = MutableLiveData<String>().apply { value = settingInfo.getText("MOBILE_COMMON_TEXT_80") }


    val token = "Token-prod"

    // Minutes of the day as "HH:mm"
    fun formatTime(value: Long): String {
        // For example, 545 gives hour 9 and minute 5, which formats as 09:05. Values of 1440 or
        // more give hours above 23, since nothing wraps.
        val hour = value / 60
        val minute = value % 60
        return String.format("%02d:%02d", hour, minute)
    }

    /**
     * Sync errors are swallowed and printed only when Logger.enabled is set, so a caller joining
     * the Job never sees a failure.
     */
    fun syncNotificationSetting(): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            try {
                repository.syncPushAgreement()
            } catch (e: Throwable) {
                if (Logger.enabled) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setStartTime(hour: Int, minute: Int) {
        // For example, 21:30 is stored as 1290. The inputs are not range-checked.
        repository.setEtiquetteStartTime((hour * 60 + minute).toLong())
    }

    fun setStartTimeAsync(hour: Int, minute: Int): Deferred<Unit> {
        return GlobalScope.async(Dispatchers.IO) { setStartTime(hour, minute) }
    }

    fun setEndTime(hour: Int, minute: Int) {
        repository.setEtiquetteEndTime((hour * 60 + minute).toLong())
    }

    fun setEndTimeAsync(hour: Int, minute: Int): Deferred<Unit> {
        return GlobalScope.async(Dispatchers.IO) { setEndTime(hour, minute) }
    }

    fun toggleEtiquetteTimeEnabled(): Boolean {
        repository.setEtiquetteEnabled(!repository.etiquetteEnabledField.get())
        // The field is re-read after the write, so the result is whatever the repository actually
        // holds.
        return repository.etiquetteEnabledField.get()
    }

    fun toggleEtiquetteTimeEnabledAsync(): Deferred<Boolean> {
        return GlobalScope.async(Dispatchers.IO) { toggleEtiquetteTimeEnabled() }
    }

    suspend fun togglePushEnabled(): Boolean {
        // A missing country or charset item becomes an empty string rather than stopping the
        // update.
        val countryCode = settingInfo.countryItem?.Domain ?: ""
        val language = settingInfo.charsetItem?.Domain ?: ""
        repository.updatePushTokenEnabled(
            countryCode, language,
            !repository.pushEnabledField.get()
        )
        return repository.pushEnabledField.get()
    }

    fun togglePushEnabledAsync(): Deferred<Boolean> {
        return GlobalScope.async(Dispatchers.IO) { togglePushEnabled() }
    }

    fun showTestNotification() {
        // When PushNotifier reports that notifications are not allowed, only a short toast appears
        // and nothing is posted.
        if (!notificationHelper.isNotificationAllowed()) {
            Toast.makeText(
                    app,
                    "THIS TIME IS NOT AVAILABLE TO SHOW!!!", Toast.LENGTH_SHORT
            )
                    .show()
        } else {
            val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("globalgmarket://push.event?targetUrl=https://mobile.ralmelix.co.kr/Pluszone?frompush=7")
            )
            // The mask keeps the low 28 bits, so the Int is non-negative. Calls made at different
            // milliseconds get distinct request codes, and therefore distinct PendingIntents.
            val requestCode = (System.currentTimeMillis() and 0xfffffffL).toInt()
            // From API S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
            // only there.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                        app, requestCode,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                        app, requestCode,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            // The body uses whatever code onVipGoodsTextChanged stored most recently.
            notificationHelper.showBasicNotification(
                    "Test",
                    "VIP goods code ${vipGoodsCode.get()}", pendingIntent
            )
        }
    }

    val vipGoodsCode = ObservableField<String>("1480130248")

    /**
     * The parameters match a text-changed callback, but only the full text is kept, replacing the
     * previous code.
     */
    fun onVipGoodsTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        vipGoodsCode.set(text.toString())
    }
}
