/*
 * Holds five device strings that a caller fills through the setters before sending a create-card
 * call. Each field starts null and stays null until it is set.
 */
package com.pelleren.libs.models.stamp;

/**
 * The device values a create-card call sends.
 */
public class CreateCardParams {

    private String imei;
    private String os;
    private String platform;
    private String carrier;
    /**
     * Both the field and its accessors keep the underscore, so a serializer keyed on field names
     * sends "mac_address".
     */
    private String mac_address;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }
}
