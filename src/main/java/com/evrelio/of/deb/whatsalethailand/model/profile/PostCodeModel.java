/*
 * Describes one postal-code entry that ties a sub-district and its zip code to its district and
 * province, each with a code, a local name and an English name, plus a CityId and an Active flag.
 * parseList turns a JSON array into a list of these, and the getters then read the filled fields.
 * Gson matches JSON keys to these capitalised field names exactly and writes the fields directly
 * rather than through the setters, so renaming a field changes which key it reads.
 */
package com.evrelio.of.deb.whatsalethailand.model.profile;

public class PostCodeModel {

    /**
     * Declared as Object, so it holds whatever JSON value arrives: Gson turns a number into a
     * Double and text into a String.
     */
    private Object CityId;
    private String SubDistrictCode;
    private String SubDistrictName;
    private String SubDistrictName_EN;
    private String ZipCode;
    private String DistrictCode;
    private String DistrictName;
    private String DistrictName_EN;
    private String ProvinceCode;
    private String ProvinceName;
    private String ProvinceName_EN;
    /**
     * A primitive, so an entry whose JSON lacks this key reads back as false rather than null.
     */
    private boolean Active;

    public void setCityId(Object CityId) {
        this.CityId = CityId;
    }

    public void setSubDistrictCode(String SubDistrictCode) {
        this.SubDistrictCode = SubDistrictCode;
    }

    public void setSubDistrictName(String SubDistrictName) {
        this.SubDistrictName = SubDistrictName;
    }

    public void setSubDistrictName_EN(String SubDistrictName_EN) {
        this.SubDistrictName_EN = SubDistrictName_EN;
    }

    public void setZipCode(String ZipCode) {
        this.ZipCode = ZipCode;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public void setDistrictName_EN(String DistrictName_EN) {
        this.DistrictName_EN = DistrictName_EN;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public void setProvinceName_EN(String ProvinceName_EN) {
        this.ProvinceName_EN = ProvinceName_EN;
    }

    public void setActive(boolean Active) {
        this.Active = Active;
    }

    public Object getCityId() {
        return CityId;
    }

    public String getSubDistrictCode() {
        return SubDistrictCode;
    }

    public String getSubDistrictName() {
        return SubDistrictName;
    }

    public String getSubDistrictName_EN() {
        return SubDistrictName_EN;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getDistrictName_EN() {
        return DistrictName_EN;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getProvinceName_EN() {
        return ProvinceName_EN;
    }

    public boolean getActive() {
        return Active;
    }

    /** The library's zip code list parser. */
    public static java.util.ArrayList<PostCodeModel> parseList(String json) {
        // The anonymous TypeToken subclass keeps the generic element type at run time; passing
        // ArrayList.class instead would yield maps rather than PostCodeModel objects. A null or
        // empty string gives null, and malformed JSON throws.
        return new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<java.util.ArrayList<PostCodeModel>>() {}.getType());
    }
}
