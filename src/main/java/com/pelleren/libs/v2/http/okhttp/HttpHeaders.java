/*
 * Collects header key and value pairs in insertion order, each passed through ValidateUtils.value
 * before it is stored, for a request builder to read back.
 */
package com.pelleren.libs.v2.http.okhttp;

import com.pelleren.libs.utils.ValidateUtils;

import java.util.ArrayList;

/**
 * Ordered list of request headers; each addPart appends, so duplicate keys stay as separate
 * entries.
 */
public class HttpHeaders {

    ArrayList<HeaderValue> keyValueModels;

    public HttpHeaders() {
        keyValueModels = new ArrayList<>();
    }

    public HttpHeaders addPart(String key, String value) {
        keyValueModels.add(new HeaderValue(
                ValidateUtils.value(key),
                ValidateUtils.value(value)));
        // Returning this lets calls chain, as in new HttpHeaders().addPart(a, b).addPart(c, d).
        return this;
    }

    public ArrayList<HeaderValue> getKeyValueModels() {
        // The live list is returned, so a caller's changes show in later reads.
        return keyValueModels;
    }

    public static class HeaderValue {
        String key;
        String value;

        public HeaderValue(String key, String value) {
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
