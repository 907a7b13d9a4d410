/*
 * Holds a single private isFinish flag, set at construction and changeable through setIsFinish.
 */
package com.evrelio.of.deb.whatsalethailand.bus.model;

public class EventProgressView {
    private boolean isFinish;

    public EventProgressView(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
