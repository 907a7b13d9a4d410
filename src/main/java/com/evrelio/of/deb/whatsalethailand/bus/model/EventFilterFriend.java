package com.evrelio.of.deb.whatsalethailand.bus.model;

/**
 * Carries the filter text typed for the saved list.
 */
public class EventFilterFriend {
    CharSequence s;

    public EventFilterFriend(CharSequence s) {
        this.s = s;
    }

    public CharSequence getS() {
        return s;
    }
}
