package com.pelleren.libs.models.request;

import com.pelleren.libs.utils.LanguageUtils;

import okhttp3.Headers;

/**
 * One HTTP answer as the listeners hand it on: the request tag, the status code, the headers and
 * the raw body in {@code result}. Every field may be null; Kotlin callers read them as platform
 * types.
 */
public class ResponseModel {

    private String tag;
    private int code;
    private Headers headers;
    private String result;
    private UserProfile userProfile;

    public ResponseModel() {
    }

    public ResponseModel(String tag, int code, String result) {
        this.tag = tag;
        this.code = code;
        this.result = result;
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

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * The language and notification setting a profile answer carries; both stay null when the
     * answer did not say.
     */
    public static class UserProfile {

        private LanguageUtils.LANGUAGE language;
        private Boolean notification;

        public LanguageUtils.LANGUAGE getLanguage() {
            return language;
        }

        public void setLanguage(LanguageUtils.LANGUAGE language) {
            this.language = language;
        }

        public Boolean getNotification() {
            return notification;
        }

        public void setNotification(Boolean notification) {
            this.notification = notification;
        }
    }
}
