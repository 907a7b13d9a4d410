package com.pelleren.libs.models.topup;

import com.google.gson.Gson;

/**
 * The top-up limits: least, most and step amount.
 */
public class TopupConfigModel {

    private double min;
    private double max;
    private double step;

    /** Null for a null or empty body. */
    public static TopupConfigModel parseTopupConfigModel(String json) {
        return new Gson().fromJson(json, TopupConfigModel.class);
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public double getStep() {
        return step;
    }

    public void setStep(double step) {
        this.step = step;
    }
}
