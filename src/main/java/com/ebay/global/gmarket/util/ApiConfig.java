/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ebay.global.gmarket.util;

public final class ApiConfig {
}
