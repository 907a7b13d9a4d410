/*
 * Collects key/file parts in insertion order through a chainable addPart, each part recording a
 * media type string next to its file. Keys go through ValidateUtils.value, while files are stored
 * as given. addPart uses the constructor that asks ImageUtils for the type; the private
 * constructor maps the MediaType enum instead.
 */
package com.pelleren.libs.v2.http.okhttp;

import com.pelleren.libs.utils.ImageUtils;
import com.pelleren.libs.utils.ValidateUtils;

import java.io.File;
import java.util.ArrayList;

public class HttpParamsFile {

    private ArrayList<PartValue> keyValueModels;

    public HttpParamsFile() {
        keyValueModels = new ArrayList<>();
    }

    public HttpParamsFile addPart(String key, File value) {
        keyValueModels.add(new PartValue(
                ValidateUtils.value(key),
                value));
        return this;
    }




    public ArrayList<PartValue> getKeyValueModels() {
        return keyValueModels;
    }

    /**
     * Same list as getKeyValueModels, so later addPart calls change what was returned.
     */
    public ArrayList<PartValue> build() {
        return keyValueModels;
    }

    public static class PartValue {
        String key;
        File value;
        String mediaType;

        public String getMediaType() {
            return mediaType;
        }

        /**
         * Set only by the private constructor, so it stays null for parts made by addPart.
         */
        private MediaType type;

        PartValue(String key, File value) {
            this.key = key;
            this.value = value;
            this.mediaType = ImageUtils.getMediaType(value);
        }

        private PartValue(String key, File value, MediaType type) {
            this.key = key;
            this.value = value;
            this.type = type;
            if (type != null)
                switch (type) {
                    case IMAGE:
                        mediaType = "*/*";
                        break;
                    case DOCUMENT:
                        mediaType = "*/*";
                        break;
                }
        }

        public String getKey() {
            return key;
        }

        public File getValue() {
            return value;
        }
    }

    private enum MediaType {
        IMAGE, DOCUMENT;
    }

}
