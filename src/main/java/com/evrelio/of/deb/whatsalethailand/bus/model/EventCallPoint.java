/*
 * Holds one isCall flag, set by the constructor and changeable afterwards through setIsCall.
 */
package com.evrelio.of.deb.whatsalethailand.bus.model;

public class EventCallPoint {
    boolean isCall;

    public EventCallPoint(boolean isCall) {
        this.isCall = isCall;
    }

    public boolean isCall() {
        return isCall;
    }

    public void setIsCall(boolean isCall) {
        this.isCall = isCall;
    }
}
