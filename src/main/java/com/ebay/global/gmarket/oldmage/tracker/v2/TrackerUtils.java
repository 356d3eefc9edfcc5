/*
 * Declares an empty final class that has no members and no behavior.
 */
package com.ebay.global.gmarket.oldmage.tracker.v2;

public final class TrackerUtils {
}
