package com.ebay.global.gmarket.repository.setting

import android.content.Context
import preference.BasePreferences

/**
 * Stores push settings in the private "SETTING_REPOSITORY" preferences file. Times are kept as
 * minutes since midnight, e.g. 21:00 is 21 * 60 = 1260.
 */
class SettingPreferences(context: Context) :
    BasePreferences(context, "SETTING_REPOSITORY", Context.MODE_PRIVATE) {
    companion object {
        /** FCM 푸시 토큰 저장 */
        const val PUSH_TOKEN_KEY = "PUSH_TOKEN"
        /** 이벤트 푸시 수신 여부 EventPushAgreeYn 저장 */
        const val PUSH_ENABLED_KEY = "PUSH_ENABLED"
        /** FCM 푸시 디바이스 수신 가능 시간 여부 ETQUseYN 저장 */
        const val ETIQUETTE_TIME_ENABLED_KEY = "ETIQUETTE_TIME_ENABLED"
        /** FCM 푸시 디바이스 수신 가능 시간 시작 값 ETQStartTime 저장 (시분을 분으로 합산한 값) */
        const val ETIQUETTE_START_TIME_KEY = "ETIQUETTE_START_TIME"
        /** FCM 푸시 디바이스 수신 가능 시간 종료 값 ETQEndTime 저장 (시분을 분으로 합산한 값) */
        const val ETIQUETTE_END_TIME_KEY = "ETIQUETTE_END_TIME"
    }
    /**
     * FCM 푸시 디바이스 토큰
     *
     * @return PUSH_TOKEN 값을 반환한다.
     */
    val pushToken: String?
        get() = getString(PUSH_TOKEN_KEY)

    /**
     * FCM 푸시 디바이스 토큰
     *
     * @param token PUSH_TOKEN 값을 변경한다.
     */
    fun setPushToken(token: String?) {
        // A null token is passed through to the store unchanged, so the getter may return null
        // later.
        putString(PUSH_TOKEN_KEY, token)
    }
    /**
     * 이벤트 푸시 수신 여부
     *
     * @return PUSH_ENABLED 값을 반환한다.
     */
    val isPushEnabled: Boolean
        get() = getBoolean(PUSH_ENABLED_KEY)

    /**
     * 이벤트 푸시 수신 여부
     *
     * @param enabled PUSH_ENABLED 값을 변경한다.
     */
    fun setPushEnabled(enabled: Boolean) {
        // The getter reads this key with the base class's default when it has never been written.
        putBoolean(PUSH_ENABLED_KEY, enabled)
    }
    /**
     * 이벤트 푸시 수신 시간제한 여부
     *
     * @return ETIQUETTE_TIME_ENABLED 값을 반환한다.
     */
    val isEtiquetteTimeEnabled: Boolean
        get() = getBoolean(ETIQUETTE_TIME_ENABLED_KEY, false)

    /**
     * 이벤트 푸시 수신 시간제한 여부
     *
     * @param enabled ETIQUETTE_TIME_ENABLED 값을 변경한다.
     */
    fun setEtiquetteTimeEnabled(enabled: Boolean) {
        putBoolean(ETIQUETTE_TIME_ENABLED_KEY, enabled)
    }
    /**
     * 이벤트 푸시 수신 시간제한 시작 시간
     *
     * @return ETIQUETTE_START_TIME 값을 반환한다.
     */
    val etiquetteStartTime: Long
        get() = getLong(ETIQUETTE_START_TIME_KEY, 1260L)
    /**
     * 이벤트 푸시 수신 시간제한 종료 시간
     *
     * @return ETIQUETTE_END_TIME 값을 반환한다.
     */
    val etiquetteEndTime: Long
        get() = getLong(ETIQUETTE_END_TIME_KEY, 480L)

    /**
     * 이벤트 푸시 수신 시간제한 시간
     *
     * @param startTime ETIQUETTE_START_TIME 값을 변경한다.
     * @param endTime ETIQUETTE_END_TIME 값을 변경한다.
     */
    fun setEtiquetteTime(startTime: Long, endTime: Long) {
        // Both bounds are written together so a reader sees a matching start and end pair.
        putLong(ETIQUETTE_START_TIME_KEY, startTime)
        putLong(ETIQUETTE_END_TIME_KEY, endTime)
    }


}
