/*
 * Declares an empty final class with no fields or methods.
 */
package com.ebay.global.gmarket.ui.activity.web;

public final class WebActivityConstants {
}
