/*
 * Final class declaring no fields, methods or constructors; it holds no state.
 */
package com.ebay.global.gmarket.di;

public final class EmptyMarkerM {
}
