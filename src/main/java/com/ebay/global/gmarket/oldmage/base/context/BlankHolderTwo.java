/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package com.ebay.global.gmarket.oldmage.base.context;

final public class BlankHolderTwo {
}
