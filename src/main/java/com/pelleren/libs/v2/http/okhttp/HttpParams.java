/*
 * Collects string key/value parts in insertion order through a chainable addPart, passing both key
 * and value through ValidateUtils.value first.
 */
package com.pelleren.libs.v2.http.okhttp;

import com.pelleren.libs.utils.ValidateUtils;

import java.util.ArrayList;

public class HttpParams {

    ArrayList<PartValue> keyValueModels;

    public HttpParams() {
        keyValueModels = new ArrayList<>();
    }

    /**
     * Duplicate keys are kept as separate entries. Returns this so calls chain.
     */
    public HttpParams addPart(String key, Object value) {
        keyValueModels.add(new PartValue(
                ValidateUtils.value(key),
                ValidateUtils.value(value)));
        return this;
    }


    public ArrayList<PartValue> getKeyValueModels() {
        return keyValueModels;
    }

    /**
     * Returns the same list as getKeyValueModels, not a copy, so parts added afterwards show up in
     * it.
     */
    public ArrayList<PartValue> build() {
        return keyValueModels;
    }

    public static class PartValue {
        String key;
        String value;

        public PartValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }


}
