/*
 * Holds one sub-district row: its code, its name, a city value and a zip code, all as nullable
 * Strings with plain getters and setters and no checks.
 */
package com.evrelio.of.deb.whatsalethailand.model.profile;

public class SubDistrictModel {

        private String subdistrict_code;
        private String subdistrict_name;
        private String city;
        /**
         * Kept as a String, so a zip code with leading zeros keeps them, which an int field would
         * not.
         */
        private String zip_code;

        public void setSubdistrict_code(String subdistrict_code) {
            this.subdistrict_code = subdistrict_code;
        }

        public void setSubdistrict_name(String subdistrict_name) {
            this.subdistrict_name = subdistrict_name;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setZip_code(String zip_code) {
            this.zip_code = zip_code;
        }

        public String getSubdistrict_code() {
            return subdistrict_code;
        }

        public String getSubdistrict_name() {
            return subdistrict_name;
        }

        public String getCity() {
            return city;
        }

        public String getZip_code() {
            return zip_code;
        }
}
