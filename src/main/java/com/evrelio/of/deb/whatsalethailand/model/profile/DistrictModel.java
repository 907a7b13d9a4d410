/*
 * Holds one district's record: a code and a name as strings, plus an English name and a province
 * code kept as untyped Object values. Every field starts null, and the plain accessors set and
 * read it with no checks or conversion.
 */
package com.evrelio.of.deb.whatsalethailand.model.profile;

public class DistrictModel {

        private String district_code;
        private String district_name;
        /**
         * These two fields are typed Object rather than String, so a reader must test the runtime
         * type before casting what the getter returns.
         */
        private Object district_name_EN;
        private Object province_code;

        public void setDistrict_code(String district_code) {
            this.district_code = district_code;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public void setDistrict_name_EN(Object district_name_EN) {
            this.district_name_EN = district_name_EN;
        }

        public void setProvince_code(Object province_code) {
            this.province_code = province_code;
        }

        public String getDistrict_code() {
            return district_code;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public Object getDistrict_name_EN() {
            return district_name_EN;
        }

        public Object getProvince_code() {
            return province_code;
        }

}
