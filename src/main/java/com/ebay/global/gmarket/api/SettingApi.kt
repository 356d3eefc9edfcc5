/*
 * Declares the push-setting calls as a Retrofit interface. Retrofit builds the implementation,
 * joins each relative path to the base URL and sends form fields or path segments as annotated.
 * Gson fills ApiResponse from the JSON keys ResultCode, Message and Data, and the POST calls leave
 * Data untyped.
 */
package com.ebay.global.gmarket.api

import com.ebay.global.gmarket.data.setting.PushAgreeInfo
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Push-setting endpoints under the API host (Retrofit base URL is UrlManager.apiHost). Every call
 * answers with the ApiResponse envelope, whose code is 0 on success.
 */
interface SettingApi {

    /** Envelope of every answer: result code, message and the payload. */
    class ApiResponse<T>(
        @SerializedName("ResultCode") private val code: Int,
        @SerializedName("Message") private val message: String?,
        @SerializedName("Data") private val data: T?
    ) {
        /**
         * Accessors over private fields, so callers can read an answer but not change it.
         */
        fun code(): Int = code

        fun message(): String? = message

        fun data(): T? = data
    }

    @GET("api/push/agreement")
    fun getPushAgreeInfo(): Call<ApiResponse<PushAgreeInfo>>

    @FormUrlEncoded
    @POST("api/push/etiquette")
    fun updateEtiquette(
        @Field("EtqEndTime") etqEndTime: String,
        @Field("EtqStartTime") etqStartTime: String,
        @Field("EtqUseYN") etqUseYn: String
    ): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("api/push/token")
    fun updatePushTokenRequest(
        @Field("PushToken") pushToken: String?,
        @Field("GCustNo") gCustNo: String,
        @Field("CarrierName") carrierName: String
    ): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("api/push/device")
    fun registerDevice(@Field("DeviceId") deviceId: String): Call<ApiResponse<Any>>

    /**
     * The id goes into the path, e.g. "abc" gives DELETE api/push/device/abc, with Retrofit
     * URL-encoding the value.
     */
    @DELETE("api/push/device/{deviceId}")
    fun unregisterDevice(@Path("deviceId") deviceId: String): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("api/push/setting")
    fun updatePushSettingRequest(
        @Field("PushToken") pushToken: String,
        @Field("DeviceId") deviceId: String,
        @Field("CarrierName") carrierName: String,
        @Field("NationCode") nationCode: String,
        @Field("LanguageCode") languageCode: String,
        @Field("EventPushAgreeYN") eventPushAgreeYN: String,
        @Field("EtqUseYN") etqUseYN: String
    ): Call<ApiResponse<Any>>
}
