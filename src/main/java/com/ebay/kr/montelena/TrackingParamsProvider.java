package com.ebay.kr.montelena;

/**
 * A params provider whose tracking can be switched on or off at runtime.
 */
public interface TrackingParamsProvider extends ParamsProvider {
    boolean isEnabled();
    void setEnabled(boolean enabled);
}
