/*
 * Common contract for tracking HTTP jobs: runnable, ordered by priority, sent via enqueue.
 */
package com.ebay.global.gmarket.oldmage.tracker.v2.impl;

public interface TrackingTask extends Runnable, Comparable<TrackingTask> {
    String getUrl();
    void enqueue();
    com.ebay.global.gmarket.oldmage.tracker.v2.TrackerConfig getContext();
    Integer getPriority();
}
