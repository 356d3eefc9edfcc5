/*
 * Declares an empty final class with no fields or methods.
 */
package com.ebay.global.gmarket.view.main.home.cell;

public final class HomeCellSpacer {
}
