package com.ebay.global.gmarket.data.setting;

import com.google.gson.annotations.SerializedName;

/**
 * 푸시 수신 동의 정보
 */
public class PushAgreeInfo {
    /* Token 값 */
    @SerializedName("Token")
    public String Token;

    /* 이벤트 푸쉬 수신 동의 여부 */
    @SerializedName("EventPushAgreeYn")
    public String EventPushAgreeYn;

    /* ETQ 사용여부 */
    @SerializedName("EtqUseYN")
    public String EtqUseYN;

    /* ETQ 시작 시간 */
    @SerializedName("EtqStartTime")
    public String EtqStartTime;

    /* ETQ 종료 시간 */
    @SerializedName("EtqEndTime")
    public String EtqEndTime;
}
