package com.pelleren.libs.models.request;

import okhttp3.Headers;

/**
 * One HTTP result: tag of the request, status code (0 when no answer came), headers and body.
 */
public class ResponseModel {

    private String tag;
    private int code;
    private Headers headers;
    private String result;

    public ResponseModel() {
    }

    public ResponseModel(String tag, int code, String result) {
        this(tag, code, null, result);
    }

    public ResponseModel(String tag, int code, Headers headers, String result) {
        this.tag = tag;
        this.code = code;
        this.headers = headers;
        this.result = result;
    }

    public String getTag() {
        return tag;
    }

    public int getCode() {
        return code;
    }

    public Headers getHeaders() {
        return headers;
    }

    public String getResult() {
        return result;
    }
}
