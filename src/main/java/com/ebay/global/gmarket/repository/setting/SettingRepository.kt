package com.ebay.global.gmarket.repository.setting

import android.content.Context
import android.telephony.TelephonyManager
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.ebay.global.gmarket.GlobalGmarketApplication
import com.ebay.global.gmarket.oldmage.base.context.DeviceInfo
import com.ebay.global.gmarket.oldmage.common.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 알림 설정을 전담하는 레포지토리
 */
class SettingRepository(
    private val context: Context,
    private val settings: SettingPreferences,
    private val remoteRepository: SettingRemoteRepository
) {
    /** 푸시 토큰 값 */
    val pushTokenData = MutableLiveData<String>()

    /** 푸시 수신 동의 여부 */
    val pushEnabledField: ObservableBoolean = ObservableBoolean(settings.isPushEnabled)

    /** 푸시 시간 제한 동의 여부 */
    val etiquetteEnabledField: ObservableBoolean = ObservableBoolean(settings.isEtiquetteTimeEnabled)
    val etiquetteStartTimeData = MutableLiveData<Long>()
    val etiquetteEndTimeData = MutableLiveData<Long>()

    init {
        try {
            // The callback may run later on a Default-dispatcher thread when no token is stored
            // yet. The try block only catches errors thrown synchronously.
            ensurePushToken {
                // 전달 받은 푸시 토큰의 값을 pushTokenData 변수에 할당
                pushTokenData.postValue(it)
            }
        } catch (e: Exception) {
            if (Logger.enabled) e.printStackTrace()
        }
        // Fills the time LiveData from preferences so observers start with the saved values or the
        // 21:00 and 08:00 defaults.
        etiquetteStartTimeData.postValue(settings.etiquetteStartTime)
        etiquetteEndTimeData.postValue(settings.etiquetteEndTime)
    }

    /**
     * Local reset only. Nothing is sent to the server, and preferences and the UI fields both
     * return to off, 21:00 to 08:00.
     */
    fun resetEtiquette() {
        settings.setPushEnabled(false)
        settings.setEtiquetteTimeEnabled(false)
        settings.setEtiquetteTime(21 * 60L, 8 * 60L)
        pushEnabledField.set(false)
        etiquetteEnabledField.set(false)
        etiquetteStartTimeData.postValue(21 * 60L)
        etiquetteEndTimeData.postValue(8 * 60L)
    }


    /**
     * Parses "HH:mm" into minutes since midnight, e.g. "08:30" gives 510. It throws on a wrong
     * shape, a non-number, an hour outside 0 to 23 or a minute outside 0 to 59.
     */
    private fun parseTime(time: String): Long {
        val list = time.split(":")
        if (list.size != 2) {
            throw IllegalArgumentException()
        }

        val hour = list[0].toLong()
        val minute = list[1].toLong()

        if (hour !in 0..<24) {
            throw NumberFormatException()
        } else if (minute !in 0..<60) {
            throw NumberFormatException()
        }

        return hour * 60 + minute
    }

    /**
     * Returns an empty string when there is no telephony service or the operator name cannot be
     * read.
     */
    private fun getCarrierName(): String {
        val tm =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return try {
            tm?.networkOperatorName ?: ""
        } catch (ex: Throwable) {
            ""
        }
    }

    /**
     * Runs in a new scope that is not cancelled with any screen. The callback runs off the main
     * thread and is skipped when no token comes back. Its errors are logged, not rethrown.
     */
    fun getNewPushToken(callback: (String) -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            remoteRepository.getFCMPushToken()?.let {
                try {
                    callback.invoke(it)
                } catch (e: Throwable) {
                    Logger.error("SettingRepository", e.message)
                }
            }
        }
    }


    /**
     * 푸시 토큰 생성.
     */
    fun ensurePushToken(callback: (String) -> Unit) {
        // A stored token is reused as it is. A new one is fetched, saved and sent only when none
        // is stored.
        val pushToken = settings.pushToken
        if (pushToken != null) {
            // 푸시 토큰이 이미 있다면 callback 호출 -> 함수가 호출 된 화면에 callback 함수가 전송
            callback.invoke(pushToken)
        } else {
            // 푸시 토큰이 없을 경우
            getNewPushToken {
                // 푸시 토큰 업데이트
                updatePushToken(it)
                // callback 함수가 호출 된 화면에 전송
                callback.invoke(it)
            }
        }
    }

    fun setEtiquetteStartTime(time: Long) {
        saveEtiquetteTime(time, settings.etiquetteEndTime)
        etiquetteStartTimeData.postValue(time)
    }

    fun setEtiquetteEndTime(time: Long) {
        saveEtiquetteTime(settings.etiquetteStartTime, time)
        etiquetteEndTimeData.postValue(time)
    }


    /**
     * Blocks on the network. It returns quietly if the server gives no data, and each flag is
     * applied only when the server sent it.
     */
    fun syncPushAgreement() {
        // 동의값 새로 갱신
        val model = remoteRepository.getPushAgreeInfo() ?: return
        // 동의값처리
        model.EventPushAgreeYn?.let {
            val value = it == "Y"
            val prevValue = settings.isPushEnabled
            if (prevValue != value) {
                settings.setPushEnabled(value)
                pushEnabledField.set(value)
            }

            // Whenever push is on, a new token is fetched and sent, even when the flag did not
            // change.
            if (value) {
                // 푸시 토큰값 새로 갱신
                getNewPushToken {
                    updatePushToken(it)
                }
            }
        }

        // 방해금지 여부처리
        model.EtqUseYN?.let {
            val value = it == "Y"
            val prevValue = settings.isEtiquetteTimeEnabled
            if (prevValue != value) {
                settings.setEtiquetteTimeEnabled(value)
                etiquetteEnabledField.set(value)
            }
        }

        // 방해금지 시간처리
        try {
            val startTime = model.EtqStartTime
            val endTime = model.EtqEndTime

            val prevStart = settings.etiquetteStartTime
            val prevEnd = settings.etiquetteEndTime

            val newStart = parseTime(startTime)
            val newEnd = parseTime(endTime)

            if (prevStart != newStart || prevEnd != newEnd) {
                settings.setEtiquetteTime(newStart, newEnd)
                etiquetteStartTimeData.postValue(newStart)
                etiquetteEndTimeData.postValue(newEnd)
            }
        } catch (ex: Throwable) {
            return
        }
    }

    /**
     * 이벤트 푸시 수신 시간제한 시간
     *
     * @param startTime 시분을 분으로 합산한 값 시작시간
     * @param endTime 시분을 분으로 합산한 값 종료시간
     */
    fun saveEtiquetteTime(startTime: Long, endTime: Long) {
        // The server is updated first. If it throws, the local times are not saved.
        remoteRepository.updateEtiquette(
            startTime = startTime,
            endTime = endTime,
            enabled = settings.isEtiquetteTimeEnabled
        )
        // 앱에 설정값 저장
        settings.setEtiquetteTime(startTime, endTime)

    }

    /**
     * 알림 시간 여부 설정
     * @param enabled 방해 금지 설정 상태의 변화 값이 들어옴
     * */
    fun setEtiquetteEnabled(enabled: Boolean) {
        // 서버에 방해 금지 설정 상태를 알린 뒤..
        remoteRepository.updateEtiquette(
            enabled = enabled,
            startTime = settings.etiquetteStartTime,
            endTime = settings.etiquetteEndTime
        )
        // 앱에 방해 금지 설정 상태 저장..
        settings.setEtiquetteTimeEnabled(enabled)
        // 화면에 방해 금지 설정 상태 전달.
        etiquetteEnabledField.set(enabled)
    }


    /**
     * 디바이스 아이디 등록
     * @param deviceId 디바이스 아이디
     * */
    fun registerDevice(deviceId: String) {
        remoteRepository.registerDevice(deviceId)
    }

    /**
     * 디바이스 아이디 등록 해제
     * @param deviceId 디바이스 아이디
     * */
    fun unregisterDevice(deviceId: String) {
        remoteRepository.unregisterDevice(deviceId)
    }

    /**
     * FCM 푸시 토큰 저장 및 서버 전송
     * @param token FCM 푸시 토큰
     * */
    fun updatePushToken(token: String?) {
        settings.setPushToken(token)
        pushTokenData.postValue(token)

        // The token is saved locally in every case, but it is sent to the server only for a
        // logged-in account.
        if (GlobalGmarketApplication.getInstance().getSession().isLoggedIn()) {
            remoteRepository.updatePushToken(token, DeviceInfo.getDeviceId(), getCarrierName())
        }
    }

    suspend fun updatePushTokenEnabled(
        nation: String,
        language: String,
        toEnabled: Boolean,
    ) {
        // An empty token is sent and saved when Firebase fails or times out.
        val pushToken = remoteRepository.getFCMPushToken() ?: ""
        remoteRepository.updatePushSetting(
            pushToken,
            DeviceInfo.getDeviceId(),
            getCarrierName(),
            nationCode = nation,
            language = language,
            enabled = toEnabled,
            etiquetteEnabled = settings.isEtiquetteTimeEnabled
        )
        // Local state changes only after the server call succeeds, because a failed response
        // throws before this point.
        settings.setPushToken(pushToken)
        settings.setPushEnabled(toEnabled)
        pushEnabledField.set(toEnabled)
    }
}
