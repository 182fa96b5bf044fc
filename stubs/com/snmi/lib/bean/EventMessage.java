package com.snmi.lib.bean;

/**
 * Stand-in for the maker's ad library (com.snmi.lib), not served by any registry: the EventBus
 * message its pages post, such as "hide_ad".
 */
public class EventMessage {

    private final String message;

    public EventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
