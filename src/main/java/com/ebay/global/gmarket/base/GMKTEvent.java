/*
 * Builds typed event objects and posts them on the default EventBus, where subscribers such as the
 * activities' onEvent methods receive them. Each static helper creates an event with one of the
 * type constants and, for the refresh helpers, stores the refresh flag as a Boolean in
 * refreshRequired.
 */
package com.ebay.global.gmarket.base;

import de.greenrobot.event.EventBus;

public class GMKTEvent {
    public static final int EVENT_TYPE_4 = 1;
    public static final int EVENT_TYPE_5 = 2;
    public static final int EVENT_TYPE_6 = 3;
    public static final int EVENT_TYPE_7 = 4;
    public static final int EVENT_TYPE_8 = 5;
    public static final int EVENT_TYPE_9 = 6;

    public int eventType;
    /**
     * Holds a Boolean for the refresh helpers, FALSE for the logged-in event, and stays null for
     * the other events.
     */
    public Object refreshRequired;
    public Object extra;

    public GMKTEvent(int eventType) {
        this.eventType = eventType;
    }

    public static void postRefreshType3(boolean needRefresh) {
        GMKTEvent event = new GMKTEvent(GMKTEvent.EVENT_TYPE_6);
        event.refreshRequired = Boolean.valueOf(needRefresh);
        EventBus.getDefault().post(event);
    }

    public static void postRefreshType2(boolean needRefresh) {
        GMKTEvent event = new GMKTEvent(GMKTEvent.EVENT_TYPE_5);
        event.refreshRequired = Boolean.valueOf(needRefresh);
        EventBus.getDefault().post(event);
    }

    public static void postRefreshType1(boolean needRefresh) {
        GMKTEvent event = new GMKTEvent(GMKTEvent.EVENT_TYPE_4);
        event.refreshRequired = Boolean.valueOf(needRefresh);
        EventBus.getDefault().post(event);
    }

    public static void postType4() {
        GMKTEvent event = new GMKTEvent(GMKTEvent.EVENT_TYPE_7);
        EventBus.getDefault().post(event);
    }

    public static void postSessionLoggedIn() {
        GMKTEvent event = new GMKTEvent(GMKTEvent.EVENT_TYPE_8);
        event.refreshRequired = Boolean.FALSE;
        EventBus.getDefault().post(event);
    }

    /**
     * The logged-out event carries no refresh flag, unlike the logged-in event.
     */
    public static void postSessionLoggedOut() {
        GMKTEvent event = new GMKTEvent(GMKTEvent.EVENT_TYPE_9);
        EventBus.getDefault().post(event);
    }
}
