package com.pelleren.libs.v2.http.okhttp;

/**
 * Common part of the OkHttp requests: the CacheLibs key, the url when null.
 */
public class BaseRequest {

    protected String cacheName;
}
