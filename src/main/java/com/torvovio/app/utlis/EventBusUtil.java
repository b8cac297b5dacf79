/*
 * Static shortcuts to EventBus.getDefault() for registering, unregistering and posting app events.
 */
package com.torvovio.app.utlis;

import com.torvovio.app.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps EventBus.getDefault().
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(BaseEvent event) {
        // Posting goes to every registered subscriber method whose event type matches.
        EventBus.getDefault().post(event);
    }
}
