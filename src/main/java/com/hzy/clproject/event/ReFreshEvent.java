/*
 * Holds one public boolean flag, set when the event is constructed.
 */
package com.hzy.clproject.event;

public class ReFreshEvent {

    public boolean isFresh;

    public ReFreshEvent(boolean isFresh) {
        this.isFresh = isFresh;
    }
}
