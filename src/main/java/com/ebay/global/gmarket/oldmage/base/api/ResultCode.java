/*
 * Integer result codes: zero for success, negative values for failures.
 */
package com.ebay.global.gmarket.oldmage.base.api;

public class ResultCode {
    public static final int SUCCESS = 0;
    public static final int UNKNOWN_ERROR = -1;
    public static final int NETWORK_ERROR = -2;
}
