/*
 * Holds the address choices for one zip code in three lists, set once through the constructor and
 * with no setters. Each nested type keeps three strings in final fields, so an entry cannot change
 * after it is built. The outer lists are stored by reference, so any change the builder makes to
 * them later still shows through the getters.
 */
package com.pelleren.libs.models.shipping_address;

import java.util.ArrayList;

/**
 * The provinces, districts and sub-districts a zip code covers, as ShippingFilter builds them.
 * Each entry keeps its English name, Thai name and code. Java, so that ShippingFilter can both
 * fill names from nullable placeholders and read them back as plain strings.
 */
public class ShippingAddressModel {

    /**
     * These four fields are assigned only in the constructor; no method reassigns them.
     */
    private String zipCode;
    private ArrayList<Province> provinces;
    private ArrayList<District> districts;
    private ArrayList<SubDistrict> subDistricts;

    /**
     * Stores the arguments as given, with no copy and no null check, so a null list comes back as
     * null from its getter.
     */
    public ShippingAddressModel(String zipCode, ArrayList<Province> provinces, ArrayList<District> districts,
                                ArrayList<SubDistrict> subDistricts) {
        this.zipCode = zipCode;
        this.provinces = provinces;
        this.districts = districts;
        this.subDistricts = subDistricts;
    }

    public String getZipCode() {
        return zipCode;
    }

    public ArrayList<Province> getProvinces() {
        return provinces;
    }

    public ArrayList<District> getDistricts() {
        return districts;
    }

    public ArrayList<SubDistrict> getSubDistricts() {
        return subDistricts;
    }

    /**
     * All three values are fixed at construction; any of them may be null if the builder passes
     * null.
     */
    public static class Province {
        private final String provinceEn;
        private final String provinceTh;
        private final String provinceCode;

        public Province(String provinceEn, String provinceTh, String provinceCode) {
            this.provinceEn = provinceEn;
            this.provinceTh = provinceTh;
            this.provinceCode = provinceCode;
        }

        public String getProvinceEn() {
            return provinceEn;
        }

        public String getProvinceTh() {
            return provinceTh;
        }

        public String getProvinceCode() {
            return provinceCode;
        }
    }

    /**
     * Same shape as Province, with final fields set once; the name and code strings are stored
     * exactly as passed.
     */
    public static class District {
        private final String districtEn;
        private final String districtTh;
        private final String districtCode;

        public District(String districtEn, String districtTh, String districtCode) {
            this.districtEn = districtEn;
            this.districtTh = districtTh;
            this.districtCode = districtCode;
        }

        public String getDistrictEn() {
            return districtEn;
        }

        public String getDistrictTh() {
            return districtTh;
        }

        public String getDistrictCode() {
            return districtCode;
        }
    }

    /**
     * Same shape again, with nothing checking that it belongs to a district in the sibling list.
     */
    public static class SubDistrict {
        private final String subDistrictEn;
        private final String subDistrictTh;
        private final String subDistrictCode;

        public SubDistrict(String subDistrictEn, String subDistrictTh, String subDistrictCode) {
            this.subDistrictEn = subDistrictEn;
            this.subDistrictTh = subDistrictTh;
            this.subDistrictCode = subDistrictCode;
        }

        public String getSubDistrictEn() {
            return subDistrictEn;
        }

        public String getSubDistrictTh() {
            return subDistrictTh;
        }

        public String getSubDistrictCode() {
            return subDistrictCode;
        }
    }
}
