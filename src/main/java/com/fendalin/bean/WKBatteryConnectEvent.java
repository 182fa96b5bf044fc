/*
 * Immutable flag for one power event: true when connected, false when disconnected.
 */
package com.fendalin.bean;

/**
 * Power connected or disconnected.
 */
public class WKBatteryConnectEvent {

    private final boolean connected;

    public WKBatteryConnectEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
