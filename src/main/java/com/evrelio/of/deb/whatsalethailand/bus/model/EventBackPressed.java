/*
 * Holds a single back-press flag set at construction; the setter can change it later because the
 * field is not final.
 */
package com.evrelio.of.deb.whatsalethailand.bus.model;

public class EventBackPressed {
    boolean isBackPressed;

    public EventBackPressed(boolean isBackPressed) {
        this.isBackPressed = isBackPressed;
    }

    public boolean isBackPressed() {
        return isBackPressed;
    }

    public void setIsBackPressed(boolean isBackPressed) {
        this.isBackPressed = isBackPressed;
    }
}
