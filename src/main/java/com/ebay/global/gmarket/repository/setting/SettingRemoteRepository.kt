/*
 * Wraps SettingApi calls for push and quiet-hours settings and fetches the FCM device token. Each
 * API method runs its Retrofit call synchronously with execute(), blocking the calling thread,
 * then passes the response to checkResponse, which turns a missing body or a nonzero result code
 * into an exception. Quiet-hours times are held as minutes since midnight and sent to the server
 * as "HH:mm" strings. Only getFCMPushToken suspends, and it yields null instead of throwing.
 */
package com.ebay.global.gmarket.repository.setting

import com.ebay.global.gmarket.api.SettingApi
import com.ebay.global.gmarket.data.setting.PushAgreeInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response

class SettingRemoteRepository(private val api: SettingApi) {
    /**
     * Turns minutes since midnight into "HH:mm" in the device's zone, the zone SettingRepository
     * reads the server's times back in. For example, 1260 gives "21:00".
     */
    private fun formatMinutes(minutes: Long): String {
        // Only the hour and minute are set on today's calendar; the date and seconds are never
        // shown. Under Calendar's default lenient handling, an hour of 24 or more rolls into the
        // next day, so 1500 formats as "01:00".
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, minutes.toInt() / 60)
        calendar.set(Calendar.MINUTE, minutes.toInt() % 60)
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * A call succeeds only when the body is present and its code is 0. A missing code counts as -1
     * and fails, and the thrown message falls back to "TEST" when the body has none.
     */
    private fun <T> checkResponse(response: Response<SettingApi.ApiResponse<T>>) {
        if (response.body() == null) {
            throw Exception("RETURN NULL")
        } else if ((response.body()?.code() ?: -1) != 0) {
            throw Exception(response.body()?.message() ?: "TEST")
        }
    }

    suspend fun getFCMPushToken(): String? {
        // Without a FirebaseApp (or its classes) getInstance throws; that is a failure too: no token.
        val messaging = try { FirebaseMessaging.getInstance() } catch (e: Throwable) { return null }
        // After 10 seconds the block is cancelled and null is returned rather than an exception.
        return withTimeoutOrNull(1000 * 10L) {
            suspendCancellableCoroutine<String?> { continuation ->
                messaging.token.addOnSuccessListener { token ->
                    continuation.resume(token)
                }.addOnFailureListener {
                    // Failures are reported to Crashlytics and then resumed as null, the same
                    // result the caller gets from a timeout.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    continuation.resume(null)
                }
            }
        }
    }

    fun getPushAgreeInfo(): PushAgreeInfo? {
        val response = api.getPushAgreeInfo().execute()
        checkResponse(response)
        // A successful response can still carry no data, and the caller then receives null.
        return response.body()?.data()
    }

    fun updateEtiquette(enabled: Boolean, startTime: Long, endTime: Long) {
        val checked = if (enabled) "Y" else "N"
        // For example, 1260 and 480 go out as "21:00" and "08:00".
        val start = formatMinutes(startTime)
        val end = formatMinutes(endTime)

        val response = api.updateEtiquette(
            etqEndTime = end,
            etqStartTime = start,
            etqUseYn = checked
        ).execute()

        checkResponse(response)
    }

    /**
     * userId and carrier default to empty strings when the caller does not pass them.
     */
    fun updatePushToken(token: String?, userId: String = "", carrier: String = "") {
        val response = api.updatePushTokenRequest(
            pushToken = token,
            gCustNo = userId,
            carrierName = carrier
        ).execute()

        checkResponse(response)
    }

    fun registerDevice(deviceId: String) {
        val response = api.registerDevice(
            deviceId = deviceId
        ).execute()
        checkResponse(response)
    }

    fun unregisterDevice(deviceId: String) {
        val response = api.unregisterDevice(
            deviceId = deviceId
        ).execute()
        checkResponse(response)
    }

    fun updatePushSetting(
        token: String,
        deviceId: String,
        carrier: String,
        nationCode: String,
        language: String,
        enabled: Boolean,
        etiquetteEnabled: Boolean
    ) {
        // The push switch goes as the event-push flag, the quiet-hours state as the etiquette flag.
        val checked = if (enabled) "Y" else "N"
        val response = api.updatePushSettingRequest(
            pushToken = token,
            deviceId = deviceId,
            carrierName = carrier,
            nationCode = nationCode,
            languageCode = language,
            eventPushAgreeYN = checked,
            etqUseYN = if (etiquetteEnabled) "Y" else "N"
        ).execute()
        checkResponse(response)
    }
}
