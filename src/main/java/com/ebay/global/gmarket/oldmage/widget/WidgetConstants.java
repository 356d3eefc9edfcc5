/*
 * Declares an empty final class with no fields or methods.
 */
package com.ebay.global.gmarket.oldmage.widget;

public final class WidgetConstants
{
}
