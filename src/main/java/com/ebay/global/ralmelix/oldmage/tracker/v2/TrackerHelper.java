package com.ebay.global.ralmelix.oldmage.tracker.v2;

/**
 * Holds no members.
 */
public final class TrackerHelper {
}
