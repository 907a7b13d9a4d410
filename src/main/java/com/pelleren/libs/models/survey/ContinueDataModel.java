/*
 * Holds the model and serial strings of one scanned item as plain get/set properties; both stay
 * null until set.
 */
package com.pelleren.libs.models.survey;

/**
 * One scanned item of a continued survey.
 */
public class ContinueDataModel {

    private String model;
    private String serial;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
