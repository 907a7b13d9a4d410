package com.pelleren.libs.utils.scheme;

/**
 * One deep-link query parameter: its key and value (null when the link lacks it).
 */
public class SchemeModel {

    private final String key;
    private final String value;

    public SchemeModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }
}
