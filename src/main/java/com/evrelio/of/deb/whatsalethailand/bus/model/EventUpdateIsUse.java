/*
 * Holds a single isUse flag; its false initializer is always replaced by the constructor argument.
 */
package com.evrelio.of.deb.whatsalethailand.bus.model;

public class EventUpdateIsUse {
    boolean isUse = false;

    public EventUpdateIsUse(boolean isUse) {
        this.isUse = isUse;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setIsUse(boolean isUse) {
        this.isUse = isUse;
    }
}
