package com.pelleren.libs.models.stamp;

/**
 * One stamp tile: its reward id and image, whether it is collected, and the reveal delay.
 */
public class StampAnimModel {

    private String id;
    private boolean animate;
    private String stampUrl;
    private int currentQuantity;
    private double sec;
    private boolean check;

    /** check marks a collected stamp; animate starts false and turns true once it was revealed. */
    public StampAnimModel(String id, boolean check, String stampUrl, int currentQuantity, double sec) {
        this.id = id;
        this.check = check;
        this.stampUrl = stampUrl;
        this.currentQuantity = currentQuantity;
        this.sec = sec;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isAnimate() {
        return animate;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public String getStampUrl() {
        return stampUrl;
    }

    public void setStampUrl(String stampUrl) {
        this.stampUrl = stampUrl;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(int currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public double getSec() {
        return sec;
    }

    public void setSec(double sec) {
        this.sec = sec;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
